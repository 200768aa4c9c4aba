/*
 * Lets the user trace a freehand cut over the shared bitmap in Const.bmp_view and then hands the
 * cut result to ColorsView. onCreate scales the bitmap to the screen into freecrop, and setlayout
 * puts a FreeCropView of that size inside crop_it. The zoom, reset and cut buttons switch what
 * touches do, and each button also sets which toolbar icon and label are highlighted. The done
 * button, or "yes" in the save dialog opened by back, reads the static FreeCropView.cropPoints and
 * calls applyCrop. It then replaces Const.bmp_view with cutbitmap and starts ColorsView, after an
 * interstitial ad when one has loaded. Both points and bitmap live in static fields, so they
 * outlast a recreate of this activity.
 */
package com.quasaria.Bridge.photo.editorframes.activities;

import android.app.Dialog;
import android.content.Intent;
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
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.quasaria.Bridge.photo.editorframes.AppUtility;
import com.quasaria.Bridge.photo.editorframes.ColorsView;
import com.quasaria.Bridge.photo.editorframes.Const;
import com.quasaria.Bridge.photo.editorframes.FreeCropView;
import com.quasaria.Bridge.photo.editorframes.R;
import com.quasaria.Bridge.photo.editorframes.ZoomMultiTouchListener;

/**
 * Implements OnClickListener only for closeView; every other button gets its own anonymous
 * listener inside onCreate.
 */
