/*
 * Shows a two-column grid of 23 built-in frame or background drawables, choosing the set from
 * Const.fr1val, and hands the chosen image to the editor screens through static fields of Const,
 * ColorsView and ColorsView1. onCreate starts a native ad load and an interstitial load, fills
 * movies04 in loadbgs, then builds the frm_ofline adapter over movies04 and the shared native ad
 * list. A tap on an item decodes its drawable at once and records it in itembg and onitem, and the
 * OK button then applies that image or the first one of the set. In frame mode a loaded
 * interstitial is shown first, and the frame is applied once the ad is dismissed or fails to show.
 * The back button and the system back both leave without applying anything.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class innerframeActivity extends AppCompatActivity {

    private RecyclerView m_Recycler2;
    private RecyclerView online_Recycler, online_Recycler1, online_Recycler2;
    private LinearLayout imgBack, imgOk;
    private TextView txtTitle;
    private int mainonlineid;
    private int mainBgId;
    private String mainbgOFfCatname;

    private int mainstickerId;
    private Dialog dialog;
    String ADMOB_AD_UNIT_ID;
    /**
     * Resource id of the last tapped item, read only while onitem is true.
     */
    private int itembg;
    int mNoOfColumns;
    private frm_ofline bg_ofline;
    private newMovie menustckbg;
    AppUtility appUtility;
    AdLoader adLoader2;
    private AdLoader.Builder builder;
    boolean isLoading;
    TextView textad;

    String[] FileNameStringsnm1 = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    int[] FileNameStrings1 = new int[]{R.drawable.v1, R.drawable.v2, R.drawable.v3, R.drawable.v4, R.drawable.v5, R.drawable.v6, R.drawable.v7, R.drawable.v8, R.drawable.v9, R.drawable.v10, R.drawable.v11, R.drawable.v12, R.drawable.v13, R.drawable.v14, R.drawable.v15, R.drawable.v16, R.drawable.v17, R.drawable.v18, R.drawable.v19, R.drawable.v20, R.drawable.v21, R.drawable.v22, R.drawable.v23,};
    int[] FileNameStrings2 = new int[]{R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15, R.drawable.f16, R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20, R.drawable.f21, R.drawable.f22, R.drawable.f23,};
    /**
     * The list actually shown. onCreate points it at FileNameStrings1 (v* backgrounds) or
     * FileNameStrings2 (f* frames), and the OK button compares it by reference with
     * FileNameStrings1 to tell the two modes apart.
     */
    int[] FileNameStrings = new int[]{};

    private String interstiaid;
    private CountDownTimer countDownTimer;
    private long timerMilliseconds1 = 4000;
    final Context context = this;
    private List<Object> mRecyclerViewItems = new ArrayList();
    private List<Object> mRecyclerViewItems1 = new ArrayList();
    private List<Object> mRecyclerViewItems2 = new ArrayList();
    private List<Movie> movies;
    /**
     * Grid items, one newMovie per entry of FileNameStrings, filled by loadbgs; the adapter holds
     * this same list.
     */
    private List<Object> movies04;
    /**
     * Null until a load succeeds, and null again after the ad is dismissed or fails to show; the
     * OK button shows the ad only when this is non-null.
     */
    private InterstitialAd mInterstitialAd;
    private int first = 0;
    private int second = 1;
    private int third = 1;
    private boolean moreimgs1click = false;
    private boolean moreimgs2click = false;
    private boolean moreimgsclick = false;
    /**
     * True once any grid item has been tapped; while false, OK falls back to the first drawable of
     * the set, f1 or v1.
     */
    private boolean  onitem = false;
    private AdRequest adRequest;
    public static int NUMBER_OF_ADS1 = 5;
    public static int NUMBER_OF_ADS2 = 12;
    public static int NUMBER_OF_ADS = 3;
    private String TAG;
    private FrameLayout adds1;
    /**
     * Static, so native ads loaded during earlier openings of this screen stay in the list and
     * each new load adds to it; the adapter receives this list itself, which is why
     * notifyDataSetChanged is enough to show a new ad.
     */
    public static List<NativeAd> mNativeAds2 = new ArrayList<>();
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        window.setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bgoffline);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // Clears the selection, so OK pressed without a tap applies the default drawable.
        onitem = false;
       movies04= new ArrayList<Object>();

        Intent intent = getIntent();
        mainonlineid = intent.getIntExtra("bgcatonineId", 0);
        mainbgOFfCatname = intent.getStringExtra("bgcatname");
        mainBgId = intent.getIntExtra("bgcatId", 0);
        mainstickerId = intent.getIntExtra("bgId", 0);

      // The load callback calls bg_ofline.notifyDataSetChanged(), and bg_ofline is only created by
      // offlinebg_views further down, so the result must arrive after onCreate has finished.
      loadnativeAdnew();

        loadInterstitialAds();

        m_Recycler2 = findViewById(R.id.recycler_view);
        online_Recycler = findViewById(R.id.recycler_view1);

        // Must run before the mode check below, because that check writes to txtTitle, which
        // initComponent looks up.
        initComponent();
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        // A Const.fr1val of 1 lists frames and any other value lists backgrounds. An item tap sets
        // fr1val to 0, so the next opening lists backgrounds unless the caller sets it again.
        if (Const.fr1val == 1) {
            FileNameStrings = FileNameStrings2;
            txtTitle.setText("FRAMES");
        }else
        {
            FileNameStrings = FileNameStrings1;
            txtTitle.setText("BACKGROUNDS");
        }

        // loadbgs has to fill movies04 before offlinebg_views hands that list to the adapter.
        loadbgs();
        offlinebg_views();

        // Replaces the GridLayoutManager set in offlinebg_views, so the grid ends up as two
        // staggered vertical columns.
        StaggeredGridLayoutManager staggeredGridLayoutManagerVertical =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler2.setLayoutManager(staggeredGridLayoutManagerVertical);
        movies = new ArrayList<>();

    }
    /**
     * Each call starts a fresh load. The callback stores the ad on success and clears the
     * reference on failure, so after a failed load OK skips the ad.
     */
    public void loadInterstitialAds() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    void initComponent() {
        appUtility = new AppUtility(this);
        txtTitle = findViewById(R.id.txtTitle);

        imgBack = findViewById(R.id.imgBack);
        // Leaves without applying anything, only clearing Const.bg_select.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.bg_select=false;
                finish();
            }
        });
        imgOk = findViewById(R.id.imgOk);

        imgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Background mode (ColorsView's Backgrounds tool, which sets Const.bgs1val = 1 and
                // fr1val = 0, so the v* set is listed): the tapped background, v1 when none was
                // tapped, goes to the editor. The listed set decides, as bgs1val stays 1 after back.
                if (FileNameStrings == FileNameStrings1) {
                    Const.bg_select = false;
                    addBgItem(onitem ? itembg : R.drawable.v1);
                    return;
                }
                // These global flags are set before any ad is shown; an ad that fails to show
                // applies the frame and closes the screen as with no ad.
                Const.nav = 0;
                Const.bglock = 1;
                Const.frval = 1;
                Const.bg_select = false;
                ColorsView.colorclick = false;
                // Resets the Frames tool of ColorsView1 to its gray icon and text.
                ColorsView1.fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                ColorsView1.fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                // With an ad loaded, applying the frame and finishing happen only in the ad
                // callbacks; without one, the else branch does both straight away.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(innerframeActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was dismissed.");
                            // A new interstitial load is started before the screen finishes.
                            loadInterstitialAds();

                            // With no tap, the frame falls back to f1, decoded here. The identity
                            // Matrix keeps the size, so a 600x800 drawable stays 600x800.
                            if(!onitem) {
                                Const.frames_view = BitmapFactory
                                        .decodeResource(getResources(),
                                                R.drawable.f1);
                                DisplayMetrics newscreen = getResources().getDisplayMetrics();

                                float dpi = newscreen.density;
                                System.out.println("scaleddencity" + newscreen.scaledDensity);
                                Matrix matrix = new Matrix();
                                Const.frames_view = Bitmap.createBitmap(Const.frames_view,
                                        0, 0,
                                        Const.frames_view.getWidth(),
                                        Const.frames_view.getHeight(), matrix, true);
                                ColorsView1.mFrameView.setImageBitmap(Const.frames_view);
                                finish();

                            }else {
                                // After a tap, Const.frames_view already holds the tapped frame,
                                // decoded in the item click handler.
                                ColorsView1.mFrameView.setImageBitmap(Const.frames_view);
                                finish();
                            }


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad failed to show.");
                            showInterstitials();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {

                    if(!onitem) {
                        Const.frames_view = BitmapFactory
                                .decodeResource(getResources(),
                                        R.drawable.f1);
                        DisplayMetrics newscreen = getResources().getDisplayMetrics();

                        float dpi = newscreen.density;
                        System.out.println("scaleddencity" + newscreen.scaledDensity);
                        Matrix matrix = new Matrix();
                        Const.frames_view = Bitmap.createBitmap(Const.frames_view,
                                0, 0,
                                Const.frames_view.getWidth(),
                                Const.frames_view.getHeight(), matrix, true);
                        ColorsView1.mFrameView.setImageBitmap(Const.frames_view);
                        finish();

                    }else {
                        ColorsView1.mFrameView.setImageBitmap(Const.frames_view);
                        finish();
                    }



                }
            }
        });

    }
    /**
     * The three getters return the live lists rather than copies, so a caller that changes them
     * changes this activity's lists.
     */
    public List<Object> getRecyclerViewItems() {
        return mRecyclerViewItems;
    }
    public List<Object> getRecyclerViewItems1() {
        return mRecyclerViewItems1;
    }
    public List<Object> getRecyclerViewItems2() {
        return mRecyclerViewItems2;
    }
    private void loadbgs()
    {
            // Example: in frame mode the loop runs 23 times and gives items with positions 0 to
            // 22, whose two drawable fields both hold R.drawable.f1 through f23.
            for (int count = 0; count < FileNameStrings.length; count = count + 1) {
                int bgid = FileNameStrings[count];
                final int bgimg = FileNameStrings[count];
                final String contdada = "k:asasas ";
                Log.d("contdada " + count, contdada + bgid);
                // The same resource id is passed twice, and the "STICKERS" label is the same for
                // every item.
                menustckbg = new newMovie(count, "STICKERS", bgid, bgimg);
                movies04.add(menustckbg);
            }
        }
    public void offlinebg_views() {
        System.out.println("mainBgId" + mainBgId);
         // The adapter gets the item list and the shared native ad list. initEvent must run after
         // this line, because it registers the click listener on bg_ofline.
         bg_ofline = new frm_ofline(context, movies04,mNativeAds2);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);

        m_Recycler2.setLayoutManager(mLayoutManager);
        m_Recycler2.setAdapter(bg_ofline);
        // setBackground exists only from API 16 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler2.setBackground(null);
        }
        initEvent();

    }



    private void initEvent() {
        // A tap only records and decodes the choice; nothing is applied and the screen stays open
        // until OK.
        bg_ofline.setOnItemClickListener(new frm_ofline.OnRecyclerViewItemClickListener() {


            @Override
            public void onItemClick(View view, int drawableId,int id) {
                itembg = drawableId;
                onitem = true;

                 // Each tap empties the app cache directory before decoding.
                 deleteCache(context);
                 // A tap switches Const.fr1val to 0 for later openings of this screen.
                 Const.fr1val = 0;
                    // The value passed as drawableId is used directly as a drawable resource id, so
                    // the adapter must report the resource id of the tapped item, not its index in
                    // the list.
                    Const.frames_view = BitmapFactory
                            .decodeResource(getResources(),
                                    drawableId);
                DisplayMetrics newscreen = getResources().getDisplayMetrics();

                float dpi = newscreen.density;
                System.out.println("scaleddencity" + newscreen.scaledDensity);
                Matrix matrix = new Matrix();
                // The identity matrix keeps width and height. In background mode the tap still
                // writes Const.frames_view, while addBgItem decodes the background again from
                // itembg.
                Const.frames_view = Bitmap.createBitmap(Const.frames_view,
                        0, 0,
                        Const.frames_view.getWidth(),
                        Const.frames_view.getHeight(), matrix, true);

            }
        });

    }

    /**
     * Shows the ad when one is held, without setting a callback and without finishing; otherwise
     * it applies the frame and closes. When called from the OK button's show-failure callback, the
     * reference is already null, so the else branch runs.
     */
    private void showInterstitials() {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);

            } else {
                if(!onitem) {
                    Const.frames_view = BitmapFactory
                            .decodeResource(getResources(),
                                    R.drawable.f1);
                    DisplayMetrics newscreen = getResources().getDisplayMetrics();

                    float dpi = newscreen.density;
                    System.out.println("scaleddencity" + newscreen.scaledDensity);
                    Matrix matrix = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view,
                            0, 0,
                            Const.frames_view.getWidth(),
                            Const.frames_view.getHeight(), matrix, true);
                    ColorsView1.mFrameView.setImageBitmap(Const.frames_view);
                    finish();

                }else {
                    ColorsView1.mFrameView.setImageBitmap(Const.frames_view);
                    finish();
                }

            }


    }

    /**
     * Works like addBgItem but for frames. It decodes drawableId into Const.frames_view, sets the
     * same flags as OK's frame path, puts the bitmap into ColorsView1.mFrameView, grays the Frames
     * tool and closes, all without an ad.
     */
    private void addBgItem1(int drawableId) {

                deleteCache(context);
                Const.fr1val = 0;
        Const.frames_view = BitmapFactory
                .decodeResource(getResources(),
                        drawableId);
        DisplayMetrics newscreen = getResources().getDisplayMetrics();

        float dpi = newscreen.density;
        System.out.println("scaleddencity" + newscreen.scaledDensity);
        Matrix matrix = new Matrix();
        Const.frames_view = Bitmap.createBitmap(Const.frames_view,
                0, 0,
                Const.frames_view.getWidth(),
                Const.frames_view.getHeight(), matrix, true);


        Const.nav = 0;
        Const.bglock = 1;
        Const.frval = 1;



        ColorsView1.mFrameView.setImageBitmap(Const.frames_view);
        ColorsView.colorclick = false;
        ColorsView1.fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
        ColorsView1.fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
        finish();

    }


    /**
     * Applies a background. It clears Const.bgs1val and decodes drawableId into
     * Const.background_view, then sets Const.nav, bglock and bgval. It shows the bitmap in
     * ColorsView.mBackgroundView, grays the Backgrounds tool and closes the screen.
     */
    private void addBgItem(int drawableId) {
        deleteCache(context);
        Const.bgs1val = 0;
        Const.background_view = BitmapFactory
                .decodeResource(getResources(),
                        drawableId);
        DisplayMetrics newscreen = getResources().getDisplayMetrics();

        float dpi = newscreen.density;
        System.out.println("scaleddencity" + newscreen.scaledDensity);
        Matrix matrix = new Matrix();
        Const.background_view = Bitmap.createBitmap(Const.background_view,
                0, 0,
                Const.background_view.getWidth(),
                Const.background_view.getHeight(), matrix, true);
        Const.nav = 0;
        Const.bglock = 1;
        Const.bgval = 1;
        ColorsView.mBackgroundView.setImageBitmap(Const.background_view);
        ColorsView.colorclick = false;

        ColorsView.sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
        ColorsView.sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
        finish();

    }

    /**
     * Any exception is swallowed, including the null listing that deleteDir dereferences when
     * File.list fails, so cache cleanup never stops the caller.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }
    /**
     * Deletes depth-first, removing children before their directory, and the first failure returns
     * false at once and leaves the rest. On the cache directory, success also removes that
     * directory itself. A null path, or one that is neither a file nor a directory, gives false.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    /**
     * Scales so that the longer side equals maxSize, keeping the aspect ratio and truncating the
     * other side. Example: 2000x1000 with maxSize 500 has ratio 2.0 and becomes 500x250, and
     * 1000x2000 has ratio 0.5 and becomes 250x500. A square takes the else branch and becomes
     * maxSize on both sides.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Only requests finalization and collection; the runtime is free to ignore both.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    /**
     * Same exit as the back button, applying nothing.
     */
    @Override
    public void onBackPressed() {
        Const.bg_select = false;
        finish();
    }
    /**
     * Builds a native ad loader with the R.string.nativeid unit. Each loaded ad is appended to
     * mNativeAds2 and the grid is refreshed, while a failed load only logs and does not retry.
     */
    private void loadnativeAdnew()
    {

        adLoader2 = new AdLoader.Builder(
                this, getString(R.string.nativeid))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.d("MainActivity00", "add10000000: " + mNativeAds2.size());
                        mNativeAds2.add(nativeAd);
                        bg_ofline.notifyDataSetChanged();

                        // isLoading being false means the loader has finished its request, so this
                        // logs the final count.
                        if (!adLoader2.isLoading()) {
                            Log.d("NativeAd", "loaded1111: " + mNativeAds2.size());

                        }
                    }
                }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("NativeAd", "add1error load another.");

                adLoader2.isLoading();
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        adLoader2.loadAd(new AdRequest.Builder().build());
    }

    public static class Utility {
        /**
         * Counts how many 100 dp columns fit the screen width, truncated. Example: 1080 px at
         * density 2.625 is about 411 dp, giving 4; a screen narrower than 100 dp gives 0.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            int noOfColumns = (int) (dpWidth / 100);
            return noOfColumns;
        }
    }

    public static class InternetConnection {
        /**
         * CHECK WHETHER INTERNET CONNECTION IS AVAILABLE OR NOT
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            final NetworkInfo activeNetwork = connMgr
                    .getActiveNetworkInfo();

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
