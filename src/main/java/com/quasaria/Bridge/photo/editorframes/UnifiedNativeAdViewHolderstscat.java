package com.quasaria.Bridge.photo.editorframes;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Ad slot of sts_oflinecat: holds the ad_unified view with its asset views registered on it.
 */
public class UnifiedNativeAdViewHolderstscat extends sts_oflinecat.ViewHolder {
    private NativeAdView adView;

    public UnifiedNativeAdViewHolderstscat(View view) {
        super(view);
        adView = (NativeAdView) view;
        adView.setHeadlineView(view.findViewById(R.id.ad_headline));
        adView.setBodyView(view.findViewById(R.id.ad_body));
        adView.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        adView.setIconView(view.findViewById(R.id.ad_app_icon));
    }

    public NativeAdView getAdView() {
        return adView;
    }
}
