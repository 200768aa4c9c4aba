package com.quasaria.Bridge.photo.editorframes;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds an ad_unified row of the sticker grid and registers its views on the NativeAdView.
 */
public class UnifiedNativeAdViewHoldersts1 extends sts_ofline1.ViewHolder {

    private NativeAdView adView;

    public UnifiedNativeAdViewHoldersts1(View view) {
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
