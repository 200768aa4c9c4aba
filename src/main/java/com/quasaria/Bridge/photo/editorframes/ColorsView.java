/*
 * Holds the state of a photo editing screen and three seek bar listeners that change it as the
 * user drags. Many views and seek bars are public static fields, so other classes can reach the
 * current sticker, text view and editing controls without a reference to the activity.
 * barimgOpacity fades the main photo, barOpacity fades the selected sticker only while stickers
 * exist, and blur redraws the background from Const.background_view unless colorclick is set. The
 * constructor loads a native library before any of the activity's own code runs.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.quasaria.Bridge.photo.editorframes.view.BubbleTextView;
import com.quasaria.Bridge.photo.editorframes.view.StickerView;
import com.quasaria.Bridge.photo.editorframes.view.StickerViewText;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColorsView extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    /**
     * Log tags; TAG is given as a literal string rather than taken from the class name.
     */
    private final String TAG = "MainActivity";
    private final String TAGI = "Interstitial_ad";
    private static final int REQUEST_TAKE_PHOTO = 1;
    /**
     * Starting value for mVoolmode, which is set from this constant when the activity is created.
     */
    private static final int mVoolInt1 = 1;
    private static int[] mVoolstickerlist = {R.drawable.stick01, R.drawable.stick11, R.drawable.stick20};
    private static int[] mVoolbglist1 = {R.drawable.v1, R.drawable.v2, R.drawable.v3, R.drawable.v4, R.drawable.v5,
            R.drawable.v6, R.drawable.v7, R.drawable.v8, R.drawable.v9, R.drawable.v10, R.drawable.v11, R.drawable.v12
            , R.drawable.v13, R.drawable.v14, R.drawable.v15, R.drawable.v16, R.drawable.v17, R.drawable.v18, R.drawable.v19, R.drawable.v20, R.drawable.v21, R.drawable.v22, R.drawable.v23};
    /**
     * Parallel to mVoolstNumlist: both arrays have six entries, so index i pairs a category name
     * with the number at the same position.
     */
    private static String[] mVoolnames = {"Animals", "Comic", "Carnival", "Photo Booth", "Smiley", "Women Hair"};
    private static int[] mVoolstNumlist = {71, 95, 91, 92, 93, 94};
    private static final int REQU_ACCOUNT = 112;
    /**
     * Static fields like these outlive a single activity instance and are shared by every
     * instance, so they keep pointing at the views of whichever screen last assigned them.
     */
    public static BubbleTextView mCurrentEditTextView;
    public static ImageView mVoolImg1;
    public static ScrollView mVoolblurbar;
    public static LinearLayout seek;
    public static RelativeLayout seekbarlayout;
    public static RelativeLayout seekbarlayout1;
    public static SeekBar simgbright1, simgsature1, simghue1, simgcontrast1;
    /**
     * Static native ad list, shared across activity instances like the static views.
     */
    public static List<NativeAd> mNativeAds2 = new ArrayList<>();
    public static TextView sTextTv;
    public static ImageView sTextIv;
    /**
     * Static flag that starts true; as a static it keeps its value when the activity is recreated.
     */
    public static boolean alreadyuse = true;
    static int mVoolheight;
    static int mVoolwidth;
    public int contrast;
    public int satur;
    public int hueint;
    public int svalue;
    private TextView txtTitle;
    private LinearLayout imgBack;
    private boolean cam_select, sticker_select, dialog, colorbg_select, close_select;
    private int currentBackgroundColor = -1;
    AlertDialog.Builder mVoolalert;
    private List<NativeAd> mNativeAdsBg = new ArrayList<>();
    boolean imagesaved = false;
    String title;
    String[] strArr;
    String[] strArr1;
    private List<Object> movies04 = new ArrayList<>();
    private List<NativeAd> mNativeAds04 = new ArrayList<>();
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private List<Object> mRecyclerViewItemscat = new ArrayList<>();
    private List<NativeAd> mNativeAds = new ArrayList<>();
    RecyclerView m_Recycler1, m_Recycler2;
    private List<NativeAd> mNativeOwnbg = new ArrayList<>();
    private newMovie1 menustck;
    private newstickrcat menustckcat;
    public static Dialog mBgName_online, mBgName_online1;
    private WallpaperManager mVoolWManager;
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    /**
     * Gesture transform state: scale starts at 1 (no zoom), rotation and focus at 0, and mAlpha at
     * 255, the top of the 0 to 255 alpha range, meaning fully opaque.
     */
    private int mImageWidth, mImageHeight;
    private Matrix mMatrix = new Matrix();
    private float mScaleFactor = 1.f;
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    private int mAlpha = 255;
    public static ImageView sAdjustIv;
    public static TextView sAdjustTv;
    public static ImageView sEffectsIv;
    public static TextView sEffectsTv;
    public static ImageView sSaturationIv;
    public static TextView sSaturationTv;
    public static ImageView sBrightIv;
    public static TextView sBrightTv;
    public static ImageView sContrastIv;
    public static TextView sContrastTv;
    public static ImageView sHueIv;
    public static TextView sHueTv;
    public static ImageView sDuplicateIv;
    public static TextView sDuplicateTv;
    public static ImageView sBackIv;
    public static TextView sBackTv;
    public static ImageView sSaveIv;
    public static TextView sSaveTv;
    public static ImageView sBgColorIv;
    public static TextView sBgColorTv;
    public static ImageView sCutIv;
    public static TextView sCutTv;
    public static ImageView sOverlayIv;
    public static TextView sOverlayTv;
    public static ImageView sSetWallIv;
    public static TextView sSetWallTv;
    public static ImageView sEraserIv;
    public static TextView sEraserTv;
    public static ImageView sFlipIv;
    public static TextView sFlipTv;
    public static ImageView sFiltersIv, sStickersIv, sBgroundsIv;
    public static TextView sFiltersTv, sStickersTv, sBgroundsTv;
    int alpha, blurimg;
    /**
     * Six category labels, the same count as mVoolnames, though three of the labels differ.
     */
    ArrayList<String> offlist = new ArrayList<String>(Arrays.asList("Hair", "Birds", "Love", "Photo Booth", "Smiley", "Women Hair"));
    /**
     * Thirty labels that repeat "1" to "10" three times, one for each entry of FileNameStick1, so
     * index i labels sticker i.
     */
    String[] FileNameStringsnames = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "10", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    int[] FileNameStick1 = {R.drawable.stick01, R.drawable.stick02, R.drawable.stick03, R.drawable.stick04,
            R.drawable.stick05, R.drawable.stick06, R.drawable.stick07, R.drawable.stick08, R.drawable.stick09,
            R.drawable.stick10, R.drawable.stick11, R.drawable.stick12, R.drawable.stick13, R.drawable.stick14,
            R.drawable.stick15, R.drawable.stick16, R.drawable.stick17, R.drawable.stick18, R.drawable.stick19,
            R.drawable.stick20, R.drawable.stick21, R.drawable.stick22, R.drawable.stick23, R.drawable.stick24,
            R.drawable.stick25, R.drawable.stick26, R.drawable.stick27, R.drawable.stick28, R.drawable.stick29,
            R.drawable.stick30};
    private List<Object> moflineItems = new ArrayList<>();
    private List<Object> mownItems = new ArrayList<>();
    private int ColorAh1 = -1;
    private Bitmap blurred;
    private sts_ofline1 stadapter;
    private RecyclerView online_Recyclest;
    AdLoader.Builder builder;
    FrameLayout adds1;
    private RecyclerView m_Recycler5;
    private int stcat;
    private LinearLayout cut, setwal, flip, erase, share, save, text, close, colorbg, duplicate;
    private LinearLayout help;
    private boolean onitem = false;
    private ZoomMultiTouchListener zt;
    AdLoader adLoader2;
    public static final int StCat_OF_ADS = 6;
    private LinearLayout mAddphoto, mFilters, bgs, mOverlays, mEffects, stilock;
    private ViewGroup vg;
    private Bitmap myBitmap, newbit, stickbitmap, setwall;
    private RadioButton radioButtonphoto;
    private RadioButton radioButtonsticker;
    private RadioGroup radioGroup;
    private Bitmap mextrasticker;
    private Bitmap bitmapTask;
    private newitem menuItem;
    private RelativeLayout mRelAllDraw;
    private Dialog mVooldialg1;
    private Dialog dialog1;
    private Bitmap mVoolBmp1, mVool_fr, mVoolsticker;
    /**
     * Static lists of views; barOpacityOnSeekBarChangeListener treats an empty mViews as having no
     * stickers to fade.
     */
    public static ArrayList<View> mViews, tViews;
    public static FrameLayout frametest;
    private RelativeLayout mVoolRelimg;
    public static ScrollView mVoolfadebar, mVoolimgfadebar;
    public static ImageView mVoollock, mVoolbglock, mVoolImage;
    private LinearLayout stickers, first;
    private LinearLayout bgs1;
    public static LinearLayout bgslock;
    private LinearLayout lineartest;
    private LinearLayout st1, st2, st3, st4, st5, st6;
    public static StickerView mCurrentView;
    public static StickerViewText tCurrentView, tCurrentTextView;
    private FrameLayout banerad;
    private FrameLayout adContainerView;
    private AdView adView;
    private AdRequest adRequest;
    private String ADMOB_AD_UNIT_ID;
    public static SeekBar blur, barimgOpacity, barOpacity;
    /**
     * Mode begins at mVoolInt1, which is 1.
     */
    private int mVoolmode = mVoolInt1;
    public static HorizontalScrollView bglist;
    private HorizontalScrollView startmenu;
    File file;
    Uri uri;
    String image;
    String stickertitle;
    private TextView adtextEf1;
    private boolean stickuse = true;
    /**
     * When true, the blur listener keeps its bar at 0 and asks for a background instead of
     * blurring.
     */
    public static boolean colorclick = false;
    private TextView adTextStart;
    private LinearLayout adjust;
    private HorizontalScrollView efflist;
    private LinearLayout nonet;
    private Animation mVoolAnim;
    ImageView imageView;
    int mNoOfColumns;
    int framelock = 0;
    int scrollX;
    int mVoolBarHeight;
    int mVoolStatusBarHeight;
    LinearLayout sbright, scontrast, shue, ssature;
    LinearLayout slseekb, slseekc, slseekh, slseeks;
    private MoveGestureDetector mMoveDetector;
    private RotateGestureDetector mRotateDetector;
    private android.view.ScaleGestureDetector mScaleDetector;
    private ShoveGestureDetector mShoveDetector;
    private List<Object> bgcatList;
    private List<Object> mRecyclerViewownbg;
    private List<Object> movies2;
    private List<NativeAd> mNativeStAds = new ArrayList<>();
    private int NUMBER_OF_ADS04 = 10;
    private int NUMBER_OF_ADS2 = 3;
    private int NUMBER_OF_ADSbg2 = 4;
    private int offlineadinner = 1;
    private CountDownTimer countDownTimer;
    /**
     * 4000 milliseconds, so a countdown built from this value runs for four seconds.
     */
    private long timerMilliseconds1 = 4000;
    private InterstitialAd interstitialAdS;
    private String interstiaid;
    private InterstitialAd interstitialAd;
    ProgressDialog mVoolringPro;
    ProgressDialog progressDialog;
    /**
     * Maps bar progress to the alpha of mVoolImg1 in reverse, so dragging right makes the photo
     * more transparent.
     */
    SeekBar.OnSeekBarChangeListener barimgOpacityOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // Reads progress from the static barimgOpacity instead of the i argument; the two
            // agree only while this listener is attached to that same bar.
            alpha = ColorsView.barimgOpacity.getProgress();
            // Opacity is 1 minus the fraction of the bar filled: with a max of 100 and progress
            // 25, a is 1 - 0.25 = 0.75.
            float a = 1.0f - (float) alpha / ColorsView.barimgOpacity.getMax();
            System.out.println("alpha" + a);

            // At full progress a is exactly 0, which skips setAlpha, so the photo keeps the last
            // nonzero alpha it was given.
            if (a != 0.0) {

                mVoolImg1.setAlpha(a);

            }
            System.out.println("aaa" + "img" + mVoolImg1.getAlpha());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    /**
     * Fades the sticker held in mCurrentView, and only while mViews holds at least one view.
     */
    SeekBar.OnSeekBarChangeListener barOpacityOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int val, boolean b) {
            alpha = ColorsView.barOpacity.getProgress();
            // Same reverse mapping as the photo bar: progress 40 of max 100 gives alpha 0.6.
            float a = 1.0f - (float) alpha / ColorsView.barOpacity.getMax();
            // With no views in mViews there is nothing to fade, so the bar is pushed back to 0
            // rather than left at a position that matches no sticker.
            if (mViews.size() != 0) {
                if (a != 0.0) {
                    System.out.println("alpha" + a);
                    // Only the sticker currently referenced by the static mCurrentView changes;
                    // other stickers in mViews keep their own alpha.
                    ColorsView.mCurrentView.setAlpha(a);
                    System.out.println("aaa" + ColorsView.mCurrentView.getAlpha());
                }
            } else {
                ColorsView.barOpacity.setProgress(0);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The message is shown on release rather than on every change, so a drag with no
            // stickers produces one toast.
            if (mViews.size() == 0) {
                ColorsView.barOpacity.setProgress(0);
                Toast.makeText(ColorsView.this, "Add Stickers", Toast.LENGTH_SHORT).show();
            }


        }
    };

    /**
     * Redraws the background blurred at the bar's progress, or holds the bar at 0 while colorclick
     * is set.
     */
    SeekBar.OnSeekBarChangeListener blurOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int val, boolean b) {
            if (!colorclick) {
                // Each change blurs Const.background_view rather than the previous result, so
                // moving the bar from 10 back to 5 gives a blur of 5, not a blur layered on top of
                // 10.
                if (Const.background_view != null) {
                    int nIntensity = blur.getProgress();
                    // API 17 is the level at which RenderScript's ScriptIntrinsicBlur became
                    // available, so older releases take the fastblur path.
                    if (Build.VERSION.SDK_INT >= 17) {
                        blurred = createBitmap_ScriptIntrinsicBlur(Const.background_view, nIntensity);
                    } else {
                        // Blur with fastblur on older devices
                        blurred = fastblur(Const.background_view, nIntensity);
                    }

                    // Logs each intensity at error level, so every bar movement writes one entry.
                    Log.e("seek......", "" + nIntensity);
                    // The blurred bitmap replaces the image of the static mVoolImage; blurred
                    // keeps the latest result.
                    mVoolImage.setImageBitmap(blurred);
                }
            } else if (colorclick) {
                // In color mode any movement snaps the bar back to 0, so no blur level is stored
                // while a plain color is in use.
                blur.setProgress(0);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Checked on release so the toast appears once per drag in color mode, while
            // onProgressChanged keeps resetting the bar during the drag.
            if (colorclick) {
                blur.setProgress(0);
                Toast.makeText(ColorsView.this, "Add Background", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * The library loads every time an instance is constructed; System.loadLibrary does nothing
     * more when the same library is already loaded by the same class loader.
     */
    public ColorsView() {
        // Native library used for the image filters
        System.loadLibrary("NativeImageProcessor");
    }
}
