/*
 * Lets the user trace a freehand outline over the editor's current bitmap and cut the traced
 * region out of it. onCreate reads Const.bmp_view, scales it to fit the screen and places a
 * FreeCropView of the same size inside crop_it2, where the outline's points collect in the static
 * FreeCropView.cropPoints. The toolbar switches between tracing, zooming and clearing the trace.
 * Done, and the Yes choice of the save dialog, call cropToPath, which masks the scaled bitmap with
 * those points, then write the result to Const.bmp_view and ColorsView.mPhotoView and finish.
 * State is shared through static fields of Const, ColorsView and FreeCropView, and the code
 * expects ColorsView's static views to be set when this activity starts.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;

/**
 * Implements OnClickListener only for closeView, which onCreate registers with this activity;
 * every other button gets its own anonymous listener.
 */
public class CutActivity extends AppCompatActivity implements OnClickListener {
    private static final int REQU_ACCOUNT = 112;
    /**
     * Static, and cleared in onDestroy. setlayout sizes it to the scaled bitmap, and cropToPath
     * takes the size of its output bitmap from this layout's measured size.
     */
    public static RelativeLayout crop_it2;
    /**
     * Keeps the Const.bmp_view reference read at the start of onCreate, before any cut is applied.
     */
    static Bitmap Cutbmp;
    int pendingCount=0;
    /**
     * Output of cropToPath. Each caller reads it immediately after the call and copies it into
     * Const.bmp_view.
     */
    public Bitmap cutbitmap;
    AppUtility appUtility;
    /**
     * Alias that each click handler sets from freecropview before using it, so the handler acts on
     * the view that setlayout most recently placed in crop_it2.
     */
    FreeCropView freeCropView;
    /**
     * Result of FreeCropView.canFinish. cropToPath keeps the pixels inside the traced path when
     * this is true and the pixels outside it when it is false.
     */
    boolean keepInside;
    private LinearLayout ok, zoom, reset, cut;
    private RelativeLayout closeView, main1;
    private ImageView ivCut, ivZoom, ivReset, ivDone, ivClose, our_image;
    private RelativeLayout rootRelative;
    private Dialog dialog;
    /**
     * The screen-fitted copy of Const.bmp_view. It is both the picture shown under the trace and
     * the source that cropToPath draws at 0,0, so trace coordinates are in its pixels.
     */
    private Bitmap freecrop;
    /**
     * The FreeCropView currently inside crop_it2. setlayout replaces it with a new instance on
     * every call.
     */
    private FreeCropView freecropview;
    /**
     * width and height are the original bitmap's size and choose which screen side the image is
     * fitted to. dis_width and dis_height are the display size in pixels.
     */
    private int width, height, dis_width, dis_height;
    private TextView tvCut, tvZoom, tvReset, tvDone, tvClose;
    private InterstitialAd interstitialAd;
    /**
     * Null until LoadIntAd's load succeeds. It is set back to null when the ad is dismissed or
     * fails to show, and a new load starts after dismissal.
     */
    private InterstitialAd mInterstitialAd;
    private String interstitialAd_id;
    private com.google.android.gms.ads.AdRequest adRequest;
    private final String TAG = "Interstitial_ad";
    /**
     * The exit dialog, from either back path, is shown only while this is false.
     */
    boolean imagesaved = false;
    private float scale = 1.5F;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut2);

        // Keeps the incoming image reference before any cut replaces Const.bmp_view.
        Cutbmp = Const.bmp_view;
        Const.cutfreecrop = 1;
        ok = findViewById(R.id.done);
        ivClose = findViewById(R.id.cancelIV);
        ivCut = findViewById(R.id.cutIV);
        ivDone = findViewById(R.id.doneIV);
        ivReset = findViewById(R.id.resetIV);
        ivZoom = findViewById(R.id.zoomIV);
        tvClose = findViewById(R.id.cancelTV);
        tvCut = findViewById(R.id.cutTV);
        tvDone = findViewById(R.id.doneTV);
        tvDone = findViewById(R.id.doneTV);
        tvReset = findViewById(R.id.resetTV);
        tvZoom = findViewById(R.id.zoomTV);
        // Fades this screen in and the previous one out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        main1 = findViewById(R.id.rl1);
        appUtility = new AppUtility(CutActivity.this);
        // Starts the asynchronous ad load early, so an ad may be ready by the time Done is tapped.
        LoadIntAd();
        // Installs a VM policy built from a fresh builder, which replaces any VM policy set
        // earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        // Greys the editor's cut tool icon and label on entry; the back paths grey them again on
        // the way out.
        ColorsView.sCutIv.setImageDrawable(this.getResources().getDrawable(R.drawable.scissorsng));
        ColorsView.sCutTv.setTextColor(this.getResources().getColor(R.color.graytextcolor));

        // Zoom highlights itself and detaches touch from the crop view. Pan and pinch then go to
        // crop_it2 through ZoomMultiTouchListener, and the trace is cleared with resetPath.
        zoom = findViewById(R.id.zoom);
        zoom.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                zoom.setBackgroundResource(R.drawable.bgstickers);
                reset.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                // freecropview may have been replaced by a Cut tap, so the alias is refreshed
                // before use.
                freeCropView = freecropview;
                ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomnc));
                ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));
                tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvZoom.setTextColor(getResources().getColor(R.color.btntextcolor2));
                tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));
                // crop_it2, our_image and freecropview are looked up or created only when onCreate
                // found an image, so every tool guards on Const.bmp_view.
                if (Const.bmp_view != null) {
                    freeCropView.setOnTouchListener(null);
                    crop_it2.setOnTouchListener(new ZoomMultiTouchListener());
                    freecropview.resetPath();
                }
            }
        });

        // Reset clears the trace, then gives the crop view a listener that consumes every touch,
        // so no new outline can be drawn until Cut is tapped again.
        reset = findViewById(R.id.reset);
        reset.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                freeCropView = freecropview;
                zoom.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                reset.setBackgroundResource(R.drawable.bgstickers);
                ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetnc));
                tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvReset.setTextColor(getResources().getColor(R.color.btntextcolor2));
                if (Const.bmp_view != null) {
                    freeCropView.resetPath();
                    freecropview.setOnTouchListener(new OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Prompts only on a press that starts while no points exist. Moves and
                            // lifts are still consumed silently.
                            if (event.getAction() == MotionEvent.ACTION_DOWN && FreeCropView.cropPoints.size() == 0) {
                                Snackbar snackbar = Snackbar.make(rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                                View snackBarView = snackbar.getView();
                                TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(Color.WHITE);
                                snackbar.show();

                            }
                            // Returning true consumes the event, so FreeCropView's own drawing
                            // never sees it while Reset is active.
                            return true;
                        }
                    });
                }
            }
        });

        cut = findViewById(R.id.cut);
        // Tracing is the starting mode, so Cut starts highlighted.
        cut.setBackgroundResource(R.drawable.bgstickers);

        cut.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                freeCropView = freecropview;
                zoom.setBackgroundResource(0);
                reset.setBackgroundResource(0);
                cut.setBackgroundResource(R.drawable.bgstickers);
                ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsnc));
                ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));
                tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvCut.setTextColor(getResources().getColor(R.color.btntextcolor2));
                tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));
                // Cut rebuilds the crop area: it removes the old views, blanks our_image and
                // clears the trace. setlayout then adds a fresh FreeCropView that accepts touches
                // again after Zoom or Reset.
                if (Const.bmp_view != null) {
                    crop_it2.removeAllViews();
                    our_image.setImageBitmap(null);
                    freeCropView.resetPath();
                    setlayout();
                }
            }
        });


        // The on-screen back button shares its dialog and its three handlers with onBackPressed.
        LinearLayout imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new OnClickListener() {

            @SuppressLint("WrongViewCast")
            @Override
            public void onClick(View v) {


                // Clears the shared flag that marks the cut tool as selected.
                Const.cut_select = false;
                ColorsView.sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                ColorsView.sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backnc));
                ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));
                tvClose.setTextColor(getResources().getColor(R.color.btntextcolor2));
                tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));
                // With no image, the else branch refreshes the editor view and leaves at once.
                // With imagesaved true, the tap only recolours the toolbar.
                if (Const.bmp_view != null) {
                    if (imagesaved == false) {
                        final Dialog dialog = new Dialog(CutActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.exit);
                        TextView tv = dialog.findViewById(R.id.textView);
                        tv.setText("Do you want to save changes ?");
                        tv.setGravity(Gravity.CENTER);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT));
                        // Tapping outside the dialog or pressing back dismisses it and leaves the
                        // activity open, as Cancel does.
                        dialog.setCancelable(true);
                        Button yes, no, cancel;
                        // In the exit layout, button is Yes, button1 is No and button2 is Cancel.
                        yes = dialog.findViewById(R.id.button);
                        no = dialog.findViewById(R.id.button1);
                        cancel = dialog.findViewById(R.id.button2);

                        // Yes cancels the dialog and resets the rotation and the four colour
                        // sliders before it checks for a trace, so those resets happen even when
                        // nothing has been cut.
                        yes.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                ColorsView.sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                                ColorsView.sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                dialog.cancel();
                                Const.cutrotate = 0;
                                Const.okval = 1;
                                rootRelative.setVisibility(View.VISIBLE);
                                ColorsView.simghue1.setProgress(0);
                                ColorsView.simgbright1.setProgress(0);
                                ColorsView.simgcontrast1.setProgress(0);
                                ColorsView.simgsature1.setProgress(0);
                                freeCropView = freecropview;

                                // With no points there is nothing to mask, so the user is prompted
                                // and stays on this screen with the dialog closed.
                                if (FreeCropView.cropPoints.size() == 0) {

                                    ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                                    ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                                    ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                                    ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                                    ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));
                                    tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                                    tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                                    tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                                    tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                                    tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));
                                    Snackbar snackbar = Snackbar.make(rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                                    View snackBarView = snackbar.getView();
                                    TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(Color.WHITE);
                                    snackbar.show();
                                    return;
                                }

                                freeCropView = freecropview;
                                // canFinish chooses which side of the outline survives, SRC_IN for
                                // inside and SRC_OUT for outside, in cropToPath.
                                keepInside = FreeCropView.canFinish();
                                System.out.println("boolean_value" + keepInside);
                                // cutbitmap is written by this call and must be read only after
                                // it, which is why the next line comes second.
                                CutActivity.this.cropToPath(keepInside);
                                Const.bmp_view = cutbitmap;
                                dialog.cancel();
                                ColorsView.mPhotoView.setImageBitmap(Const.bmp_view);
                                finish();
                            }

                        });


                        // No discards the cut: Const.bmp_view is left as it was, Const.imguri is
                        // cleared and the activity finishes.
                        no.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                ColorsView.sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                                ColorsView.sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                imagesaved = false;
                                dialog.cancel();
                                Const.imguri = null;
                                finish();
                            }
                        });
                        // Cancel only restores the grey toolbar and closes the dialog, keeping the
                        // current trace.
                        cancel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                                ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                                ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                                ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                                ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));
                                tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                                tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                                tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                                tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                                tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    // Nothing was loaded, so the editor view is refreshed with the same
                    // Const.bmp_view before leaving.
                    ColorsView.mPhotoView.setImageBitmap(Const.bmp_view);
                    finish();


                }
            }
        });


        // The crop area is built only when there is an image. Otherwise main1 is hidden and only
        // back works.
        if (Const.bmp_view != null) {


            freecrop = Const.bmp_view;
            // The original size decides the fit. Width greater than height fits along the display
            // width, and square or portrait images fit along the display height.
            width = freecrop.getWidth();
            height = freecrop.getHeight();


            System.out.println("width.height" + width + "ff" + height);

            // Assigns the static container. onDestroy sets it back to null.
            crop_it2 = findViewById(R.id.crop_it2);

            closeView = findViewById(R.id.closeView);
            // Routes closeView taps to this activity's onClick, which hides it.
            closeView.setOnClickListener(CutActivity.this);
            our_image = findViewById(R.id.our_image);

            rootRelative = findViewById(R.id.rootRelative);
            // Kept invisible while editing and shown when Done or Yes is pressed. It is also the
            // anchor view for every "Please Cut it" snackbar.
            rootRelative.setVisibility(View.INVISIBLE);
            // Pixel sizes, not dp, because getResizedBitmap produces a bitmap measured in pixels.
            DisplayMetrics dm = getResources().getDisplayMetrics();
            dis_width = dm.widthPixels;
            dis_height = dm.heightPixels;
            float density = getResources().getDisplayMetrics().density;

            // The screen side along the image's long side is passed in, so the image is fitted to
            // the screen by the 1.3 or 1.5 divisor, whatever its original size.
            if (width > height)
                freecrop = getResizedBitmap(freecrop, dis_width);
            else
                freecrop = getResizedBitmap(freecrop, dis_height);
            freecropview = new FreeCropView(this, freecrop);
            // Sizes crop_it2 to the scaled bitmap and adds the view the user traces on, so touch
            // coordinates equal pixel coordinates in freecrop.
            setlayout();
            // main1 holds the cutting UI. It is shown only when there is an image to cut.
            main1.setVisibility(View.VISIBLE);
        } else {
            main1.setVisibility(View.GONE);
        }

        // Done resets the rotation and the colour sliders on the editor, then applies the cut.
        // When an ad is showing, the cut is applied only after the ad is dismissed or fails to show.
        ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears the cut-selected flag before anything else, even when the tap ends in the
                // "Please Cut it" prompt.
                Const.cut_select = false;
                ivDone.setImageDrawable(getResources().getDrawable(R.drawable.donenc));
                ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));
                tvDone.setTextColor(getResources().getColor(R.color.btntextcolor2));
                tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));


                // Without an image, Done only recolours the toolbar.
                if (Const.bmp_view != null) {
                    Const.cutrotate = 0;
                    Const.okval = 1;
                    ColorsView.simghue1.setProgress(0);
                    ColorsView.simgbright1.setProgress(0);
                    ColorsView.simgcontrast1.setProgress(0);
                    ColorsView.simgsature1.setProgress(0);
                    rootRelative.setVisibility(View.VISIBLE);

                    // The rotation and sliders are reset above even when this check stops the cut.
                    if (FreeCropView.cropPoints.size() == 0) {
                        Snackbar snackbar = Snackbar.make(rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                        View snackBarView = snackbar.getView();
                        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.WHITE);
                        snackbar.show();

                        return;
                    }

                    ivDone.setImageDrawable(getResources().getDrawable(R.drawable.donenc));
                    ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                    ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));
                    tvDone.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                    tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                    tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                    tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));

                    // An ad that is ready is shown first, and the cut runs in its callback, so the
                    // editor is updated only after the ad closes.
                    if (mInterstitialAd!=null) {
                        mInterstitialAd.show(CutActivity.this);

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clears the shown ad, since an interstitial is shown once, and
                                // starts loading the next one for a later Done.
                                mInterstitialAd = null;
                                // The ad was dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                LoadIntAd();

                                // Same cut sequence as the branch without an ad. tabsts is set to
                                // 0 and d_bmpview gets the cut bitmap; the dialog's Yes path sets
                                // neither.
                                freeCropView = freecropview;
                                keepInside = FreeCropView.canFinish();
                                System.out.println("boolean_value" + keepInside);
                                cropToPath(keepInside);
                                Const.bmp_view = cutbitmap;

                                Const.tabsts = 0;
                                Const.d_bmpview = Const.bmp_view;
                                ColorsView.mPhotoView.setImageBitmap(Const.bmp_view);
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                // The ad failed to show, so the cut is applied as on dismissal.
                                Log.d("TAG", "The ad failed to show.");
                                // Reuses the dismissal handler, so a failed ad still applies the
                                // cut and finishes.
                                onAdDismissedFullScreenContent();
                            }


                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The ad was shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    } else {
                            // No ad is loaded, so the cut is applied immediately.
                            freeCropView = freecropview;
                            keepInside = FreeCropView.canFinish();
                            System.out.println("boolean_value" + keepInside);
                            cropToPath(keepInside);
                            Const.bmp_view = cutbitmap;

                            Const.tabsts = 0;
                            Const.d_bmpview = Const.bmp_view;
                            ColorsView.mPhotoView.setImageBitmap(Const.bmp_view);
                            finish();

                    }
                }
            }
        });
    }

    /**
     * Builds a default request and loads an interstitial for the ad unit id in the string
     * resource. The load finishes asynchronously: success stores the ad in mInterstitialAd, and
     * failure logs the message and leaves it null, which makes Done cut without an ad.
     */
    public void LoadIntAd() {
        adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error

                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Scales bm so its long side becomes newSize divided by 1.3 for landscape or by 1.5 otherwise,
     * and derives the other side from the aspect ratio. For example, 4000x3000 with newSize 1080
     * gives ratio 1.333, width 1080/1.3 = 830.77 and height (int)(830.77/1.333) = 623, so the
     * bitmap is 830x623. A 3000x4000 image with newSize 2340 gives height 1560 and width
     * (int)(0.75*1560) = 1170.
     */
    private Bitmap getResizedBitmap(Bitmap bm, int newSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float ratio = (float) width
                / (float) height;
        float mWidth = 0, mHeight = 0;
        // A square image has ratio exactly 1 and takes the else branch, the same branch its caller
        // chose by passing the display height.
        if (ratio > 1) {
            mWidth = (float) newSize / 1.3f;
            // The derived side is truncated to a whole pixel here, and the other side is truncated
            // by the cast below.
            mHeight = (int) (mWidth / ratio);
        } else {
            mHeight = (float) newSize / 1.5f;
            mWidth = (int) (ratio * mHeight);
        }

        bm = Bitmap.createScaledBitmap(bm, (int) mWidth, (int) mHeight,
                true);


        return bm;
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles. Both
     * orientations recreate the activity, so onCreate runs again and refits the image to the new
     * display size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recreate();
            Log.e("On Config Change", "LANDSCAPE");

        } else {
            recreate();
            Log.e("On Config Change", "PORTRAIT");

        }
    }

    /**
     * Builds the cut image in two draws on one canvas. The traced path is drawn with a 60 px
     * normal blur to make a soft-edged mask, then freecrop is drawn over it with SRC_IN to keep
     * pixels inside the mask or SRC_OUT to keep pixels outside. crop_it2 must already have been
     * laid out, because Bitmap.createBitmap rejects a width or height of zero.
     */
    public void cropToPath(boolean keepInside) {
        Bitmap bitmap;
        System.out.println("ImageCrop=-=-=-=-=-");
        // The output takes crop_it2's size, which setlayout made equal to freecrop, so the mask
        // and the picture line up at 0,0.
        bitmap = Bitmap.createBitmap(crop_it2.getWidth(), crop_it2.getHeight(), freecrop.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(60, BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);
        // The path starts at the first point, and the fill closes it back there. With an empty
        // point list the path is empty and the mask stays fully transparent.
        Path path = new Path();
        for (int i = 0; i < FreeCropView.cropPoints.size(); i++) {
            if (i == 0)
                path.moveTo(FreeCropView.cropPoints.get(i).x, FreeCropView.cropPoints.get(i).y);
            else
                path.lineTo(FreeCropView.cropPoints.get(i).x, FreeCropView.cropPoints.get(i).y);
        }
        System.out.println("points" + FreeCropView.cropPoints.size());
        // First draw: only the mask's alpha matters to the transfer mode used next.
        canvas.drawPath(path, paint);
        if (keepInside)
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        else
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // Second draw uses the same paint with the transfer mode now set. Where the mask is
        // transparent, SRC_IN leaves nothing, and SRC_OUT keeps the picture.
        canvas.drawBitmap(freecrop, 0, 0, paint);
        cutbitmap = bitmap;
    }

    /**
     * Sets crop_it2's layout size to freecrop's pixel size, then creates and adds a new
     * FreeCropView on freecrop. Each call adds another child, so Cut removes the old children
     * first.
     */
    private void setlayout() {
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) crop_it2
                .getLayoutParams();
        layout.height = freecrop.getHeight();
        layout.width = freecrop.getWidth();
        crop_it2.setLayoutParams(layout);
        freecropview = new FreeCropView(this, freecrop);
        crop_it2.addView(freecropview);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so it does not keep the destroyed activity's layout
        // reachable.
        crop_it2 = null;
    }


    @Override
    public void onClick(View view) {

        // Only closeView is registered with this listener, so the switch has a single case that
        // hides it.
        switch (view.getId()) {
            case R.id.closeView:

                closeView.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Back behaves like the back button on the screen. It asks before leaving while an image
     * exists, and the Yes choice applies the cut, or prompts when nothing has been traced.
     */
    @Override
    public void onBackPressed() {
        if (Const.bmp_view != null) {
            // When imagesaved is true nothing happens: the super method is not called, so the
            // activity stays open.
            if (imagesaved == false) {
                final Dialog dialog = new Dialog(CutActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.exit);
                TextView tv = dialog.findViewById(R.id.textView);
                tv.setText("Do you want to save changes ?");
                tv.setGravity(Gravity.CENTER);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
                dialog.setCancelable(true);
                Button yes, no, cancel;
                yes = dialog.findViewById(R.id.button);
                no = dialog.findViewById(R.id.button1);
                cancel = dialog.findViewById(R.id.button2);

                yes.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ColorsView.sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                        ColorsView.sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        dialog.cancel();
                        Const.cutrotate = 0;
                        Const.okval = 1;
                        rootRelative.setVisibility(View.VISIBLE);
                        ColorsView.simghue1.setProgress(0);
                        ColorsView.simgbright1.setProgress(0);
                        ColorsView.simgcontrast1.setProgress(0);
                        ColorsView.simgsature1.setProgress(0);
                        // Same Yes sequence as the on-screen back button's dialog. Unlike Done, it
                        // shows no ad and leaves Const.tabsts and Const.d_bmpview unchanged.
                        freeCropView = freecropview;

                        // No traced points means nothing to mask. The toolbar is greyed, the
                        // prompt is shown and the activity stays open.
                        if (FreeCropView.cropPoints.size() == 0) {

                            ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                            ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                            ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                            ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                            ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));
                            tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                            tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                            tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                            tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                            tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));
                            Snackbar snackbar = Snackbar.make(rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                            View snackBarView = snackbar.getView();
                            TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.WHITE);
                            snackbar.show();
                            return;
                        }

                        freeCropView = freecropview;
                        // The side to keep must be read before cropToPath, because it selects
                        // SRC_IN or SRC_OUT there.
                        keepInside = FreeCropView.canFinish();
                        System.out.println("boolean_value" + keepInside);
                        CutActivity.this.cropToPath(keepInside);
                        Const.bmp_view = cutbitmap;
                        dialog.cancel();
                        ColorsView.mPhotoView.setImageBitmap(Const.bmp_view);
                        finish();
                    }

                });


                // Leaves without cutting: Const.bmp_view stays as it was and the stored image uri
                // is cleared.
                no.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ColorsView.sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                        ColorsView.sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        imagesaved = false;
                        dialog.cancel();
                        Const.imguri = null;
                        finish();
                    }
                });
                // Closes only the dialog. The trace and the current tool stay as they were.
                cancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                        ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                        ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                        ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                        ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));
                        tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                        tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                        tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                        tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                        tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        } else {
            // With no image there is nothing to save, so the editor view is refreshed and the
            // activity closes without asking.
            ColorsView.mPhotoView.setImageBitmap(Const.bmp_view);
            finish();


        }
    }
}
