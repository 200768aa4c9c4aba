/*
 * Shows the bitmap taken from Const.eff_bmp_view, lets the user pick one of sixteen looks for it,
 * and on Done stores the pick in Const.bmp_view, writes it to shared pictures as a PNG and opens
 * ShareNewActivity, showing a full-screen ad first when one has loaded. onCreate binds the views
 * and starts a worker thread that runs bitMaploader to build fifteen filtered thumbnails while a
 * progress dialog that cannot be cancelled is up; a Handler on the main thread closes the dialog
 * once they are set. Selection state lives in effInt and saveBitmap, and every option path (the
 * click listeners and the matching efN methods) sets both and repaints all sixteen rows so only
 * the chosen one is highlighted. Holding the none control shows the unfiltered image, and
 * releasing it replays the current option through its efN method.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quasaria.Bridge.photo.editorframes.activities.ShareNewActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import net.alhazmy13.imagefilter.ImageFilter;

/**
 * State for one visit is kept in instance fields. The hand-off with other screens goes through
 * static fields of Const: eff_bmp_view is read as input, and bmp_view, imguri, save_select and
 * effect_select are written on Done, Close and Back.
 */
public class EffectActivity2 extends AppCompatActivity {

    /**
     * effImg is the large preview. Every option sets its bitmap, and pressing the none control
     * swaps it back to effbmp until release.
     */
    public ImageView effImg, img;
    /**
     * Thumbnail bitmaps for options 2 to 16, filled by bitMaploader. They belong to this
     * activity instance and go with it.
     */
    Bitmap effbmp, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11;
    Bitmap t12, t13, t14, t15, t16;
    AdLoader.Builder builder;
    /**
     * btmEffects holds the option strip. It is set VISIBLE only by the UI-thread task queued after
     * thumbnail loading, so options are not shown as visible before their images are assigned.
     */
    private LinearLayout mClose, mDone, mEffects, btmEffects, noneFlip;
    private HorizontalScrollView efflist;
    private ImageView eff1, eff2, eff3, eff4, eff5, eff6, eff7, eff8,
            eff9, eff10, eff11, eff12, eff13, eff14, eff15, eff16;
    private boolean isValid = false;
    /**
     * Current option number. 0 means nothing has been picked yet, and 1 to 16 match eff1 to eff16
     * and ef1 to ef16. The none control's release branch reads it to replay the same option, so
     * any new option needs a new number here and a new branch there.
     */
    private int effInt = 0;
    /**
     * Holds a loaded full-screen ad or null. Only loadInterstitialAd's callbacks set it to an ad,
     * and the Done callbacks clear it after showing or failing. While it is null, Done opens the
     * share screen directly.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    private FrameLayout adContainerView;
    private LinearLayout linear1, linear2, linear3, linear4, linear5,
            linear6, linear7, linear8, linear9, linear10, linear11,
            linear12, linear13, linear14, linear15, linear16;
    private TextView textv1, textv2, textv3, textv4, textv5, textv6, textv7,
            textv8, textv9, textv10, textv11, textv12, textv13, textv14,
            textv15, textv16;
    /**
     * Icon of the none control. The touch handler switches it between two drawables on press and
     * release, and options 1 to 4 also reset it to the released drawable.
     */
    private ImageView noneBiv;
    private Bitmap mSavedBitmap;
    private AdRequest adRequest;
    private LinearLayout first1;
    private TextView adtextEf2;
    /**
     * Loading dialog shown while bitMaploader builds thumbnails. It is created in onCreate and
     * dismissed by the Handler, and it is not cancelable, so Back cannot close it early.
     */
    private ProgressDialog progress;
    /**
     * The bitmap Done hands on. It is effbmp itself for option 1, or the bitmap returned by the
     * option's filter call otherwise. The none control's press does not change it, so Done during
     * a press still uses the last option.
     */
    Bitmap saveBitmap;
    private Context context;

    private final String TAG = "Interstitial_ad";
    private Dialog dialog;

