/*
 * Row holder whose root view must be a NativeAdView, or the cast fails. It registers the headline,
 * body, call-to-action and icon views with the ad view. getAdView then hands the view to the code
 * that fills in an ad.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Ad row of frm_ofline: the inflated ad_unified, whose views are registered on its NativeAdView.
 */
public class UnifiedNativeAdViewHolderF extends frm_ofline.ViewHolder {

    private NativeAdView adView;

    public UnifiedNativeAdViewHolderF(View view) {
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