public class CutNew extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the Const.bmp_view reference as it stood when onCreate ran.
     */
    static Bitmap Cutbmp;
    private static final int REQU_ACCOUNT = 112;
    /**
     * Static, so onDestroy sets it to null; otherwise the view of a destroyed activity would stay
     * reachable.
     */
    public static ImageView our_image;
    public static LinearLayout startimg;
    private RelativeLayout main1;
    public Bitmap cutbitmap;
    AppUtility appUtility;
    /**
     * Set from freecropview at the start of each handler that uses it, because setlayout replaces
     * freecropview with a new view.
     */
    FreeCropView freeCropView;
    /**
     * The FreeCropView currently attached to crop_it; setlayout creates a fresh one each time it
     * runs.
     */
    private FreeCropView freecropview;
    private RelativeLayout crop_it;
    private Dialog dialog;
    /**
     * Display size in pixels, read in onCreate; applyCrop makes its output bitmap exactly this
     * size.
     */
    private int dis_height, dis_width;
    int counter = 0;
    /**
     * Result of FreeCropView.canFinish(), passed to applyCrop to choose between keeping the inside
     * or the outside of the traced shape.
     */
    boolean keepInside;
    /**
     * The scaled copy of Const.bmp_view that is shown for tracing and that applyCrop masks; crop
     * points are in its pixel coordinates.
     */
    private Bitmap freecrop;
    private RelativeLayout rootRelative;
    private RelativeLayout closeView;
    /**
     * Null until LoadIntAd's callback stores an ad, and set back to null once that ad has been
     * dismissed or has failed to show.
     */
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    private final String TAG = "Interstitial_ad";
    private int width, height;
    /**
     * When true, both the back button and onBackPressed return at once without opening the save
     * dialog.
     */
    boolean imagesaved = false;
    private float scale = 1.5f;
    private LinearLayout ok, rotate, zoom, reset, cut;
    private TextView tvClose, tvCut, tvDone, tvReset, tvZoom, tvRotate;
    private ImageView ivClose, ivCut, ivDone, ivReset, ivZoom, ivRotate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut);
        appUtility = new AppUtility(this);
        adRequest = new AdRequest.Builder().build();
        // The ad load starts before the layout is wired, so an ad may be ready by the time done is
        // pressed.
        LoadIntAd();

        Cutbmp = Const.bmp_view;

        // The done container; its click listener is set only at the end of onCreate, and only when
        // the crop is not applied there.
        ok = findViewById(R.id.done);
        ivClose = findViewById(R.id.cancelIV);
        ivCut = findViewById(R.id.cutIV);
        ivDone = findViewById(R.id.doneIV);
        ivReset = findViewById(R.id.resetIV);
        ivZoom = findViewById(R.id.zoomIV);


        ivClose = findViewById(R.id.cancelIV);
        ivCut = findViewById(R.id.cutIV);
        ivDone = findViewById(R.id.doneIV);
        ivReset = findViewById(R.id.resetIV);
        ivZoom = findViewById(R.id.zoomIV);

        tvClose = findViewById(R.id.cancelTV);
        tvCut = findViewById(R.id.cutTV);
        tvDone = findViewById(R.id.doneTV);
        tvReset = findViewById(R.id.resetTV);
        tvZoom = findViewById(R.id.zoomTV);

        // Sets the fade animation used when this activity comes in.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.main1 = findViewById(R.id.rl1);
        this.appUtility = new AppUtility(this);
        this.adRequest = new AdRequest.Builder().build();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }

        // Zoom mode: touches go to crop_it for pinch and pan, not to the trace view.
        zoom = findViewById(R.id.zoom);
        zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoom.setBackgroundResource(R.drawable.bgstickers);
                reset.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                freeCropView = freecropview;

                ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomnc));
                ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));

                tvClose.setTextColor(getResources().getColor(R.color.graytextcolor ));
                tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvZoom.setTextColor(getResources().getColor(R.color.btntextcolor2));
                tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));
                if (Const.bmp_view != null) {

                    // Clearing the view's listener removes the one reset installs, which would
                    // otherwise consume every touch; ZoomMultiTouchListener on crop_it then moves
                    // the whole container.
                    freeCropView.setOnTouchListener(null);
                    crop_it.setOnTouchListener(new ZoomMultiTouchListener());
                }
            }
        });
        // Reset mode: clears the traced path and then stops further tracing on the current view.
        reset = findViewById(R.id.reset);
        reset.setOnClickListener(new View.OnClickListener() {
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


                tvClose.setTextColor(getResources().getColor(R.color.graytextcolor ));
                tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvReset.setTextColor(getResources().getColor(R.color.btntextcolor2));
                if (Const.bmp_view != null) {
                    // The path is cleared first, so the following touches find an empty point list
                    // and show the prompt.
                    freecropview.resetPath();

                    // Returning true consumes each event, so the view's own touch handling no
                    // longer runs and nothing can be traced until cut builds a new view.
                    freecropview.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {

                            // Testing only ACTION_DOWN shows one prompt per touch, not one for
                            // each move event.
                            if (event.getAction() == MotionEvent.ACTION_DOWN && FreeCropView.cropPoints.size() == 0) {
                                final Snackbar snackbar = Snackbar.make(rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                                TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                                tv.setTextColor(Color.WHITE);
                                snackbar.show();
                            }
                            return true;
                        }

                    });


                }
            }
        });
        cut = findViewById(R.id.cut);
        // Cut is the highlighted mode on start, matching the trace view that setlayout attaches
        // below.
        cut.setBackgroundResource(R.drawable.bgstickers);
        cut.setOnClickListener(new View.OnClickListener() {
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

                tvClose.setTextColor(getResources().getColor(R.color.graytextcolor ));
                tvCut.setTextColor(getResources().getColor(R.color.btntextcolor2));
                tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));

                // Clears the old trace view and image, then setlayout attaches a fresh
                // FreeCropView that carries no listener from reset.
                if (Const.bmp_view != null) {
                    crop_it.removeAllViews();
                    our_image.setImageBitmap(null);
                    // freeCropView still points at the outgoing view here; the new one is only in
                    // freecropview after setlayout.
                    freeCropView.resetPath();
                    setlayout();
                }
            }
        });

        // The on-screen back button; its flow matches onBackPressed and it also highlights the
        // back icon.
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cleared before any check, so it is false even if the user later cancels the
                // dialog.
                Const.cut_select = false;
                ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backnc));
                ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));

                tvClose.setTextColor(getResources().getColor(R.color.btntextcolor2 ));
                tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));





                if (Const.bmp_view != null) {
                    // With imagesaved true the click does nothing more than update the icons.
                    if (imagesaved)
                        return;
                    // This local dialog hides the dialog field, so the listeners below close the
                    // instance created here.
                    final Dialog dialog = new Dialog(CutNew.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.exit);

                    TextView tv = dialog.findViewById(R.id.textView);
                    tv.setText("Do you want to save changes ?");

                    tv.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);


                    // The transparent window background lets only the exit layout's own shape
                    // show.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);

                    Button yes = dialog.findViewById(R.id.button);
                    Button no = dialog.findViewById(R.id.button1);
                    Button cancel = dialog.findViewById(R.id.button2);

                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Close dialog
                            dialog.cancel();

                            // These shared flags are set before the point check, so they change
                            // even when the cut is refused for having no points.
                            Const.cutrotate = 0;
                            Const.okval = 1;
                            rootRelative.setVisibility(View.VISIBLE);
                            freeCropView = freecropview;
                            // With no traced points there is nothing to cut; the toolbar goes
                            // fully grey and the user stays on this screen.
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

                                final Snackbar snackbar = Snackbar.make(rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                                TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                                tv.setTextColor(Color.WHITE);
                                snackbar.show();
                                return;
                            } else {
                                freeCropView = freecropview;

                                // Same crop sequence as the done button, but this path shows no ad
                                // before starting ColorsView.
                                keepInside = FreeCropView.canFinish();
                                System.out.println("boolean_value" + keepInside);
                                applyCrop(keepInside);

                                // Hands the display-sized result to the next screen through the
                                // shared field.
                                Const.bmp_view = cutbitmap;

                                dialog.cancel();

                                Intent i = new Intent(CutNew.this, ColorsView.class);
                                startActivity(i);
                                finish();

                            }
                        }
                    });
                    // Leaves without cutting; Const.bmp_view keeps the bitmap that was passed in.
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    // Closes the dialog and turns every toolbar item grey, so no mode shows as
                    // active.
                    cancel.setOnClickListener(new View.OnClickListener() {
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
                } else {
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });

        // crop_it, closeView, our_image and rootRelative are looked up only in this branch; the
        // handlers above reach them only behind the same Const.bmp_view null check.
        if (Const.bmp_view != null) {

            freecrop = Const.bmp_view;


            this.width = freecrop.getWidth();
            this.height = freecrop.getHeight();

            System.out.println("width.height" + this.width + "ff" + this.height);


            this.crop_it = findViewById(R.id.crop_it);

            closeView = findViewById(R.id.closeView);
            closeView.setOnClickListener(this);

            our_image = findViewById(R.id.our_image);


            rootRelative = findViewById(R.id.rootRelative);
            // Stays hidden until done or "yes" is pressed; it is also the anchor view for the
            // prompts.
            rootRelative.setVisibility(View.INVISIBLE);


            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            dis_width = displayMetrics.widthPixels;
            dis_height = displayMetrics.heightPixels;

            // density is read here but the scaling below is based only on the screen's and the
            // bitmap's pixel sizes.
            float density = getResources().getDisplayMetrics().density;


            // The screen side along the longer side is passed as maxSize, so the larger dimension
            // of the result is that screen side divided by 1.3 or 1.5.
            if (this.width > this.height) {
                // Example: a 4000x3000 bitmap on a 1080-wide screen gives aspect 1.333, width
                // 1080/1.3 = 830.77 and height (int)(830.77/1.333) = 623, so freecrop is 830x623.
                freecrop = getResizedBitmap(freecrop, dis_width);


            } else {
                // Example: a 3000x4000 bitmap with a 2340 screen height gives aspect 0.75, height
                // 2340/1.5 = 1560 and width (int)(0.75*1560) = 1170. A square bitmap also lands
                // here.
                freecrop = getResizedBitmap(freecrop, dis_height);

            }


            // setlayout below builds and attaches its own FreeCropView, which then replaces this
            // one in freecropview.
            freecropview = new FreeCropView(this, freecrop);
            setlayout();
            main1.setVisibility(View.VISIBLE);
        } else {
            // With no bitmap the cut area is hidden, and every handler falls back to closing the
            // screen.
            main1.setVisibility(View.GONE);
        }


        // FreeCropView.cropPoints is static and can still hold points when the activity is
        // created. With no bitmap there is nothing to crop, so the crop is applied at once only
        // when a bitmap is loaded; otherwise the ok button gets its click listener.
        if (Const.bmp_view != null && FreeCropView.cropPoints.size() != 0) {

            // Reached after a recreate while points from the earlier trace are still in the static
            // list; the cut is applied to the newly scaled freecrop.
            keepInside = FreeCropView.canFinish();
            System.out.println("boolean_value" + keepInside);
            applyCrop(keepInside);

            Const.bmp_view = cutbitmap;

        } else {
            // The done button is wired up unless the crop was applied at creation time.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Cleared on every press, even when the cut is then refused for having no
                    // points.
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

                    if (Const.bmp_view != null) {

                        Const.cutrotate = 0;
                        Const.okval = 1;
                        // Shown before the check so the "Please Cut it" prompt has a visible
                        // anchor.
                        rootRelative.setVisibility(View.VISIBLE);
                        if (FreeCropView.cropPoints.size() == 0) {

                            final Snackbar snackbar = Snackbar.make(rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                            TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                            tv.setTextColor(Color.WHITE);
                            snackbar.show();


                            return;
                        } else {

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
                        }


                        // Runs only when points exist, because the empty case has already returned
                        // above.
                        keepInside = FreeCropView.canFinish();
                        System.out.println("boolean_value" + keepInside);
                        applyCrop(keepInside);
                        // The shared bitmap is replaced before the ad is shown, so ColorsView gets
                        // the cut result whatever the ad does.
                        Const.bmp_view = cutbitmap;
                        // If no interstitial is loaded, the app goes straight to ColorsView.
                        // Otherwise navigation waits for the ad to be dismissed or to fail to show.
                        if(mInterstitialAd != null)
                        {
                            // The ad is shown first and its callback set right after; navigation
                            // to ColorsView happens only inside that callback.
                            mInterstitialAd.show(CutNew.this);
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Clears the used ad so it is not shown again, then asks for a
                                    // new one.
                                    mInterstitialAd = null;
                                    Log.d("TAG", "The ad was dismissed.");
                                    LoadIntAd();

                                    Intent i = new Intent(CutNew.this, ColorsView.class);
                                    startActivity(i);
                                    finish();

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    mInterstitialAd = null;
                                    Log.d("TAG", "The ad failed to show.");
                                    // The cut is already applied, so the app goes on as on dismissal.
                                    Intent i = new Intent(CutNew.this, ColorsView.class);
                                    startActivity(i);
                                    finish();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }
                        else
                        {
                            Intent i = new Intent(CutNew.this, ColorsView.class);
                            startActivity(i);
                            finish();
                        }

                    }


                }
            });
        }
    }

    /**
     * Asks for an interstitial using the ad unit id in the interstial string resource; the answer
     * arrives later through the callback, and until then mInterstitialAd keeps its old value.
     */
    public void LoadIntAd()
    {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(CutNew.this, getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i(TAG, loadAdError.getMessage());
                // On failure the field stays null, so the done button goes straight to ColorsView.
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Scales bm so its longer side becomes maxSize/1.3 when wider than tall, or maxSize/1.5
     * otherwise, and derives the other side from the aspect ratio. The derived side is cut down to
     * a whole number before the final cast, so it rounds down; for example 623.08 becomes 623.
     */
    private Bitmap getResizedBitmap(Bitmap bm, int maxSize) {

        // Float division, so a 4000x3000 bitmap gives 1.333 and not an integer 1.
        float aspRatio = (float) bm.getWidth() / bm.getHeight();

        float newWidth;
        float newHeight;
        if (aspRatio > 1) {
            newWidth = maxSize / 1.3f;
            newHeight = (int) (newWidth / aspRatio);
        } else {
            newHeight = maxSize / 1.5f;
            newWidth = (int) (aspRatio * newHeight);
        }

        return Bitmap.createScaledBitmap(bm, (int) newWidth, (int) newHeight, true);
    }


    /**
     * Both orientations call recreate, so onCreate runs again and reads the new display size; only
     * the log text differs. The static crop points survive this, which is why onCreate can apply a
     * cut at once.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recreate();

            Log.e("On Config Change", "LANDSCAPE");

        } else {

            recreate();

            Log.e("On Config Change", "PORTRAIT");
        }
    }


    /**
     * Builds cutbitmap from freecrop and the current crop path. keepInside true keeps the
     * pixels inside the traced shape, and false keeps the pixels outside it. The result is always
     * display-sized (dis_width x dis_height), not the size of freecrop.
     */
    public void applyCrop(boolean keepInside) {

        System.out.println("ImageCrop=-=-=-=-=-");

        {
            // The output canvas is display-sized and freecrop is drawn at its top-left corner, so
            // for example an 830x623 image sits in the corner of a 1080-wide bitmap.
            Bitmap bitmap = Bitmap.createBitmap(dis_width, dis_height, freecrop.getConfig());

            Canvas canvas = new Canvas(bitmap);
            final Paint paint = new Paint();
            // A 60-pixel normal blur softens the mask's edge, so the cut fades out instead of
            // ending sharply.
            final BlurMaskFilter blurFilter = new BlurMaskFilter(60, BlurMaskFilter.Blur.NORMAL);
            paint.setMaskFilter(blurFilter);
            paint.setAntiAlias(true);
            Path p = new Path();


            // The points are used in freecrop pixel coordinates. setlayout sizes crop_it to
            // freecrop so that touch coordinates and bitmap pixels line up one to one.
            // The path starts at the first point, and the fill closes it back there.
            for (int i = 0; i < FreeCropView.cropPoints.size(); i++) {
                // The first point starts the contour and each later point adds a straight segment.
                // Callers call this only when the list is not empty, because an empty path would
                // draw no mask.
                if (i == 0)
                    p.moveTo(FreeCropView.cropPoints.get(i).x, FreeCropView.cropPoints.get(i).y);
                else
                    p.lineTo(FreeCropView.cropPoints.get(i).x, FreeCropView.cropPoints.get(i).y);
            }
            System.out.println("points" + FreeCropView.cropPoints.size());

            // The paint's default fill style fills the shape, closing it back to the first point,
            // and the blurred result is the alpha mask on the empty canvas.
            canvas.drawPath(p, paint);

            // SRC_IN keeps image pixels only where the mask has alpha, and SRC_OUT keeps them only
            // where it has none; the blurred edge gives partial alpha in both cases.
            if (keepInside) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            } else {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            }
            // The same paint is reused, so the chosen transfer mode applies when the image meets
            // the mask drawn just before.
            canvas.drawBitmap(freecrop, 0, 0, paint);


            // Callers read cutbitmap right after this call and copy it into Const.bmp_view.
            cutbitmap = bitmap;
        }


    }

    /**
     * Sizes crop_it to freecrop's pixel size so that touch coordinates on the trace view match
     * bitmap pixels. It then creates a new FreeCropView and adds it; the cut handler removes the
     * old children first so that only the new view remains.
     */
    private void setlayout() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) crop_it.getLayoutParams();
        layoutParams.height = freecrop.getHeight();
        layoutParams.width = freecrop.getWidth();
        crop_it.setLayoutParams(layoutParams);
        freecropview = new FreeCropView(this, freecrop);

        crop_it.addView(this.freecropview);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the image view does not outlive this activity.
        our_image = null;
    }

    @Override
    public void onClick(View v) {
        // Only closeView is registered with this listener, and clicking it hides that view.
        int id = v.getId();
        switch (id) {
            case R.id.closeView:
                closeView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The bundle is cleared after super fills it, so a recreated activity starts without saved
        // view state and rebuilds everything from Const.bmp_view.
        savedInstanceState.clear();

    }

    /**
     * Does not call super, so back only leaves through the dialog's choices or, when there is no
     * bitmap, through the else branch. With imagesaved true, back does nothing.
     */
    @Override
    public void onBackPressed() {
        Const.cut_select = false;
        if (Const.bmp_view != null) {
            Dialog dialog;
            if (imagesaved)
                return;
            dialog = new Dialog(CutNew.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.exit);

            final TextView tv = dialog.findViewById(R.id.textView);
            tv.setText("Do you want to save changes ?");

            tv.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);


            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            Button yes = dialog.findViewById(R.id.button);
            Button no = dialog.findViewById(R.id.button1);
            Button cancel = dialog.findViewById(R.id.button2);

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close dialog
                    dialog.cancel();
                    // As in the button's dialog, the shared flags change before the empty-points
                    // check.
                    Const.cutrotate = 0;
                    Const.okval = 1;

                    rootRelative.setVisibility(View.VISIBLE);
                    freeCropView = freecropview;

                    // No points: the dialog is already closed, the toolbar goes grey and the
                    // prompt asks for a cut.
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

                        final Snackbar snackbar = Snackbar.make(rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                        tv.setTextColor(Color.WHITE);
                        snackbar.show();
                        return;
                    }
                    // Masks, stores the result and moves to ColorsView without an ad, as the back
                    // button's "yes" does.
                    freeCropView = freecropview;
                    keepInside = FreeCropView.canFinish();
                    System.out.println("boolean_value" + keepInside);
                    applyCrop(keepInside);
                    Const.bmp_view = cutbitmap;

                    dialog.cancel();
                    Intent i = new Intent(CutNew.this, ColorsView.class);
                    startActivity(i);
                    finish();
                }
            });
            // Exits and keeps the original Const.bmp_view.
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Leaves the user on this screen with no toolbar item highlighted.
            cancel.setOnClickListener(new View.OnClickListener() {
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

        } else {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

    }

}
