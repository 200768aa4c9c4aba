package com.quasaria.Bridge.photo.editorframes;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Ad row of the sts_ofline grid: registers the ad_unified views on its NativeAdView, which
 * sts_ofline then fills.
 */
public class UnifiedNativeAdViewHoldersts extends sts_ofline.ViewHolder {

    private NativeAdView adView;

    public UnifiedNativeAdViewHoldersts(View view) {
        super(view);
        adView = (NativeAdView) view;
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
    }

    public NativeAdView getAdView() {
        return adView;
    }
}