    @SuppressLint({"ClickableViewAccessibility", "HandlerLeak", "ResourceType"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_effect2);

        // Re-arms Done for this visit. Done sets this flag on its first tap and ignores later taps
        // while it stays true, so without this reset a second visit could never save.
        Const.save_select = false;
        //findview & interstitial ad initialization

        adtextEf2 = findViewById(R.id.adtextEf2);

        context = EffectActivity2.this;
        // Progress dialog set up in the horizontal style. It is shown just before the loading
        // thread starts, and only the Handler closes it.
        progress = new ProgressDialog(this);
        progress.setTitle("Effects Loading!!");

        progress.setCancelable(false);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Starts the first ad request early, so an ad may already be loaded by the time the user
        // taps Done. The result arrives later in loadInterstitialAd's callback.
        loadInterstitialAd();

        // Marks the effects control in the views held by ColorsView1: its icon is swapped to the
        // effectsng drawable and its label text is set to white.
        ColorsView1.fEffectsIv.setImageResource(R.drawable.effectsng);
        ColorsView1.fEffectsTv.setTextColor(Color.parseColor("#ffffff"));
        // Every preview, thumbnail and saved image here is computed from this one bitmap. Each
        // option filters effbmp again rather than the previously shown result, so effects never
        // stack.
        effbmp = Const.eff_bmp_view;
        mDone = findViewById(R.id.eDone);
        mClose = findViewById(R.id.eClose);
        efflist = findViewById(R.id.efflist);
        mEffects = findViewById(R.id.effects);
        effImg = findViewById(R.id.imgEffView);
        // Shows the unfiltered image at once, before any thumbnails exist.
        effImg.setImageBitmap(effbmp);

        noneFlip = findViewById(R.id.noneFlipLV);
        btmEffects = findViewById(R.id.effect);
        linear1 = findViewById(R.id.lv1);
        linear2 = findViewById(R.id.lv2);
        linear3 = findViewById(R.id.lv3);
        linear4 = findViewById(R.id.lv4);
        linear5 = findViewById(R.id.lv5);
        linear6 = findViewById(R.id.lv6);
        linear7 = findViewById(R.id.lv7);
        linear8 = findViewById(R.id.lv8);
        linear9 = findViewById(R.id.lv9);
        linear10 = findViewById(R.id.lv10);
        linear11 = findViewById(R.id.lv11);
        linear12 = findViewById(R.id.lv12);
        linear13 = findViewById(R.id.lv13);
        linear14 = findViewById(R.id.lv14);
        linear15 = findViewById(R.id.lv15);
        linear16 = findViewById(R.id.lv16);
        eff1 = findViewById(R.id.effect1);
        eff2 = findViewById(R.id.effect2);
        eff3 = findViewById(R.id.effect3);
        eff4 = findViewById(R.id.effect4);
        eff5 = findViewById(R.id.effect5);
        eff6 = findViewById(R.id.effect6);
        eff7 = findViewById(R.id.effect7);
        eff8 = findViewById(R.id.effect8);
        eff9 = findViewById(R.id.effect9);
        eff10 = findViewById(R.id.effect10);
        eff11 = findViewById(R.id.effect11);
        eff12 = findViewById(R.id.effect12);
        eff13 = findViewById(R.id.effect13);
        eff14 = findViewById(R.id.effect14);
        eff15 = findViewById(R.id.effect15);
        eff16 = findViewById(R.id.effect16);
        noneBiv = findViewById(R.id.nonebIV);
        textv1 = findViewById(R.id.tv1);
        textv2 = findViewById(R.id.tv2);
        textv3 = findViewById(R.id.tv3);
        textv4 = findViewById(R.id.tv4);
        textv5 = findViewById(R.id.tv5);
        textv6 = findViewById(R.id.tv6);
        textv7 = findViewById(R.id.tv7);
        textv8 = findViewById(R.id.tv8);
        textv9 = findViewById(R.id.tv9);
        textv10 = findViewById(R.id.tv10);
        textv11 = findViewById(R.id.tv11);
        textv12 = findViewById(R.id.tv12);
        textv13 = findViewById(R.id.tv13);
        textv14 = findViewById(R.id.tv14);
        textv15 = findViewById(R.id.tv15);
        textv16 = findViewById(R.id.tv16);
        adContainerView = findViewById(R.id.adView_container_eff2);

        // The banner view is built in code with its unit id from resources. It is added to its
        // container before loadBanner sets the adaptive size and starts the request.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerid));
        adContainerView.addView(adView);
        loadBanner();

        // Press-and-hold comparison on the none control. Press shows the original image with no
        // row highlighted, and release restores the chosen option.
        noneFlip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only ACTION_DOWN and ACTION_UP are handled. Moves and any other actions fall
                // through the switch and are still consumed by the return below.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        Log.i("TAG", "touched down");
                        // Swaps the icon to its pressed drawable. The release branch puts back the
                        // other drawable.
                        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipnc));

                        // Clears every row to a white background with black text, so while the
                        // finger is down no option looks selected.
                        linear1.setBackgroundColor(getResources().getColor(R.color.white));
                        linear2.setBackgroundColor(Color.WHITE);
                        linear3.setBackgroundColor(Color.WHITE);
                        linear4.setBackgroundColor(Color.WHITE);
                        linear5.setBackgroundColor(Color.WHITE);
                        linear6.setBackgroundColor(Color.WHITE);
                        linear7.setBackgroundColor(Color.WHITE);
                        linear8.setBackgroundColor(Color.WHITE);
                        linear9.setBackgroundColor(Color.WHITE);
                        linear10.setBackgroundColor(Color.WHITE);
                        linear11.setBackgroundColor(Color.WHITE);
                        linear12.setBackgroundColor(Color.WHITE);
                        linear13.setBackgroundColor(Color.WHITE);
                        linear14.setBackgroundColor(Color.WHITE);
                        linear15.setBackgroundColor(Color.WHITE);
                        linear16.setBackgroundColor(Color.WHITE);
                        textv1.setTextColor(Color.BLACK);
                        textv2.setTextColor(Color.BLACK);
                        textv3.setTextColor(Color.BLACK);
                        textv4.setTextColor(Color.BLACK);
                        textv5.setTextColor(Color.BLACK);
                        textv6.setTextColor(Color.BLACK);
                        textv7.setTextColor(Color.BLACK);
                        textv8.setTextColor(Color.BLACK);
                        textv9.setTextColor(Color.BLACK);
                        textv10.setTextColor(Color.BLACK);
                        textv11.setTextColor(Color.BLACK);
                        textv12.setTextColor(Color.BLACK);
                        textv13.setTextColor(Color.BLACK);
                        textv14.setTextColor(Color.BLACK);
                        textv15.setTextColor(Color.BLACK);
                        textv16.setTextColor(Color.BLACK);
                        // Shows the original without touching effInt or saveBitmap, so the release
                        // branch knows what to restore.
                        effImg.setImageBitmap(effbmp);
                    }
                    break;

                    // Release restores the icon and replays the chosen option.
                    case MotionEvent.ACTION_UP: {
                        Log.i("TAG", "touched up");
                        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));

                        // Dispatches on effInt to the matching efN method, which sets the
                        // highlight again and recomputes the filtered bitmap from effbmp on the UI
                        // thread rather than reusing the thumbnail. With effInt still 0 no branch
                        // runs, and the original image stays in the preview.
                        if (effInt == 1) {
                            ef1();

                        } else if (effInt == 2) {
                            ef2();

                        } else if (effInt == 3) {
                            ef3();

                        } else if (effInt == 4) {
                            ef4();

                        } else if (effInt == 5) {
                            ef5();

                        } else if (effInt == 6) {
                            ef6();

                        } else if (effInt == 7) {
                            ef7();

                        } else if (effInt == 8) {
                            ef8();

                        } else if (effInt == 9) {
                            ef9();

                        } else if (effInt == 10) {
                            ef10();

                        } else if (effInt == 11) {
                            ef11();

                        } else if (effInt == 12) {
                            ef12();

                        } else if (effInt == 13) {
                            ef13();

                        } else if (effInt == 14) {
                            ef14();

                        } else if (effInt == 15) {
                            ef15();

                        } else if (effInt == 16) {
                            ef16();

                        }
                    }
                    break;

                }

                // Returning true consumes ACTION_DOWN. That is what makes the view deliver the
                // matching ACTION_UP to this listener; returning false on the press would mean the
                // release branch never runs.
                return true;
            }
        });

        // Dismisses the loading dialog when bitMaploader has finished, unless this screen was
        // destroyed while loading (its dialog's window is gone with it); the message content is
        // ignored.
        handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                if (!isDestroyed()) {
                    progress.dismiss();
                }
                super.handleMessage(msg);
            }
        };
        // The dialog is shown before the thread starts, so it is already up however quickly the
        // worker finishes. The dismissal arrives as a message on the main thread.
        progress.show();
        // bitMaploader runs all 15 filter passes on the worker thread and posts its view updates
        // to the UI thread. The dialog is shown before the thread starts, and the dismiss message
        // is sent only after every thumbnail is set.
        new Thread() {
            public void run() {
                // The filters run on this worker thread. Calls on the views happen only in
                // runnables posted to the UI thread.
                bitMaploader();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // runOnUiThread from a worker posts to the main queue in order. This
                        // runnable therefore runs after bitMaploader's thumbnail runnable, so the
                        // strip becomes visible with its images already set.
                        btmEffects.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessage(0);
                    }
                });
            }
        }.start();


        // Option 1 applies no filter. It shows effbmp and hands on effbmp itself, and this body
        // matches ef1, which the release branch calls to restore it.
        eff1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Recorded first so a later press and release of the none control replays option
                // 1.
                effInt = 1;
                noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));

                linear1.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
                textv1.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);
                effImg.setImageBitmap(effbmp);
                // Done saves whatever this field holds, so option 1 saves the unfiltered input
                // bitmap.
                saveBitmap = effbmp;

            }

        });

        // Option 2 applies HDR to effbmp, the same call as ef2 and as thumbnail t2. Keep the three
        // matched, or the replay after a press and release, or the thumbnail, would differ from
        // what this click shows.
        eff2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                effInt = 2;
                noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));

                linear2.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear1.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
                textv2.setTextColor(Color.WHITE);
                textv1.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);
                // The filter runs on the UI thread during the click, and its result becomes both
                // the preview and the bitmap Done saves.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.HDR);

                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });

        // Option 3 applies SOFT_GLOW, the same call as ef3 and thumbnail t3. This listener and ef3
        // must stay identical, because the none control's release uses ef3 to restore this
        // selection.
        eff3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                effInt = 3;
                noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));

                linear3.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
                textv3.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);
                // The result is shown and stored as saveBitmap, the same steps as every other
                // filtered option.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.SOFT_GLOW);

                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });

        // Option 4 applies LOMO, the same call as ef4 and thumbnail t4. Like options 1 to 3, it
        // also resets the none icon to its released drawable.
        eff4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                effInt = 4;
                noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));

                linear4.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
                textv4.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);
                // The filtered bitmap replaces the preview and becomes what Done saves.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.LOMO);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });

        // Option 5 mirrors ef5 and thumbnail t5, using the SOFT_GLOW filter. Highlighting sets row
        // 5 to the btntextcolor color with white text, and every other row to white with black
        // text.
        eff5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                effInt = 5;
                linear5.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
                textv5.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);
                // Applied to effbmp, not to the image on screen, so choosing options one after
                // another never stacks filters.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.SOFT_GLOW);

                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;


            }
        });

        // Option 6 applies LIGHT, the same call as ef6 and thumbnail t6. The sixteen row and label
        // updates must cover every row, or a previously chosen row would stay highlighted.
        eff6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                effInt = 6;
                linear6.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
                textv6.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);

                // The filtered result becomes the preview and the bitmap saved on Done.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.LIGHT);

                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });

        // Option 7 applies TV, matching ef7 and thumbnail t7. Only row 7 gets the btntextcolor
        // background and white label.
        eff7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                effInt = 7;
                linear7.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
                textv7.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);
                // Computed from effbmp on the UI thread each time this option is tapped.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.TV);

                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;


            }
        });

        // Option 8 applies GRAY, matching ef8 and thumbnail t8. effInt 8 lets the none control's
        // release replay it.
        eff8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                effInt = 8;
                linear8.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
                textv8.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);
                // The result replaces the preview and becomes saveBitmap for Done.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.GRAY);

                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });

        // Option 9 applies OLD, matching ef9 and thumbnail t9. The row and label colors follow the
        // same one-highlighted pattern as all other options.
        eff9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                effInt = 9;
                linear9.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
                textv9.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);
                // Filtered from the original effbmp, then shown and kept for saving.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.OLD);

                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;


            }
        });

        // Option 10 applies BLOCK, matching ef10 and thumbnail t10. It is recorded in effInt so a
        // release of the none control replays it.
        eff10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                effInt = 10;
                linear10.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
                textv10.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);
                // The filtered result goes to the preview and to saveBitmap.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.BLOCK);

                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;


            }
        });

        // Option 11 applies PIXELATE with the extra argument 5, the same as ef11 and thumbnail
        // t11. If that argument changes, change it in all three places.
        eff11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                effInt = 11;
                linear11.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);

                textv11.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);
                // The third argument is passed through to the library unchanged. The thumbnail and
                // ef11 use the same value, so the preview matches.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.PIXELATE, 5);

                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });

        // Option 12 applies AVERAGE_BLUR with argument 50, matching ef12 and thumbnail t12. Option
        // 16 uses the same filter with 60, so the two differ only in that argument.
        eff12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                effInt = 12;
                linear12.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
                textv12.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);
                // Computed on the UI thread from effbmp, then shown and stored for Done.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.AVERAGE_BLUR, 50);

                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });

        // Option 13 applies GOTHAM, matching ef13 and thumbnail t13. effInt 13 routes the none
        // control's release to ef13.
        eff13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                effInt = 13;
                linear13.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
                textv13.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);
                // The filtered bitmap becomes the preview and the one saved on Done.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.GOTHAM);

                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });

        // Option 14 applies MOTION_BLUR with the two extra arguments 3 and 0. Option 15 passes
        // them in swapped order. ef14 and thumbnail t14 use the same pair.
        eff14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                effInt = 14;
                linear14.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
                textv14.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);
                // The argument pair is passed to the library as written. Keep it equal to ef14 and
                // t14 so the replay and the thumbnail match this click.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.MOTION_BLUR, 3, 0);

                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;


            }
        });

        // Option 15 applies MOTION_BLUR with arguments 0 and 3, the reverse of option 14, matching
        // ef15 and thumbnail t15.
        eff15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                effInt = 15;
                linear15.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
                textv15.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);
                // Filtered from effbmp, then shown and kept as saveBitmap.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.MOTION_BLUR, 0, 3);

                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });

        // Option 16 applies AVERAGE_BLUR with argument 60, matching ef16 and thumbnail t16. It is
        // the last option, so row 16 is the highlighted one here.
        eff16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                effInt = 16;
                linear16.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                textv16.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                // The result becomes the preview and the bitmap handed on by Done.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.AVERAGE_BLUR, 60);

                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;


            }
        });


        // Close leaves without saving. It clears Const.effect_select and finishes, the same two
        // steps as onBackPressed.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.effect_select = false;
                finish();
            }

        });

        // Done saves the chosen bitmap, then opens the share screen, after the ad if one has
        // loaded.
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against repeat taps: only the first tap after onCreate reset the flag
                // does anything. The activity is not finished here, so coming back to it leaves
                // Done inert until onCreate runs again.
                if (!Const.save_select) {
                    Const.save_select = true;
                    Const.effect_select = false;

                    // Published before the save, so other screens read the same bitmap that gets
                    // written to storage.
                    Const.bmp_view = saveBitmap;

                    // Runs on the UI thread and returns only after the PNG encode and write
                    // finish. A failed save is printed and skipped, and the flow still goes on to
                    // the share screen.
                    saveBitmap(Const.bmp_view);

                    Const.imguri = null;

                    // An ad is used only if its load already finished. A request still in flight
                    // leaves this null, and the else branch opens the share screen at once.
                    if (interstitialAd != null) {
                        interstitialAd.show(EffectActivity2.this);
                        // The callback is registered right after show. Its methods run later, as
                        // the ad is presented, fails or is dismissed, and decide when the share
                        // screen starts.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                // Requests a replacement ad. The new one is stored into
                                // interstitialAd only when loadInterstitialAd's callback fires.
                                loadInterstitialAd();

                                // The share screen starts only after the ad closes, so it is never
                                // hidden behind the ad.
                                Intent s = new Intent(EffectActivity2.this, ShareNewActivity.class);
                                startActivity(s);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                // The ad reference is cleared and the share screen opens straight
                                // away. No new ad is requested in this branch.
                                Log.d("TAG", "The ad failed to show.");

                                Intent s = new Intent(EffectActivity2.this, ShareNewActivity.class);
                                startActivity(s);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                    } else {
                        // No loaded ad: go to the share screen directly.
                        Intent s = new Intent(EffectActivity2.this, ShareNewActivity.class);
                        startActivity(s);
                    }
                }
            }
        });

    }

    /**
     * Starts an asynchronous ad load. It is called from onCreate and again after an ad is
     * dismissed, and each completion overwrites interstitialAd, with the ad on success or null on
     * failure.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the interstial string resource. Callbacks arrive later, so
        // interstitialAd stays as it was until then.
        InterstitialAd.load(this, getString(R.string.interstial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // Cleared on failure so Done takes the direct route to the share screen.
                        interstitialAd = null;
                    }
                });

    }

    /**
     * Writes the bitmap as a PNG into shared pictures. On API 29 and above it goes through
     * MediaStore into Pictures/FrameEditor. Below that it writes a file under external storage's
     * FrameEditor folder and registers its path. If the stream cannot be opened or written, no row is
     * left behind, but the caller still continues to the share flow.
     */
    private void saveBitmap(Bitmap finalBitmap) {
        // Version split: API 29 and above write through a MediaStore entry, and older versions
        // write a file directly and then register it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = contentValues();
            // Places the image under Pictures/FrameEditor in shared storage. The other columns
            // come from contentValues().
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/FrameEditor");
            // The entry is created pending so other apps do not see a half-written image. It is
            // cleared only after the PNG is written. If the stream cannot be opened or written, the
            // entry is deleted.
            values.put(MediaStore.Images.Media.IS_PENDING, true);
            // RELATIVE_PATH and IS_PENDING are introduced in API 29.

            @SuppressLint("Recycle")
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null Uri means the entry could not be created. Nothing is written and no error is
            // raised, so Done continues as if saved.
            if (uri != null) {
                try {
                    // openOutputStream may return null; saveImageToStream then writes nothing and
                    // the entry is deleted.
                    if (saveImageToStream(finalBitmap, this.getContentResolver().openOutputStream(uri))) {
                        values.put(MediaStore.Images.Media.IS_PENDING, false);
                        // Updates with the same ContentValues object, so the earlier columns are
                        // sent again along with IS_PENDING now false.
                        this.getContentResolver().update(uri, values, null, null);
                    } else {
                        this.getContentResolver().delete(uri, null, null);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // The entry inserted above is removed when opening the stream fails, so no
                    // empty pending row stays behind.
                    this.getContentResolver().delete(uri, null, null);
                }
            }
        } else {
            // Older versions write under the FrameEditor folder at the root of external storage.
            File path = new File(Environment.getExternalStorageDirectory().toString() + "/FrameEditor");

            // The mkdirs result is not checked. If the folder still does not exist, the
            // FileOutputStream below throws FileNotFoundException, which the catch prints.
            if (!path.exists())
                path.mkdirs();

            // The file name is the current time in milliseconds plus .png, for example
            // 1234567.png. Two saves in the same millisecond would pick the same name.
            String name = System.currentTimeMillis() + ".png";
            File file = new File(path, name);
            try {
                // If the write fails, the method returns before inserting a MediaStore row for the
                // file.
                if (!saveImageToStream(finalBitmap, new FileOutputStream(file)))
                    return;
                // Only the DATA column, the absolute path, is set here, not the values from
                // contentValues(). Inserting it registers the written file with MediaStore.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared columns for a new image entry. The MIME type is always PNG to match the encoder in
     * saveImageToStream.
     */
    private ContentValues contentValues() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // DATE_ADDED is in seconds, so the milliseconds are divided by 1000; for example, 1234567
        // ms becomes 1234 s. DATE_TAKEN below keeps the raw milliseconds.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

        return values;
    }

    /**
     * Encodes the bitmap as a PNG into the stream and closes it. A null stream is skipped. The
     * stream is closed only if compress does not throw, and any exception is printed, not
     * rethrown. True only when the image was written and the stream closed.
     */
    private boolean saveImageToStream(Bitmap bitmap, OutputStream outputStream) {
        if (outputStream != null) {
            try {
                // PNG is lossless, so the quality argument of 100 has no effect on the output. The
                // boolean reports whether compress succeeded.
                boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                // Closing happens only after compress returns. If compress or close throws, the
                // catch prints the error and the method returns false.
                outputStream.close();
                return written;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Runs on the loading thread and posts what sets images on views to the UI thread. It selects
     * option 1 first, then builds one thumbnail per option, using the same filter and parameters
     * as the matching ef method.
     */
    @SuppressLint("HandlerLeak")
    public void bitMaploader() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

        effImg.setImageBitmap(effbmp);
        // Posted first so effInt is 1 and saveBitmap is set without waiting for the thumbnails.
        // Done therefore has a bitmap even if the user picks nothing.
        ef1();
            }
        });

        // Fifteen filter calls run one after another on the worker thread, each on the full
        // effbmp. Each call and its argument must match the click listener and efN method of the
        // same number, or a thumbnail would show something other than what tapping it produces.
        t2 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.HDR);
        t3 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.SOFT_GLOW);
        t4 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.LOMO);
        t5 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.SOFT_GLOW);
        t6 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.LIGHT);
        t7 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.TV);
        t8 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.GRAY);
        t9 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.OLD);
        t10 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.BLOCK);
        t11 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.PIXELATE, 5);
        t12 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.AVERAGE_BLUR, 50);
        t13 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.GOTHAM);
        t14 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.MOTION_BLUR, 3, 0);
        t15 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.MOTION_BLUR, 0, 3);
        // The last thumbnail. The fields are written on this thread and read only in the runnable
        // posted next, which the main queue runs after these writes.
        t16 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.AVERAGE_BLUR, 60);

        // Posted once all fifteen are computed, so the thumbnails appear together rather than one
        // by one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
        // Thumbnail 1 is the unfiltered input itself, matching option 1.
        eff1.setImageBitmap(effbmp);
        eff2.setImageBitmap(t2);
        eff3.setImageBitmap(t3);
        eff4.setImageBitmap(t4);
        eff5.setImageBitmap(t5);
        eff6.setImageBitmap(t6);
        eff7.setImageBitmap(t7);
        eff8.setImageBitmap(t8);
        eff9.setImageBitmap(t9);
        eff10.setImageBitmap(t10);
        eff11.setImageBitmap(t11);
        eff12.setImageBitmap(t12);
        eff13.setImageBitmap(t13);
        eff14.setImageBitmap(t14);
        eff15.setImageBitmap(t15);
        eff16.setImageBitmap(t16);
            }
        });
    }

    // eff1 to eff16 = start

    public void ef1() {
        // Restores option 1: effInt 1, highlight row 1, and show and hand on effbmp unfiltered. It
        // is called from bitMaploader's first UI runnable and from the none control's release.
        effInt = 1;
        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));

        linear1.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
        textv1.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);
        effImg.setImageBitmap(effbmp);
        saveBitmap = effbmp;

    }

    /**
     * Option 2 without a click: the same HDR call and row highlight as the eff2 listener. The
     * release branch calls it to put option 2 back after the original was shown.
     */
    public void ef2() {
        effInt = 2;
        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));

        linear2.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear1.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
        textv2.setTextColor(Color.WHITE);
        textv1.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);
        // Recomputed from effbmp on each call, on the UI thread where the touch handler runs.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.HDR);

        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;

    }

    /**
     * Option 3 replay: SOFT_GLOW on effbmp, with row 3 highlighted and effInt 3. Kept identical to
     * the eff3 listener.
     */
    public void ef3() {
        effInt = 3;
        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));

        linear3.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
        textv3.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);
        // The result becomes both the preview and saveBitmap.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.SOFT_GLOW);

        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;

    }

    /**
     * Option 4 replay: LOMO on effbmp, with row 4 highlighted. It also resets the none icon to its
     * released drawable.
     */
    public void ef4() {
        effInt = 4;
        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));

        linear4.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
        textv4.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);
        // The filtered bitmap is shown and stored for Done.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.LOMO);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;

    }

    /**
     * Option 5 replay, matching the eff5 listener. It sets effInt, highlights row 5 and applies
     * the filter to effbmp.
     */
    public void ef5() {
        effInt = 5;
        linear5.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
        textv5.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);
        // The result is shown and kept as saveBitmap.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.SOFT_GLOW);

        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;


    }

    /**
     * Option 6 replay: LIGHT on effbmp, with row 6 highlighted. Same body as the eff6 listener.
     */
    public void ef6() {
        effInt = 6;
        linear6.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
        textv6.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        // Recomputed from the original, then shown and stored for Done.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.LIGHT);

        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;

    }

    /**
     * Option 7 replay: TV on effbmp, with row 7 highlighted and effInt 7.
     */
    public void ef7() {
        effInt = 7;
        linear7.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
        textv7.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);
        // The filtered bitmap becomes the preview and saveBitmap.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.TV);

        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;

    }

    /**
     * Option 8 replay: GRAY on effbmp, with row 8 highlighted. Same as the eff8 listener.
     */
    public void ef8() {
        effInt = 8;
        linear8.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
        textv8.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);
        // Computed on the UI thread, then shown and kept for Done.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.GRAY);

        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;

    }

    /**
     * Option 9 replay: OLD on effbmp, with row 9 highlighted and effInt 9.
     */
    public void ef9() {
        effInt = 9;
        linear9.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
        textv9.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);
        // The result is shown and stored as saveBitmap.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.OLD);

        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }

    /**
     * Option 10 replay: BLOCK on effbmp, with row 10 highlighted. Same body as the eff10 listener.
     */
    public void ef10() {
        effInt = 10;
        linear10.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
        textv10.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);
        // The filtered bitmap becomes both the preview and the saved choice.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.BLOCK);

        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;

    }

    /**
     * Option 11 replay: PIXELATE with argument 5, matching the eff11 listener and thumbnail t11.
     */
    public void ef11() {
        effInt = 11;
        linear11.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
        textv11.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);
        // The same argument as the click and the thumbnail, so restoring after the none control
        // gives the same image.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.PIXELATE, 5);

        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }

    /**
     * Option 12 replay: AVERAGE_BLUR with argument 50, with row 12 highlighted and effInt 12.
     */
    public void ef12() {
        effInt = 12;
        linear12.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
        textv12.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);
        // Kept at the same argument as eff12 and t12. The result is shown and stored.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.AVERAGE_BLUR, 50);

        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;

    }

    /**
     * Option 13 replay: GOTHAM on effbmp, with row 13 highlighted. Same as the eff13 listener.
     */
    public void ef13() {
        effInt = 13;
        linear13.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
        textv13.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);
        // The filtered result replaces the preview and becomes saveBitmap.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.GOTHAM);

        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;

    }

    /**
     * Option 14 replay: MOTION_BLUR with arguments 3 and 0, matching the eff14 listener and t14.
     */
    public void ef14() {
        effInt = 14;
        linear14.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
        textv14.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);
        // The argument order must match the click and the thumbnail; ef15 uses the reverse order.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.MOTION_BLUR, 3, 0);

        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;

    }

    /**
     * Option 15 replay: MOTION_BLUR with arguments 0 and 3, with row 15 highlighted and effInt 15.
     */
    public void ef15() {
        effInt = 15;
        linear15.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
        textv15.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);
        // The filtered bitmap is shown and kept for Done.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.MOTION_BLUR, 0, 3);

        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;

    }

    /**
     * Option 16 replay: AVERAGE_BLUR with argument 60, with row 16 highlighted. Same as the eff16
     * listener.
     */
    public void ef16() {
        effInt = 16;
        linear16.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        textv16.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        // Same argument as eff16 and t16, so the restore matches what was chosen.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.AVERAGE_BLUR, 60);

        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;


    }

    /**
     * Asks the runtime to run pending finalizers and then to collect garbage. Both gc calls are
     * requests, and the runtime decides whether and when a collection happens.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Sizes the banner adaptively, then starts its load. The placeholder text is hidden only when
     * an ad actually arrives.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive ad size
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // The listener is attached right after loadAd. Load results arrive asynchronously, and
        // only the success callback is overridden, so on failure the placeholder text stays
        // visible.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Hides the adtextEf2 placeholder once a banner is showing in the container.
                adtextEf2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The SDK derives the banner height for the current orientation from the given width.
     */
    private AdSize getAdSize() {
        // Adaptive banner sized for a fixed width of 360 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                EffectActivity2.this, 360);
    }

    /**
     * Dismisses this instance's dialog.
     */
    @SuppressLint("Handler Leak")
    private Handler handler;

    /**
     * Static helper that holds no activity state. It can be called with any Context.
     */
    public static class Utility {
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Converts the screen width from pixels to dp. For example, 1080 px at density 3.0
            // gives 360 dp.
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            // One column per full 100 dp, with the fraction dropped by the int cast. For example,
            // 360 dp gives 3.6, which becomes 3 columns, and a width under 100 dp gives 0.
            return (int) (dpWidth / 100);
        }
    }

    /**
     * Back does the same as Close: it clears Const.effect_select and finishes without saving the
     * current option.
     */
    @Override
    public void onBackPressed() {
        Const.effect_select = false;
        finish();
    }

    /**
     * Static connectivity check that keeps no state between calls.
     */
    public static class InternetConnection {
        public static boolean checkConnection(Context context) {
            final ConnectivityManager connMgr = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network, meaning no connection, leads straight to false.
            final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
            // Returns true only when the active network's type is Wi-Fi or mobile. Any other type,
            // or no network at all, returns false.
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
            return false;
        }
    }

}
