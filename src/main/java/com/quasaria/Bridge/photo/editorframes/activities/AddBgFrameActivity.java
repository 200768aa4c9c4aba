/*
 * Shows the shared bitmap from Const and offers two paths, backgrounds or frames, with an adaptive
 * banner ad at the bottom. onCreate binds the views, creates the AdView, adds it to its container
 * and calls loadBanner, which takes its size from getAdSize. Each path writes the static flags
 * Const.decide_framebg and Const.framesval, and the frames path also resets Const.bmp_view, before
 * starting the next screen. didTapButton plays a bubble animation on whatever view it is given,
 * timed by BounceAnimation.
 */
package com.quasaria.Bridge.photo.editorframes.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quasaria.Bridge.photo.editorframes.Const;
import com.quasaria.Bridge.photo.editorframes.R;
import com.quasaria.Bridge.photo.editorframes.offbgActivity;
import com.quasaria.Bridge.photo.editorframes.offrameActivity;

public class AddBgFrameActivity extends AppCompatActivity {

    private AdView adView;
    private ImageView mOurImage;
    private LinearLayout mBgs,mFrames;
    private TextView mAdText;
    private FrameLayout adContainerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bg_frame);
        mOurImage = findViewById(R.id.iv_framebg);
        mBgs=findViewById(R.id.ll_bgs);
        mFrames=findViewById(R.id.ll_frames);
        // Const.bmp_view is read only here, so a later change to it, such as the one the frames
        // tap makes, does not appear on this screen while the activity lives.
        mOurImage.setImageBitmap(Const.bmp_view);
        mAdText=findViewById(R.id.adtextEf1);
        adContainerView = findViewById(R.id.adView_container_eff1);
        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerid));
        adContainerView.addView(adView);
        loadBanner();
        mBgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are written before startActivity so the next screen can find them set;
                // 0 marks background mode.
                Const.decide_framebg=0;
                Const.framesval=0;
                Intent intent=new Intent(AddBgFrameActivity.this, offbgActivity.class);
                startActivity(intent);
            }
        });
        mFrames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Frames mode first points the shared bitmap at Const.reset_bg_view and then sets
                // both flags to 1, so offrameActivity reads that bitmap through Const.bmp_view.
                Const.bmp_view =Const.reset_bg_view;
                Const.decide_framebg=1;
                Const.framesval=1;
                Intent intent=new Intent(AddBgFrameActivity.this, offrameActivity.class);
                startActivity(intent);
            }
        });
    }
    public void didTapButton(View button) {
        // Only the animation's timing changes: the bubble animation runs on the given view with
        // BounceAnimation as its interpolator, so it overshoots and settles.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bubble);

        // Use bounce interpolator with amplitude 0.2 and frequency 100
        BounceAnimation interpolator = new BounceAnimation(0.2, 100);
        myAnim.setInterpolator(interpolator);

        button.startAnimation(myAnim);
    }



    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive ad size.
        AdSize adSize = getAdSize();

        // Step 4 - Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Step 5 - Start loading the ad in the background.
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // If no ad ever loads, the placeholder text stays visible.
                mAdText.setVisibility(View.GONE);
            }
        });
    }
    private AdSize getAdSize() {
        // Step 2 - Use a fixed ad width.
        int adWidth = 360;

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
