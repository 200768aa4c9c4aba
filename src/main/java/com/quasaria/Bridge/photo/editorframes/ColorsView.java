/*
 * Holds the state of a photo editing screen and three seek bar listeners that change it as the
 * user drags. Many views and seek bars are public static fields, so other classes can reach the
 * current sticker, text view and editing controls without a reference to the activity.
 * barimgOpacity fades the main photo, barOpacity fades the selected sticker only while stickers
 * exist, and blur redraws the background from Const.background_view unless colorclick is set. The
 * constructor loads a native library before any of the activity's own code runs.
 */
/*
 * Runs the main photo-editing screen, where a foreground photo (mPhotoView) sits over a background
 * image (mBackgroundView) inside a drawing layout, with stickers and text on top. Every action goes
 * through a horizontal tool menu. Each tap highlights its own icon, greys the others and takes
 * stickers and text out of edit mode. The tap then either toggles a slider panel, changes the
 * background in place, or stores a snapshot bitmap in a Const field and starts another activity.
 * Bitmaps and one-shot flags pass between screens through Const, so a snapshot must always be
 * stored before its activity is started. Ad loading and permission checks start in onCreate, and
 * an interstitial may show between saving and the share screen.
 */
/*
 * An Android photo-editor screen that owns a toolbar of icon and label pairs, two interstitial ad
 * slots, a grayscale tint filter and a full-screen sticker picker dialog. Pressing back restores
 * every toolbar icon and label to its default look, hides the slider panels and takes the current
 * sticker and text views out of edit mode. If the image is unsaved, it then asks whether to save,
 * discard or stay. Saving captures the `first` layout as a bitmap into `Const.bmp_view` before
 * finishing. Much of the state is static or lives in `Const`, so it is shared beyond any one
 * instance of this activity.
 */
/*
 * Runs a photo-compositing screen: a background image or colour in mBackgroundView, a main photo in
 * mPhotoView, and StickerView layers stacked in vg and tracked in the static list mViews, with
 * mCurrentView as the sticker being edited. Stickers come from drawable ids (after an interstitial
 * ad when one is loaded), from bitmaps, or from a path passed to getBitmapFromURL. Camera and
 * gallery picks go through a permission check, then onActivityResult stores the picked URI in
 * Const and starts BgCrop1. A later result code of 888 brings Const.bmp_view back into mPhotoView.
 * Finished work can be saved through MediaStore or set as the wallpaper.
 */
/*
 * Holds an editor screen's sticker selection, image blurring, saving, permissions, ads and gesture
 * state. Image and text stickers share one selection through two static fields, and the two
 * setCurrentEdit overloads plus the text sticker's onEdit callback keep at most one sticker in
 * edit mode. dailogart2 opens the text input dialog, then builds and selects a text sticker in
 * frametest a moment later. imgsave and myTask both capture a layout's drawing cache as a bitmap.
 * The nested gesture listeners only update the scale, rotation, focus and alpha fields, clamping
 * scale and alpha.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import androidx.core.content.ContextCompat;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.quasaria.Bridge.photo.editorframes.activities.ShareNewActivity;
import com.quasaria.Bridge.photo.editorframes.adapter.ColorFilterGenerator;
import android.view.WindowManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import com.quasaria.Bridge.photo.editorframes.activities.BgCrop1;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.Display;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.quasaria.Bridge.photo.editorframes.view.BubbleInputDialog;
import com.quasaria.Bridge.photo.editorframes.view.StickerTextView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Most widgets are public static fields, so other classes can reach them without a reference to
 * the activity. They always point at the views of the instance whose onCreate ran last.
 */
/**
 * The toolbar views, slider layouts and current sticker and text views are static fields. Every
 * instance of this activity, and any code that reads them, sees the last values assigned, and
 * `onBackPressed` relies on all of them being non-null.
 */
/**
 * The public static fields belong to the class, not to one activity instance, so they keep their
 * values across instances and any class of the app can reach them.
 */
public class ColorsView extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    /**
     * Log tags; TAG is given as a literal string rather than taken from the class name.
     */
    private final String TAG = "MainActivity";
    private final String TAGI = "Interstitial_ad";
    private static final int REQUEST_TAKE_PHOTO = 1;
    /**
     * Starting value for mMode, which is set from this constant when the activity is created.
     */
    private static final int INITIAL_MODE = 1;
    private static int[] mStickerList = {R.drawable.stick01, R.drawable.stick11, R.drawable.stick20};
    private static int[] mBackgroundList = {R.drawable.v1, R.drawable.v2, R.drawable.v3, R.drawable.v4, R.drawable.v5,
            R.drawable.v6, R.drawable.v7, R.drawable.v8, R.drawable.v9, R.drawable.v10, R.drawable.v11, R.drawable.v12
            , R.drawable.v13, R.drawable.v14, R.drawable.v15, R.drawable.v16, R.drawable.v17, R.drawable.v18, R.drawable.v19, R.drawable.v20, R.drawable.v21, R.drawable.v22, R.drawable.v23};
    /**
     * Parallel to mStickerCategoryIds: both arrays have six entries, so index i pairs a category name
     * with the number at the same position.
     */
    private static String[] mCategoryNames = {"Animals", "Comic", "Carnival", "Photo Booth", "Smiley", "Women Hair"};
    private static int[] mStickerCategoryIds = {71, 95, 91, 92, 93, 94};
    private static final int REQU_ACCOUNT = 112;
    /**
     * Static fields like these outlive a single activity instance and are shared by every
     * instance, so they keep pointing at the views of whichever screen last assigned them.
     */
    public static BubbleTextView mCurrentEditTextView;
    /**
     * Foreground photo view. It carries the color filter built from the four adjustment sliders,
     * and the erase tool captures it.
     */
    public static ImageView mPhotoView;
    public static ScrollView mBlurBar;
    /**
     * Container bound from the seek id; kept static so outside code can reach it.
     */
    public static LinearLayout seek;
    /**
     * seekbarlayout is one slider panel and seekbarlayout1 is the adjust panel that only the
     * adjust button opens; every other tool closes both.
     */
    public static RelativeLayout seekbarlayout;
    public static RelativeLayout seekbarlayout1;
    /**
     * Brightness, contrast, saturation and hue sliders for the foreground photo. Each of their
     * listeners rebuilds the full color filter.
     */
    public static SeekBar simgbright1, simgsature1, simghue1, simgcontrast1;
    /**
     * Static native ad list, shared across activity instances like the static views.
     */
    /**
     * A static, initially empty list that `offlinegallery1` hands to the `sts_ofline1` adapter
     * together with the sticker items.
     */
    /**
     * Static, so native ads loaded by any instance accumulate in one list for the life of the
     * process.
     */
    public static List<NativeAd> mNativeAds2 = new ArrayList<>();
    public static TextView sTextTv;
    public static ImageView sTextIv;
    /**
     * Static flag that starts true; as a static it keeps its value when the activity is recreated.
     */
    public static boolean alreadyuse = true;
    /**
     * Screen height and width in pixels, read from the display metrics in onCreate and used to
     * place the image focus point.
     */
    static int mScreenHeight;
    static int mScreenWidth;
    /**
     * Last progress of the contrast, saturation and hue sliders. Brightness is not stored here;
     * the listeners read simgbright1 directly, so the full filter can be rebuilt whenever any one
     * slider moves.
     */
    public int contrast;
    public int satur;
    public int hueint;
    public int svalue;
    private TextView txtTitle;
    private LinearLayout imgBack;
    /**
     * Guard for the add-photo dialog. It is set when the dialog opens and cleared by the camera
     * choice, the gallery choice and dismissal, so one tap yields one dialog.
     */
    /**
     * Guard for the exit prompt. It is set when back/close is tapped and cleared by every path out
     * of the prompt.
     */
    /**
     * One-shot guard for the sticker menu. It is set on the first tap and cleared only at the
     * start of onCreate.
     */
    /**
     * A re-entry guard for `onBackPressed`. It is set to true on entry and cleared again by each
     * dialog button and by the dialog's dismiss listener.
     */
    /**
     * Cleared on every path that closes the sticker dialog.
     */
    private boolean cam_select, sticker_select, dialog, colorbg_select, close_select;
    /**
     * Color the picker opens with. White (-1) until changeBackgroundColor keeps the chosen one.
     */
    private int currentBackgroundColor = -1;
    AlertDialog.Builder mAlertBuilder;
    private List<NativeAd> mNativeAdsBg = new ArrayList<>();
    /**
     * When false, the back/close tool shows the save prompt; the No path sets it false again.
     */
    /**
     * While this is true, pressing back shows no save dialog.
     */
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
    /**
     * Holder reused for each sticker entry built in the sticker loop. Every entry added to the
     * list is a new object even though the field is reused.
     */
    private newMovie1 menustck;
    private newstickrcat menustckcat;
    public static Dialog mBgName_online, mBgName_online1;
    private WallpaperManager mWallpaperManager;
    /**
     * List of sticker entries. It is cleared and refilled every time the sticker menu opens, then
     * handed to offlinegallery1.
     */
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    /**
     * Gesture transform state: scale starts at 1 (no zoom), rotation and focus at 0, and mAlpha at
     * 255, the top of the 0 to 255 alpha range, meaning fully opaque.
     */
    private int mImageWidth, mImageHeight;
    /**
     * Placement of the foreground image. onCreate scales it about the origin, then translates it
     * so the scaled image's center falls on (mFocusX, mFocusY).
     */
    private Matrix mMatrix = new Matrix();
    /**
     * Gesture state written by the nested listeners: scale stays within 0.1 to 10 and alpha within
     * 0 to 255.
     */
    private float mScaleFactor = 1.f;
    private float mRotationDegrees = 0.f;
    /**
     * Point on which the image center is placed, computed in onCreate from the screen size.
     */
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
     * Six category labels, the same count as mCategoryNames, though three of the labels differ.
     */
    ArrayList<String> offlist = new ArrayList<String>(Arrays.asList("Hair", "Birds", "Love", "Photo Booth", "Smiley", "Women Hair"));
    /**
     * Thirty labels that repeat "1" to "10" three times, one for each entry of FileNameStick1, so
     * index i labels sticker i.
     */
    /**
     * Parallel arrays for the sticker menu. Entry i takes its title from FileNameStringsnames[i]
     * and its id from FileNameStick1[i], so the names array must be at least as long as the ids
     * array.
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
    /**
     * Must be non-null before `loadImagesown` runs, because that method appends to it without
     * creating it.
     */
    private List<Object> mownItems = new ArrayList<>();
    private int mBackgroundColor = -1;
    private Bitmap blurred;
    private sts_ofline1 stadapter;
    private RecyclerView online_Recyclest;
    AdLoader.Builder builder;
    FrameLayout adds1;
    private RecyclerView m_Recycler5;
    private int stcat;
    private LinearLayout cut, setwal, flip, erase, share, save, text, close, colorbg, duplicate;
    private LinearLayout help;
    /**
     * Stays false until an adapter item is clicked; addStickerofline then uses the fallback
     * drawable stick01 instead of the given id.
     */
    private boolean onitem = false;
    private ZoomMultiTouchListener zt;
    AdLoader adLoader2;
    public static final int StCat_OF_ADS = 6;
    private LinearLayout mAddphoto, mFilters, bgs, mOverlays, mEffects, stilock;
    /**
     * Container that receives every sticker view created in this class.
     */
    private ViewGroup vg;
    private Bitmap myBitmap, newbit, stickbitmap, setwall;
    private RadioButton radioButtonphoto;
    private RadioButton radioButtonsticker;
    private RadioGroup radioGroup;
    private Bitmap mextrasticker;
    private Bitmap bitmapTask;
    private newitem menuItem;
    private RelativeLayout mRelAllDraw;
    private Dialog mStickerDialog;
    /**
     * Add-photo dialog, kept in a field so its camera and gallery listeners are set on the same
     * instance that is shown.
     */
    private Dialog dialog1;
    private Bitmap mSavedBitmap, mBackgroundBitmap, mStickerBitmap;
    /**
     * Static lists of views; barOpacityOnSeekBarChangeListener treats an empty mViews as having no
     * stickers to fade.
     */
    /**
     * Recreated as an empty list in every onCreate; because it is static, a list left by an
     * earlier instance is replaced rather than extended.
     */
    /**
     * Holds stickers in stacking order; onTop moves a sticker to the end, so the last element
     * counts as the top one.
     */
    public static ArrayList<View> mViews, tViews;
    /**
     * Canvas frame bound from vg_canvas; it is static so it stays reachable from outside the
     * instance.
     */
    /**
     * Static container that text stickers are added to; dailogart2 requires it to be assigned
     * before its delayed runnable fires.
     */
    public static FrameLayout frametest;
    private RelativeLayout mImageLayout;
    public static ScrollView mFadeBar, mImageFadeBar;
    /**
     * Background image view. Tapping it clears sticker and text editing and greys all tools, and
     * the flip tool mirrors its bitmap.
     */
    public static ImageView mLock, mBgLock, mBackgroundView;
    /**
     * The layout whose drawing cache becomes the saved image when Yes is pressed in the exit
     * dialog.
     */
    private LinearLayout stickers, first;
    private LinearLayout bgs1;
    public static LinearLayout bgslock;
    private LinearLayout lineartest;
    private LinearLayout st1, st2, st3, st4, st5, st6;
    /**
     * Sticker that was last put into edit mode. Nearly every handler calls setInEdit(false) on it
     * when it is non-null, so changing tools always ends sticker editing first.
     */
    /**
     * Every sticker's onEdit calls setInEdit on this field without a null check, so it must hold a
     * sticker before any onEdit callback fires.
     */
    /**
     * Image sticker currently in edit mode, shared through a static field so the dialog callbacks
     * can reach it without an activity reference.
     */
    public static StickerView mCurrentView;
    /**
     * Text sticker that was last edited. Handlers end its editing and also hide its controls,
     * which plain stickers do not need.
     */
    public static StickerViewText tCurrentView, tCurrentTextView;
    private FrameLayout banerad;
    private FrameLayout adContainerView;
    private AdView adView;
    private AdRequest adRequest;
    private String ADMOB_AD_UNIT_ID;
    /**
     * Opacity slider bound in onCreate; its starting progress is copied into alpha before its
     * change listener is attached.
     */
    /**
     * Blur slider; the color picker's OK button sets it back to 0, which also notifies its change
     * listener if the progress was not already 0.
     */
    /**
     * Set back to 0 each time a drawable sticker is added, so a new sticker starts with the bar at
     * its minimum.
     */
    public static SeekBar blur, barimgOpacity, barOpacity;
    /**
     * Mode begins at INITIAL_MODE, which is 1.
     */
    private int mMode = INITIAL_MODE;
    /**
     * Background list panel; the sticker, adjust, effects, overlay and filter handlers hide it so
     * it never stays open under another tool.
     */
    public static HorizontalScrollView bglist;
    /**
     * Horizontal tool menu that every handler scrolls to center the tapped button.
     */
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
    /**
     * Set true when a color is accepted in the picker and false when the backgrounds screen opens.
     * It records whether a solid color or a picture background was chosen last.
     */
    public static boolean colorclick = false;
    private TextView adTextStart;
    private LinearLayout adjust;
    private HorizontalScrollView efflist;
    private LinearLayout nonet;
    private Animation mScaleAnimation;
    ImageView imageView;
    int mNoOfColumns;
    int framelock = 0;
    /**
     * Scratch scroll offset shared by all tool handlers. Each handler recomputes it from its own
     * button before scrolling startmenu, so no value carries over between taps.
     */
    int scrollX;
    int mBarHeight;
    int mStatusBarHeight;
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
    /**
     * Reset to 0 each time the sticker dialog opens.
     */
    private int offlineadinner = 1;
    private CountDownTimer countDownTimer;
    /**
     * 4000 milliseconds, so a countdown built from this value runs for four seconds.
     */
    private long timerMilliseconds1 = 4000;
    /**
     * Filled asynchronously by `loadInterstitialAds` and reset to null on failure, independently
     * of `interstitialAd`.
     */
    private InterstitialAd interstitialAdS;
    private String interstiaid;
    /**
     * Loaded interstitial, or null when none is ready. The save handler branches on this: it shows
     * the ad first when one is loaded and goes straight to sharing when it is null.
     */
    /**
     * Filled asynchronously by `loadInterstitialAd`. It is reset to null when a load fails, so
     * callers must expect null.
     */
    private InterstitialAd interstitialAd;
    ProgressDialog mProgressDialog;
    ProgressDialog progressDialog;
    /**
     * Maps bar progress to the alpha of mPhotoView in reverse, so dragging right makes the photo
     * more transparent.
     */
    /**
     * Change listener for the image-opacity slider, attached to barimgOpacity near the end of
     * onCreate.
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

                mPhotoView.setAlpha(a);

            }
            System.out.println("aaa" + "img" + mPhotoView.getAlpha());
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
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        blurred = createBitmap_ScriptIntrinsicBlur(Const.background_view, nIntensity);
                    } else {
                        // Blur with fastblur on older devices
                        blurred = fastblur(Const.background_view, nIntensity);
                    }

                    // Logs each intensity at error level, so every bar movement writes one entry.
                    Log.e("seek......", "" + nIntensity);
                    // The blurred bitmap replaces the image of the static mBackgroundView; blurred
                    // keeps the latest result.
                    mBackgroundView.setImageBitmap(blurred);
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

    /**
     * Builds the whole editor in one pass: reset the selection flags, bind the views, start ads
     * and permission checks, wire every tool, then load shared bitmaps and one-shot flags from
     * Const. The handlers run later, on taps, but they read the fields bound here, so every view
     * they touch must be found in this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView inflates R.layout.start; every findViewById below returns null if it runs
        // before this.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        // All tool flags start false, so each one-shot tool can open once per creation. Tool
        // handlers set their flag on the first tap and ignore taps while it stays true; some flags
        // live in Const and some on the instance.
        Const.text_select = false;
        Const.bg_select = false;
        Const.effect_select = false;
        Const.filter_select = false;
        Const.overlay_select = false;
        sticker_select = false;
        Const.save_select = false;
        close_select = false;
        cam_select = false;
        // The editor opens on Const.background_view, a picture, so no colour background holds the blur.
        colorclick = false;
        // Keeps the incoming photo so the exit prompt's No path can restore Const.bmp_view after
        // later tools have replaced it.
        Const.tempbitmap = Const.bmp_view;
        // The tool icons are bound before any handler is set. Every handler repaints all of them,
        // so a missing id here would fail on the first tap of any tool.
        sBackIv = findViewById(R.id.sBackIV);
        frametest = findViewById(R.id.vg_canvas);

        simgbright1 = findViewById(R.id.imgbright);
        simgcontrast1 = findViewById(R.id.imgcontrast);
        simgsature1 = findViewById(R.id.imgsatur);
        simghue1 = findViewById(R.id.imghue);
        sbright = findViewById(R.id.bright);
        scontrast = findViewById(R.id.contrast);
        ssature = findViewById(R.id.satur);
        shue = findViewById(R.id.hue);
        mAddphoto = findViewById(R.id.own);
        slseekb = findViewById(R.id.lseekb);
        slseekc = findViewById(R.id.lseekc);
        slseeks = findViewById(R.id.lseeks);
        slseekh = findViewById(R.id.lseekh);

        // The remaining tool icons follow, one per menu entry, matching the labels bound next.
        sEraserIv = findViewById(R.id.sEraseIV);
        sCutIv = findViewById(R.id.sCutIV);
        sBgroundsIv = findViewById(R.id.sBackgroundIV);
        sBrightIv = findViewById(R.id.sBrightIV);
        sContrastIv = findViewById(R.id.sContrastIV);
        sSaturationIv = findViewById(R.id.sSaturIV);
        sHueIv = findViewById(R.id.sHueIV);
        sBgColorIv = findViewById(R.id.sBgColorIV);
        sFlipIv = findViewById(R.id.sFlipIV);
        sAdjustIv = findViewById(R.id.sAdjustIV);
        sSaveIv = findViewById(R.id.sSaveIV);
        sSetWallIv = findViewById(R.id.sSetWallIV);

        sStickersIv = findViewById(R.id.sStickersIV);
        sDuplicateIv = findViewById(R.id.sDuplicateIV);
        sTextIv = findViewById(R.id.sTextIV);
        sEffectsIv = findViewById(R.id.sEffectsIV);
        sFiltersIv = findViewById(R.id.sFiltersIV);
        sOverlayIv = findViewById(R.id.sOverlayIV);


        // Labels for each tool. Handlers give the active tool btntextcolor2 and every other label
        // graytextcolor.
        sBackTv = findViewById(R.id.sBackTV);
        sEraserTv = findViewById(R.id.sEraseTV);
        sCutTv = findViewById(R.id.sCutTV);
        sEffectsTv = findViewById(R.id.sEffectsTV);
        sBgroundsTv = findViewById(R.id.sBackgroundTV);
        sBgColorTv = findViewById(R.id.sBgColorTV);
        sFlipTv = findViewById(R.id.sFlipTV);
        sAdjustTv = findViewById(R.id.sAdjustTV);
        sBrightTv = findViewById(R.id.sBrightTV);
        sContrastTv = findViewById(R.id.sContrastTV);
        sSaturationTv = findViewById(R.id.sSaturTV);
        sHueTv = findViewById(R.id.sHueTV);
        sSaveTv = findViewById(R.id.sSaveTV);
        sSetWallTv = findViewById(R.id.sSetWallTV);
        sStickersTv = findViewById(R.id.sStickersTV);
        sDuplicateTv = findViewById(R.id.sDuplicateTV);
        sTextTv = findViewById(R.id.sTextTV);
        sFiltersTv = findViewById(R.id.sFiltersTV);
        sOverlayTv = findViewById(R.id.sOverlayTV);

        // Startup work runs in this order: the own-photo list, then ads, then permissions.
        loadImagesown();
        loadnativeAdnew();
        loadInterstitialAd();

        loadInterstitialAds();
        requestAppPermissions();
        // Runtime permissions exist only from API 23 (M), so the check and request happen only on
        // those versions. On older versions nothing more is asked here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                Log.d("Permision granted", "permissioon granted");
            } else {
                requestPermission();
            }
        }
        // Cache and memory cleanup runs once at start and again in most tool handlers before
        // bitmap-heavy work.
        deleteCache(this);
        freeMemory();
        // The native ad unit id comes from string resources and seeds the AdLoader.Builder kept in
        // builder.
        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
        builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);

        first = findViewById(R.id.first);
        mRelAllDraw = findViewById(R.id.relAllDraw);
        adtextEf1 = findViewById(R.id.adtextEf1);
        adContainerView = findViewById(R.id.adView_container_eff1);


        // The banner is created in code, given its unit id from resources and added to its
        // container before loadBanner requests an ad.
        adView = new AdView(ColorsView.this);
        adView.setAdUnitId(getString(R.string.bannerid));
        adContainerView.addView(adView);
        loadBanner();

        // Status bar height in pixels, kept for layout use.
        mStatusBarHeight = getStatusBarHeight();
        DisplayMetrics metrics = new DisplayMetrics();

        // Width and height of the default display in pixels. For example, a 1080 x 2400 screen
        // gives mScreenWidth 1080 and mScreenHeight 2400.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        Log.d("mScreenWidth" + mScreenWidth, "mScreenHeight" + mScreenHeight);

        movies2 = new ArrayList<Object>();
        bgcatList = new ArrayList<Object>();
        mRecyclerViewownbg = new ArrayList<Object>();

        getWindowManager().getDefaultDisplay();
        // The focus point is the horizontal center and the height divided by 2.4. For a 1080 x
        // 2400 screen that is (540, 1000), above the vertical middle.
        mFocusX = mScreenWidth / 2.0f;
        mFocusY = mScreenHeight / 2.4f;
        Log.d("mFocusX:value: " + mFocusX, "mFocusX: mFocusY " + mFocusY);
        efflist = findViewById(R.id.efflist);
        mEffects = findViewById(R.id.effects);
        mFilters = findViewById(R.id.filters);
        mOverlays = findViewById(R.id.overlays);
        seekbarlayout = findViewById(R.id.seekbarlayout);
        seekbarlayout1 = findViewById(R.id.seekbarlayout1);

        mFadeBar = findViewById(R.id.horizontalScrollView2);
        mBlurBar = findViewById(R.id.horizontalScrollView3);
        mImageFadeBar = findViewById(R.id.horizontalScrollView4);
        adjust = findViewById(R.id.adjust);
        startmenu = findViewById(R.id.startmenu);

        // Tapping the background acts as "deselect all": it ends sticker and text editing and
        // greys every tool, but it does not clear any one-shot flags.
        mBackgroundView = findViewById(R.id.iv_effect_img);
        mBackgroundView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tool hides the opacity and blur sliders; back on the bare canvas they show
                // again, as at the start.
                seekbarlayout.setVisibility(View.VISIBLE);
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);
                }
                // Resets every tool icon to its default drawable and every label to graytextcolor,
                // so no tool looks selected. Most handlers repeat this block with only the tapped
                // tool's entry swapped for its highlighted variant.
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));


                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            }

        });

        // One-shot flag from Const: when it is 1, the background bitmap is shown at once and the
        // flag is cleared so a later onCreate does not repeat it.
        if (Const.photobg == 1) {

            mBackgroundView.setImageBitmap(Const.background_view);

            Const.photobg = 0;
        }

        flip = findViewById(R.id.flip);
        cut = findViewById(R.id.cut);
        duplicate = findViewById(R.id.duplicate);
        save = findViewById(R.id.save);
        close = findViewById(R.id.close);
        erase = findViewById(R.id.erase);
        colorbg = findViewById(R.id.bgcolor);
        text = findViewById(R.id.text);
        setwal = findViewById(R.id.setwal);
        stickers = findViewById(R.id.stickers);

        seek = findViewById(R.id.seek);
        bgs1 = findViewById(R.id.backgroundsOwn);
        bglist = findViewById(R.id.bglist);

        // The foreground photo gets a MultiTouchListener for direct touch handling. The camera and
        // gallery choices attach a new one again before loading a photo.
        mPhotoView = findViewById(R.id.iv_back_img);
        mPhotoView.setOnTouchListener(new MultiTouchListener());

        st1 = findViewById(R.id.st1);
        st2 = findViewById(R.id.st2);
        st3 = findViewById(R.id.st3);

        mAddphoto.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // cam_select blocks a second dialog while one is open. It is cleared by either
                // choice and by dismissal, so the next tap works again.
                if (!cam_select) {

                    // Greys every tool before the dialog opens, so no earlier selection stays
                    // highlighted behind it.
                    cam_select = true;
                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    // A title-less dialog with a transparent window background shows the camera
                    // and gallery choices, using the DialogAnimation style for its entry and exit.
                    dialog1 = new Dialog(ColorsView.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                    ImageView c = dialog1.findViewById(R.id.camera);
                    c.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            cam_select = false;
                            // A new MultiTouchListener replaces the previous one on the foreground
                            // photo before OpenCamera runs.
                            mPhotoView.setOnTouchListener(new MultiTouchListener());
                            OpenCamera();
                        }
                    });

                    ImageView g = dialog1.findViewById(R.id.gallery);
                    g.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            // Same steps as the camera path, but here the flag is cleared after
                            // the listener swap and before OpenGallery.
                            mPhotoView.setOnTouchListener(new MultiTouchListener());
                            cam_select = false;
                            OpenGallery();
                        }
                    });
                    // Dismissal also covers back presses and taps outside the dialog, where
                    // neither choice handler runs to clear cam_select.
                    dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            cam_select = false;
                        }
                    });
                    dialog1.show();
                }
            }
        });

        setwal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Centers the tapped button in startmenu: its left edge, minus half the menu
                // width, plus half its own width. With left 600, width 100 and menu width 1000,
                // scrollX = 600 - 500 + 50 = 150, so the button center at 650 ends up at 150 +
                // 500, the middle of the view.
                scrollX = (setwal.getLeft() - (startmenu.getWidth() / 2)) + (setwal.getWidth() / 2);
                startmenu.smoothScrollTo(scrollX, 0);
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                // Only the wallpaper icon and label take the highlighted look; all others get
                // their default drawables.
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalnc));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.btntextcolor2));

                // Only the tapped tool keeps the bgstickers background; setBackgroundResource(0)
                // removes the background from every other tool.
                close.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                erase.setBackgroundResource(0);
                flip.setBackgroundResource(0);
                duplicate.setBackgroundResource(0);
                save.setBackgroundResource(0);
                colorbg.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(R.drawable.bgstickers);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                mEffects.setBackgroundResource(0);
                adjust.setBackgroundResource(0);
                // The effects list and all four slider rows close, so only the confirm dialog is
                // on screen.
                efflist.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                // Edit mode ends on the sticker and on the text, so their handles are not shown
                // while the wallpaper question is open.
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }

                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);
                }
                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);
                // Asks for confirmation before the wallpaper is changed. Only Yes calls
                // imgsetwall; both answers return every tool to its unselected look.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(ColorsView.this);
                builder1.setMessage("Do you want to set this image as wallpaper");
                builder1.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // imgsetwall is called first, so the wallpaper tool stays
                                // highlighted until it returns and the reset below runs.
                                imgsetwall();
                                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            }
                        });

                // No leaves the wallpaper untouched and only restores the unselected look before
                // closing the dialog.
                builder1.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                dialog.dismiss();
                            }
                        });
                AlertDialog alert11 = builder1.create();
                alert11.show();

            }
        });

        // Brightness slider row. Together with the contrast, saturation and hue rows below, only
        // one row is open at a time.
        sbright.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The other three rows close and the adjust panel seekbarlayout1 closes too, so
                // this row opens alone.
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                // Only the brightness icon and label are highlighted; the sticker and flip tools
                // are greyed as well, since the adjust group replaces them in view.
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightnessc));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBrightTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                seekbarlayout1.setVisibility(View.GONE);
                // A second tap on the same button closes its row again, so each button toggles its
                // row.
                if (slseekb.getVisibility() == View.VISIBLE) {
                    slseekb.setVisibility(View.GONE);
                } else {
                    slseekb.setVisibility(View.VISIBLE);
                }
            }
        });
        // Contrast row, following the same rules as brightness: it closes the other rows and the
        // adjust panel, then toggles its own row.
        scontrast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                slseekb.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrastc));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                seekbarlayout1.setVisibility(View.GONE);
                if (slseekc.getVisibility() == View.VISIBLE) {
                    slseekc.setVisibility(View.GONE);
                } else {
                    slseekc.setVisibility(View.VISIBLE);
                }
            }
        });
        // Saturation row with the same close-others-then-toggle rule.
        ssature.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturationc));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                seekbarlayout1.setVisibility(View.GONE);
                if (slseeks.getVisibility() == View.VISIBLE) {
                    slseeks.setVisibility(View.GONE);
                } else {
                    slseeks.setVisibility(View.VISIBLE);
                }
            }
        });
        // Hue row with the same close-others-then-toggle rule.
        shue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.huec));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                seekbarlayout1.setVisibility(View.GONE);
                if (slseekh.getVisibility() == View.VISIBLE) {
                    slseekh.setVisibility(View.GONE);
                } else {
                    slseekh.setVisibility(View.VISIBLE);
                }
            }
        });

        simgbright1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int i, boolean b) {
                // The filter is rebuilt from all four values on each change. Brightness 40 with
                // stored contrast 10, saturation 0 and hue 0 gives adjustColor(40, 10, 0, 0).
                mPhotoView.setColorFilter(ColorFilterGenerator.adjustColor(i, contrast, satur, hueint));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        simgcontrast1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int j, boolean b) {
                // contrast is stored before the filter is built, so later brightness, saturation
                // and hue changes reuse it. Here getProgress() and j give the same value.
                contrast = simgcontrast1.getProgress();
                // Brightness is read live from its slider because no field holds it.
                mPhotoView.setColorFilter(ColorFilterGenerator.adjustColor(simgbright1.getProgress(), j, satur, hueint));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        simgsature1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int k, boolean b) {
                // satur is stored before use so the other three listeners include the latest
                // saturation in their filters.
                satur = simgsature1.getProgress();
                mPhotoView.setColorFilter(ColorFilterGenerator.adjustColor(simgbright1.getProgress(), contrast, k, hueint));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        simghue1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int l, boolean b) {
                // hueint is stored so the other listeners keep the current hue. Until this slider
                // first moves, it stays at the int default of 0.
                hueint = simghue1.getProgress();
                mPhotoView.setColorFilter(ColorFilterGenerator.adjustColor(simgbright1.getProgress(), contrast, satur, l));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        // Text tool: a one-shot action that opens the text entry.
        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Const.text_select makes the tool one-shot. In this class only the start of
                // onCreate clears it again, so later taps do nothing.
                if (!Const.text_select) {
                    Const.text_select = true;

                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    close.setBackgroundResource(0);
                    cut.setBackgroundResource(0);
                    erase.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    duplicate.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    colorbg.setBackgroundResource(0);
                    text.setBackgroundResource(R.drawable.bgstickers);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(0);
                    mEffects.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);
                    efflist.setVisibility(View.GONE);
                    // Cleanup runs before the dialog is built, as in the other heavy tools.
                    deleteCache(ColorsView.this);
                    freeMemory();
                    // The scroll is computed after the highlight change so the text button is
                    // centered in startmenu.
                    scrollX = (text.getLeft() - (startmenu.getWidth() / 2)) + (text.getWidth() / 2);
                    startmenu.smoothScrollTo(scrollX, 0);
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);
                    // dailogart2 opens the text entry; onCreate makes the same call at startup
                    // when Const.textsticker is 1.
                    dailogart2();
                }
            }
        });
        // Sticker tool: builds the sticker list from the two name/id arrays and hands it to
        // offlinegallery1.
        stickers.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // sticker_select makes the menu one-shot until the next onCreate.
                if (!sticker_select) {

                    sticker_select = true;

                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    // Only the sticker icon and label take the highlighted look.
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersnc));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    close.setBackgroundResource(0);
                    cut.setBackgroundResource(0);
                    erase.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    duplicate.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    colorbg.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(R.drawable.bgstickers);
                    bgs1.setBackgroundResource(0);
                    mEffects.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);
                    efflist.setVisibility(View.GONE);
                    deleteCache(ColorsView.this);
                    freeMemory();
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    bglist.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);
                    scrollX = (stickers.getLeft() - (startmenu.getWidth() / 2)) + (stickers.getWidth() / 2);
                    startmenu.smoothScrollTo(scrollX, 0);
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);
                    }
                    Log.d("start: " + stickuse, "start:; " + movies2.size());
                    // Clearing first keeps entries from an earlier open from appearing twice; the
                    // list is rebuilt from the arrays on every open.
                    if (mRecyclerViewItems1 != null) {
                        mRecyclerViewItems1.clear();
                    }
                    // Adds one entry per id in FileNameStick1: index i, title
                    // FileNameStringsnames[i], and the same id passed twice as uid and imid. Three
                    // ids give entries 0, 1 and 2; a shorter names array throws
                    // ArrayIndexOutOfBoundsException.
                    for (int i = 0; i < FileNameStick1.length; i++) {
                        String name = FileNameStringsnames[i];
                        int uid = FileNameStick1[i];
                        int imid = FileNameStick1[i];
                        Log.d("contdada " + i, "k:asasas " + uid);
                        menustck = new newMovie1(i, name, uid, imid);
                        mRecyclerViewItems1.add(menustck);
                    }
                    // The filled list goes to offlinegallery1 only after every entry has been
                    // added.
                    offlinegallery1(mRecyclerViewItems1);
                }
            }
        });

        // Adjust tool: toggles the adjust panel seekbarlayout1. Unlike the one-shot tools it has
        // no guard, so every tap acts.
        adjust.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the adjust icon and label are highlighted; the four slider buttons return
                // to their plain drawables.
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustnc));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                // Same centering formula as the other tools, applied to the adjust button.
                scrollX = (adjust.getLeft() - (startmenu.getWidth() / 2)) + (adjust.getWidth() / 2);
                startmenu.smoothScrollTo(scrollX, 0);
                close.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                erase.setBackgroundResource(0);
                flip.setBackgroundResource(0);
                duplicate.setBackgroundResource(0);
                save.setBackgroundResource(0);
                colorbg.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                adjust.setBackgroundResource(R.drawable.bgstickers);
                deleteCache(ColorsView.this);
                freeMemory();
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);
                }
                // Every other panel, list and slider row closes, and then seekbarlayout1 flips
                // between shown and hidden.
                seekbarlayout.setVisibility(View.GONE);
                bglist.setVisibility(View.GONE);
                efflist.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                if (seekbarlayout1.getVisibility() == View.VISIBLE) {
                    seekbarlayout1.setVisibility(View.GONE);
                } else {
                    seekbarlayout1.setVisibility(View.VISIBLE);
                }
            }
        });


        // Backgrounds tool: one-shot through Const.bg_select, and it ends by starting
        // innerframeActivity.
        bgs1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Const.bg_select) {
                    Const.bg_select = true;
                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    scrollX = (bgs1.getLeft() - (startmenu.getWidth() / 2)) + (bgs1.getWidth() / 2);
                    startmenu.smoothScrollTo(scrollX, 0);
                    close.setBackgroundResource(0);
                    cut.setBackgroundResource(0);
                    erase.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    duplicate.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    colorbg.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(R.drawable.bgstickers);
                    adjust.setBackgroundResource(0);
                    efflist.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);
                    deleteCache(ColorsView.this);
                    freeMemory();
                    // colorclick is cleared when the backgrounds screen opens, the opposite of the
                    // color picker's OK path.
                    colorclick = false;
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    // These Const values are written just before innerframeActivity starts, so
                    // they are already set when that activity is created.
                    Const.bgs1val = 1;
                    Const.fr1val = 0;
                    Const.position = 2;
                    Const.tab1position = 2;
                    // startActivity is the last step, after every panel has closed and editing has
                    // ended.
                    Intent intent = new Intent(ColorsView.this, innerframeActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Background color tool. It has no one-shot flag; a short click lock stands in for one.
        colorbg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // blocks repeated taps while the picker is opening
                colorbg.setClickable(false);
                // 500 ms later the button becomes clickable again, so taps in that window are not
                // delivered to this listener.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        colorbg.setClickable(true);
                    }
                }, 500);
                // Cleanup runs before the picker dialog is built.
                deleteCache(ColorsView.this);
                freeMemory();
                scrollX = (colorbg.getLeft() - (startmenu.getWidth() / 2)) + (colorbg.getWidth() / 2);
                startmenu.smoothScrollTo(scrollX, 0);
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                close.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                erase.setBackgroundResource(0);
                flip.setBackgroundResource(0);
                duplicate.setBackgroundResource(0);
                save.setBackgroundResource(0);
                colorbg.setBackgroundResource(R.drawable.bgstickers);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                adjust.setBackgroundResource(0);
                efflist.setVisibility(View.GONE);
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);
                }
                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                // Color wheel dialog that starts at currentBackgroundColor, with the flower wheel
                // at density 12 and a hex edit field in holo blue.
                ColorPickerDialogBuilder
                        .with(ColorsView.this)
                        .setTitle(R.string.color_dialog_title)
                        .initialColor(currentBackgroundColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorChangedListener(new OnColorChangedListener() {
                            // Live changes are only logged; opaque red, for example, logs
                            // 0xffff0000. Nothing changes on screen until OK.
                            @Override
                            public void onColorChanged(int selectedColor) {
                                Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(selectedColor));
                            }
                        })
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            // OK path: blur goes back to 0, colorclick becomes true, the color
                            // tool returns to its unselected look, and then changeBackgroundColor
                            // applies selectedColor.
                            @Override
                            public void onClick(DialogInterface d, int selectedColor, Integer[] allColors) {
                                colorbg_select = false;
                                blur.setProgress(0);
                                colorclick = true;
                                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                changeBackgroundColor(selectedColor);
                                if (allColors != null) {
                                    StringBuilder sb = null;
                                    for (Integer color : allColors) {
                                        if (color == null) {
                                            continue;
                                        }
                                        if (sb == null) {
                                            sb = new StringBuilder("Color List:");
                                        }
                                        sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                                    }
                                }
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            // Cancel leaves the background unchanged and only resets the color
                            // tool's icon and label.
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                colorbg_select = false;
                                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            }
                        })
                        .showColorEdit(true)
                        .setColorEditTextColor(ContextCompat.getColor(ColorsView.this, android.R.color.holo_blue_bright))
                        .build()
                        .show();
            }
        });

        // Effects tool: snapshots the drawing layout into Const.eff_bmp_view and starts
        // EffectActivity.
        mEffects.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Const.effect_select makes the tool one-shot; only the start of onCreate clears
                // it in this class.
                if (!Const.effect_select) {
                    Const.effect_select = true;
                    scrollX = (mEffects.getLeft() - (startmenu.getWidth() / 2)) + (mEffects.getWidth() / 2);
                    startmenu.smoothScrollTo(scrollX, 0);
                    // The foreground view is reset to Const.bmp_view before the capture, so the
                    // snapshot shows that bitmap.
                    mPhotoView.setImageBitmap(Const.bmp_view);
                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsnc));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    bglist.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);
                    // Snapshot of the whole drawing layout: enable the drawing cache, build it,
                    // take createBitmap over its full bounds into Const.eff_bmp_view, then destroy
                    // and disable the cache. The createBitmap call must come before
                    // destroyDrawingCache, which releases the cache bitmap.
                    mRelAllDraw.setDrawingCacheEnabled(true);
                    mRelAllDraw.buildDrawingCache();
                    Bitmap bitmap = mRelAllDraw.getDrawingCache();
                    Const.eff_bmp_view = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    freeMemory();
                    mRelAllDraw.destroyDrawingCache();
                    mRelAllDraw.setDrawingCacheEnabled(false);
                    // EffectActivity is started only after Const.eff_bmp_view has been stored.
                    Intent intent = new Intent(ColorsView.this, EffectActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Overlay tool: the same snapshot-then-start sequence as effects, ending in LoadOverlay.
        mOverlays.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This setImageBitmap runs on every tap, even when the guard below skips the rest.
                mPhotoView.setImageBitmap(Const.bmp_view);
                if (!Const.overlay_select) {
                    Const.overlay_select = true;
                    scrollX = (mOverlays.getLeft() - (startmenu.getWidth() / 2)) + (mOverlays.getWidth() / 2);
                    startmenu.smoothScrollTo(scrollX, 0);
                    // One second later the overlay icon and label return to unselected on their
                    // own, since the tool moves to another screen rather than staying active.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                            sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        }
                    }, 1000);
                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlaync));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    bglist.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);
                    // Same drawing-cache snapshot as the effects tool, stored in
                    // Const.eff_bmp_view.
                    mRelAllDraw.setDrawingCacheEnabled(true);
                    mRelAllDraw.buildDrawingCache();
                    Bitmap bitmap = mRelAllDraw.getDrawingCache();
                    Const.eff_bmp_view = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    freeMemory();
                    mRelAllDraw.destroyDrawingCache();
                    mRelAllDraw.setDrawingCacheEnabled(false);
                    // LoadOverlay starts after the snapshot is stored.
                    Intent intent = new Intent(ColorsView.this, LoadOverlay.class);
                    startActivity(intent);
                }
            }
        });

        // Filter tool: the same snapshot-then-start sequence, ending in LoadFilters.
        mFilters.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with overlays, the foreground is reset on every tap, before the one-shot
                // check.
                mPhotoView.setImageBitmap(Const.bmp_view);
                if (!Const.filter_select) {
                    // The filter highlight clears itself after 1000 ms, as the overlay highlight
                    // does.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                            sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        }
                    }, 1000);
                    Const.filter_select = true;
                    scrollX = (mFilters.getLeft() - (startmenu.getWidth() / 2)) + (mFilters.getWidth() / 2);
                    startmenu.smoothScrollTo(scrollX, 0);
                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filternc));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    bglist.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);
                    // The snapshot is stored in Const.eff_bmp_view before LoadFilters is started.
                    mRelAllDraw.setDrawingCacheEnabled(true);
                    mRelAllDraw.buildDrawingCache();
                    Bitmap bitmap = mRelAllDraw.getDrawingCache();
                    Const.eff_bmp_view = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    freeMemory();
                    mRelAllDraw.destroyDrawingCache();
                    mRelAllDraw.setDrawingCacheEnabled(false);
                    Intent intent = new Intent(ColorsView.this, LoadFilters.class);
                    startActivity(intent);
                }
            }
        });

        // Erase tool: captures only the foreground photo and starts EraseActivity.
        erase.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // It runs on every tap; unlike most tools it has no one-shot flag.
                deleteCache(ColorsView.this);
                freeMemory();
                scrollX = (erase.getLeft() - (startmenu.getWidth() / 2)) + (erase.getWidth() / 2);
                startmenu.smoothScrollTo(scrollX, 0);
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                // Only the eraser icon and label take the highlighted look.
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.erasernc));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEraserTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                close.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                erase.setBackgroundResource(R.drawable.bgstickers);
                flip.setBackgroundResource(0);
                duplicate.setBackgroundResource(0);
                save.setBackgroundResource(0);
                colorbg.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                adjust.setBackgroundResource(0);
                efflist.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);

                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);
                }

                // Only mPhotoView is captured here, not the whole layout. The capture replaces
                // Const.bmp_view before EraseActivity starts.
                mPhotoView.setDrawingCacheEnabled(true);
                mPhotoView.buildDrawingCache();

                Bitmap bitmap = mPhotoView.getDrawingCache();

                Const.bmp_view = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                mPhotoView.destroyDrawingCache();

                // EraseActivity starts only when the capture left a bitmap in Const.bmp_view.
                if (Const.bmp_view != null) {

                    Intent newIntent = new Intent(ColorsView.this, EraseActivity.class);
                    startActivity(newIntent);
                }
            }
        });

        // Back/close tool: offers to save before leaving the editor.
        close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // close_select stops a second prompt from opening while one is showing.
                if (!close_select) {
                    close_select = true;

                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    // The back icon takes the highlighted look; the prompt's dismiss listener
                    // returns it to normal.
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backnc));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    close.setBackgroundResource(R.drawable.bgstickers);
                    cut.setBackgroundResource(0);
                    erase.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    duplicate.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    colorbg.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);
                    efflist.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);
                    deleteCache(ColorsView.this);
                    freeMemory();
                    // Const.viewstop and Const.stop are set to true as soon as exit begins, before
                    // the user answers.
                    Const.viewstop = true;
                    Const.stop = true;

                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);
                    }
                    // With imagesaved false a three-button prompt appears: Yes saves and finishes,
                    // No restores the original photo and finishes, Cancel stays in the editor.
                    if (!imagesaved) {
                        // The prompt uses the exit layout with its message centered and a
                        // transparent window background.
                        final Dialog dialog = new Dialog(ColorsView.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.exit);
                        TextView t = dialog.findViewById(R.id.textView);
                        t.setText("Do you want to save this image ?");
                        t.setGravity(Gravity.CENTER);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        final Button yes = dialog.findViewById(R.id.button);
                        Button no = dialog.findViewById(R.id.button1);
                        Button cancel = dialog.findViewById(R.id.button2);
                        yes.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close_select = false;
                                // Yes disables itself at once, so a second tap cannot start
                                // another save while the dialog closes.
                                yes.setClickable(false);
                                dialog.cancel();

                                // The exit save captures the layout first, while the save tool
                                // captures mRelAllDraw; the capture becomes Const.bmp_view.
                                first.setDrawingCacheEnabled(true);
                                first.buildDrawingCache();
                                Bitmap bitmap = first.getDrawingCache();
                                Const.bmp_view = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                                first.destroyDrawingCache();
                                // bgval is reset and Const.background_view goes back to
                                // reset_background_view before saving, so later reads of it see
                                // the reset bitmap.
                                Const.bgval = 0;
                                Const.background_view = Const.reset_background_view;

                                // saveBitmap runs before finish, while the activity is still
                                // alive.
                                saveBitmap(Const.bmp_view);
                                finish();
                            }
                        });
                        no.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close_select = false;
                                // No discards the session: the background and lock values are
                                // reset, the pending sticker is dropped, and Const.bmp_view goes
                                // back to the photo kept in tempbitmap at the start of onCreate.
                                Const.background_view = Const.reset_background_view;
                                Const.bglock = 0;
                                Const.stlock = 0;
                                Const.stickerbmp = null;
                                Const.bmp_view = Const.tempbitmap;
                                imagesaved = false;
                                dialog.cancel();

                                finish();
                            }
                        });
                        // Cancel keeps the editor open and resets every tool to its unselected
                        // look.
                        cancel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close_select = false;
                                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                // cancel() also dismisses the dialog, so the dismiss listener runs
                                // after this and clears close_select again.
                                dialog.cancel();
                            }
                        });
                        // Runs after any of the three buttons or a back press, so close_select is
                        // always cleared and the back icon unhighlighted when the prompt goes
                        // away.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                close_select = false;
                                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });

        // Save tool: captures the drawing layout, writes it, then goes to the share screen,
        // showing an interstitial first when one is loaded.
        save.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Const.save_select makes saving one-shot; only the start of onCreate clears it in
                // this class.
                if (!Const.save_select) {
                    Const.save_select = true;

                    // The foreground is reset to Const.bmp_view before the capture below.
                    mPhotoView.setImageBitmap(Const.bmp_view);
                    // After one second the save icon and label return to unselected.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                            sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        }
                    }, 1000);
                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));

                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.savenc));
                    sSaveTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    scrollX = (save.getLeft() - (startmenu.getWidth() / 2)) + (save.getWidth() / 2);
                    startmenu.smoothScrollTo(scrollX, 0);
                    close.setBackgroundResource(0);
                    cut.setBackgroundResource(0);
                    erase.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    duplicate.setBackgroundResource(0);
                    save.setBackgroundResource(R.drawable.bgstickers);
                    colorbg.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);
                    efflist.setVisibility(View.GONE);
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }

                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);
                    }
                    // The whole drawing layout becomes Const.bmp_view and is written by saveBitmap
                    // before any ad or share screen appears.
                    mRelAllDraw.setDrawingCacheEnabled(true);
                    mRelAllDraw.buildDrawingCache();
                    Bitmap bitmap = mRelAllDraw.getDrawingCache();
                    Const.bmp_view = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    mRelAllDraw.destroyDrawingCache();
                    mRelAllDraw.setDrawingCacheEnabled(false);
                    // bgval is reset before the write, as on the exit-save path.
                    Const.bgval = 0;
                    saveBitmap(Const.bmp_view);
                    // With an interstitial loaded, ShareNewActivity starts only after the ad is
                    // dismissed; with none loaded it starts immediately.
                    if (interstitialAd != null) {
                        interstitialAd.show(ColorsView.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The used ad is dropped and a new one requested before moving on,
                                // since an interstitial object is shown only once.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                loadInterstitialAd();
                                Intent newIntent = new Intent(ColorsView.this, ShareNewActivity.class);

                                startActivity(newIntent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A failed show clears the reference and goes on to sharing, as
                                // on dismissal.
                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                startActivity(new Intent(ColorsView.this, ShareNewActivity.class));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    } else {
                        Intent newIntent = new Intent(ColorsView.this, ShareNewActivity.class);

                        startActivity(newIntent);
                    }
                }
            }
        });

        // Cut tool: starts CutActivity. It has no one-shot flag.
        cut.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                scrollX = (cut.getLeft() - (startmenu.getWidth() / 2)) + (cut.getWidth() / 2);
                startmenu.smoothScrollTo(scrollX, 0);
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsnc));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);
                }
                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                // CutActivity starts only when Const.bmp_view holds a photo; otherwise the tap
                // only changes highlights and closes panels.
                if (Const.bmp_view != null) {
                    Intent newIntent = new Intent(ColorsView.this, CutActivity.class);
                    startActivity(newIntent);
                }
            }
        });
        // Duplicate tool: adds the current photo again as a sticker on every tap.
        duplicate.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                scrollX = (duplicate.getLeft() - (startmenu.getWidth() / 2)) + (duplicate.getWidth() / 2);
                startmenu.smoothScrollTo(scrollX, 0);
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicatenc));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                close.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                erase.setBackgroundResource(0);
                flip.setBackgroundResource(0);
                duplicate.setBackgroundResource(R.drawable.bgstickers);
                save.setBackgroundResource(0);
                colorbg.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                adjust.setBackgroundResource(0);
                efflist.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);
                }
                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);
                // Const.bmp_view is passed to addmyphotoSticker; without a photo, a short toast
                // asks for one.
                if (Const.bmp_view != null) {
                    addmyphotoSticker(Const.bmp_view);
                } else {
                    Toast.makeText(ColorsView.this, "Add Photo sticker", Toast.LENGTH_SHORT).show();
                }
            }

        });
        // Flip tool: mirrors the background image horizontally on every tap.
        flip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                scrollX = (flip.getLeft() - (startmenu.getWidth() / 2)) + (flip.getWidth() / 2);
                startmenu.smoothScrollTo(scrollX, 0);
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipnc));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                close.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                erase.setBackgroundResource(0);
                flip.setBackgroundResource(R.drawable.bgstickers);
                duplicate.setBackgroundResource(0);
                save.setBackgroundResource(0);
                colorbg.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                adjust.setBackgroundResource(0);
                efflist.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);
                }
                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);

                // Flip acts only when Const.background_view is set.
                if (Const.background_view != null) {
                    // mirror the background horizontally
                    Matrix m = new Matrix();
                    // postScale(-1, 1) mirrors x and keeps y. createBitmap applies it to the whole
                    // bitmap, so in a 500-pixel-wide image column 0 ends up at column 499.
                    m.postScale(-1, 1);
                    // The cast expects mBackgroundView to hold a BitmapDrawable, as setImageBitmap
                    // provides. The bitmap shown in the view is the one that gets mirrored.
                    BitmapDrawable draw = (BitmapDrawable) mBackgroundView.getDrawable();
                    Bitmap mIcon11 = draw.getBitmap();
                    Bitmap mIcon = Bitmap.createBitmap(mIcon11, 0, 0, mIcon11.getWidth(), mIcon11.getHeight(), m, true);
                    // The mirrored bitmap replaces both Const.background_view and the view's
                    // image, so a second flip restores the original orientation.
                    Const.background_view = mIcon;
                    mBackgroundView.setImageBitmap(mIcon);
                }
            }
        });

        // 50 dp converted to pixels; at density 3 this gives 150 px.
        mBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        mNoOfColumns = Utility.calculateNoOfColumns(this);


        // Whenever Const.background_view exists it is shown at unit scale; this also covers the
        // photobg case earlier in the method.
        if (Const.background_view != null) {
            Log.d("Const.background_view: " + Const.background_view.getWidth(), "Const.background_view: " + Const.background_view.getHeight());
            mBackgroundView.setScaleX(1);
            mBackgroundView.setScaleY(1);

            mBackgroundView.setImageBitmap(Const.background_view);

        }

        // mViews starts empty for this instance; clear() on a new list has nothing to remove.
        mViews = new ArrayList<View>();
        mViews.clear();
        // vg holds the parent layout of the foreground photo.
        vg = (ViewGroup) mPhotoView.getParent();

        // One-shot flag from Const: when it is 1 the text entry opens right away and the flag is
        // cleared.
        if (Const.textsticker == 1) {

            dailogart2();
            Const.textsticker = 0;
        }

        // A cropped image waiting in Const is passed to showImage during startup.
        if (Const.cropimg != null) {
            showImage(Const.cropimg);

        }


        mAlertBuilder = new AlertDialog.Builder(this);


        // The photo is shown and its reference kept in Const.d_bmpview. This must come before
        // getDrawable below, which reads the drawable this call sets.
        mPhotoView.setImageBitmap(Const.bmp_view);
        Const.d_bmpview = Const.bmp_view;

        barOpacity = findViewById(R.id.opacity);
        blur = findViewById(R.id.blur);
        barimgOpacity = findViewById(R.id.imgopacity);
        // Starting values are read before the listeners are attached, so they reflect the layout's
        // initial progress.
        alpha = barOpacity.getProgress();
        blurimg = blur.getProgress();

        // A pending sticker bitmap from Const is added to the canvas once all views exist.
        mStickerBitmap = Const.stickerbmp;
        // When Const.bgtouch is set, any sticker or text editing ends at startup.
        if (Const.bgtouch) {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            if (tCurrentTextView != null) {
                tCurrentTextView.setInEdit(false);
                tCurrentTextView.setControlsVisibility(false);
            }
            mBlurBar.getVisibility();
        }

        if (mStickerBitmap != null) {
            addStickerbitmsp(mStickerBitmap);
        }
        // The three sliders get their listeners only after their initial progress has been read.
        barOpacity.setOnSeekBarChangeListener(barOpacityOnSeekBarChangeListener);
        barimgOpacity.setOnSeekBarChangeListener(barimgOpacityOnSeekBarChangeListener);
        blur.setOnSeekBarChangeListener(blurOnSeekBarChangeListener);
        // The drawable's intrinsic size comes from the bitmap set above. Const.bmp_view must be
        // non-null on entry, because a null bitmap leaves no drawable to measure.
        Drawable d = mPhotoView.getDrawable();
        mImageHeight = d.getIntrinsicHeight();
        mImageWidth = d.getIntrinsicWidth();

        // Initial placement: scale about the origin, then shift so the scaled image centers on the
        // focus point. With width 800, height 600, scale 0.5 and focus (540, 1000), the shift is
        // (540 - 200, 1000 - 150) = (340, 850).
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postTranslate(mFocusX - (mImageWidth * mScaleFactor / 2), mFocusY - (mImageHeight * mScaleFactor / 2));

        mScaleDetector = new android.view.ScaleGestureDetector(this, new ScaleListener());
        mRotateDetector = new RotateGestureDetector(this, new RotateListener());
        mMoveDetector = new MoveGestureDetector(this, new MoveListener());
        mShoveDetector = new ShoveGestureDetector(this, new ShoveListener());

        // built but never attached to a view
        OnTouchListener mMoveListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.iv_back_img) {

                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);
                    }
                    mScaleDetector.onTouchEvent(event); // scale
                    mRotateDetector.onTouchEvent(event); // rotate
                    mMoveDetector.onTouchEvent(event); // move
                    mShoveDetector.onTouchEvent(event); // shove

                    float imageCenterX = (mImageWidth * mScaleFactor / 2), imageCenterY = (mImageHeight * mScaleFactor / 2);

                    mMatrix.reset();
                    mMatrix.postScale(mScaleFactor, mScaleFactor);
                    mMatrix.postRotate(mRotationDegrees, imageCenterX, imageCenterY);
                    mMatrix.postTranslate(mFocusX - imageCenterX, mFocusY - imageCenterY);
                }


                return false;
            }
        };

        seekbarlayout = findViewById(R.id.seekbarlayout);
        mFadeBar = findViewById(R.id.horizontalScrollView2);
        mBlurBar = findViewById(R.id.horizontalScrollView3);
        mImageFadeBar = findViewById(R.id.horizontalScrollView4);

        // Pulse animation that scales from 1 to 0.9 about the view's center in 150 ms. With repeat
        // count 3 in REVERSE mode it plays four times (shrink, grow, shrink, grow), 600 ms in all,
        // and ends at full size.
        mScaleAnimation = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(150);
        mScaleAnimation.setInterpolator(new LinearInterpolator());

        mScaleAnimation.setRepeatCount(3);
        mScaleAnimation.setRepeatMode(Animation.REVERSE);

    }

    /**
     * Starts an asynchronous load using the ad unit id from `R.string.interstial`. The method
     * returns at once, and `interstitialAdS` keeps its previous value until one of the callbacks
     * runs.
     */
    public void loadInterstitialAds() {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial), request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAdS) {
                        // The callback parameter shadows the field, so the `ColorsView.this`
                        // qualifier is required. Without it, the assignment would only change the
                        // parameter and the field would stay unset.
                        ColorsView.this.interstitialAdS = interstitialAdS;
                        Log.i("MainActivity", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("MainActivity", loadAdError.getMessage());
                        // No parameter shadows the name here, so this clears the outer field and
                        // drops any ad loaded earlier.
                        interstitialAdS = null;
                    }
                });
    }
    /**
     * The same load as `loadInterstitialAds` with the same ad unit id, but the result is stored in
     * `interstitialAd`, so the two slots can hold separate ads.
     */
    public void loadInterstitialAd() {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial), request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        ColorsView.this.interstitialAd = interstitialAd;
                        Log.i("MainActivity", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("MainActivity", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }


    /**
     * This override never calls `super.onBackPressed()`, so the activity closes only through the
     * `finish()` calls in the Yes and No handlers.
     */
    @Override
    public void onBackPressed() {


        // Only one pass runs at a time. While `close_select` is true, further back presses do
        // nothing until a dialog handler clears it.
        if (!close_select) {
            close_select = true;

            // Every toolbar icon is reset to its default drawable, and below every label is reset
            // to `graytextcolor`, so no tool is left shown as active.
            sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
            sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
            sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
            sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
            sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
            sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
            sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
            sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
            sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
            sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
            sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
            sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
            sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
            sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
            sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
            sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
            sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
            sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
            sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));


            sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));


            // Hides all slider panels so none stays open behind the exit dialog.
            seekbarlayout1.setVisibility(View.GONE);
            seekbarlayout.setVisibility(View.GONE);
            slseekb.setVisibility(View.GONE);
            slseekc.setVisibility(View.GONE);
            slseeks.setVisibility(View.GONE);
            slseekh.setVisibility(View.GONE);

            // Cache and memory cleanup runs before the dialog appears, so it happens whichever
            // button is chosen, including Reset.
            deleteCache(this);
            freeMemory();

            // These `Const` flags are set before the dialog and are not reverted by any of its
            // buttons.
            Const.viewstop = true;
            Const.stop = true;

            // Null checks are needed because no sticker or text view may have been placed yet.
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            if (tCurrentTextView != null) {
                tCurrentTextView.setInEdit(false);
                tCurrentTextView.setControlsVisibility(false);
            }

             if (!imagesaved) {
                 final Dialog dialog = new Dialog(ColorsView.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.exit);

                TextView text = dialog.findViewById(R.id.textView);
                text.setText("Do you want to save this image ?");

                text.setGravity(Gravity.CENTER);

                // A transparent window background lets only the `exit` layout's own drawing show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Button mYesbut = dialog.findViewById(R.id.button);
                Button mNobut = dialog.findViewById(R.id.button1);
                Button mResetbut = dialog.findViewById(R.id.button2);
                mYesbut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Turning off the button first prevents a second tap from saving and
                        // finishing twice.
                        mYesbut.setClickable(false);
                        close_select = false;
                        dialog.cancel();
                        // The drawing cache must be enabled and built before `getDrawingCache` can
                        // return the layout's pixels. `Const.bmp_view` is created from the full
                        // cache bounds before `destroyDrawingCache` releases it, so this order
                        // must be kept.
                        first.setDrawingCacheEnabled(true);
                        first.buildDrawingCache();
                        Bitmap bitmap = first.getDrawingCache();
                        Const.bmp_view = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                        first.destroyDrawingCache();
                        // The background state in `Const` is reset before saving and finishing.
                        Const.bgval = 0;
                        Const.background_view = Const.reset_background_view;
                        saveBitmap(Const.bmp_view);
                        finish();
                    }
                });
                mNobut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No discards the edit. It points `Const.bmp_view` back at
                        // `Const.tempbitmap`, clears both lock values and `Const.stickerbmp`, and
                        // finishes without saving.
                        close_select = false;
                        Const.background_view = Const.reset_background_view;
                        Const.bglock = 0;
                        Const.stlock = 0;
                        Const.stickerbmp = null;
                        Const.bmp_view = Const.tempbitmap;
                        imagesaved = false;
                        dialog.cancel();
                        finish();
                    }
                });

                mResetbut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset keeps the user in the editor. It restyles the toolbar again and
                        // closes the dialog, and `cancel()` also triggers the dismiss listener
                        // below.
                        close_select = false;

                        sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                        sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                        sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                        sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                        sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                        sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                        sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                        sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                        sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                        sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                        sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                        sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                        sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                        sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                        sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                        sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                        sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                        sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                        sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));


                        sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                        dialog.cancel();

                    }
                });
                 // The dismiss listener also covers the dialog being closed by back or by an
                 // outside touch, so the next back press can show the dialog again.
                 dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                     @Override
                     public void onDismiss(DialogInterface arg0) {
                         close_select = false;
                     }
                 });
                dialog.show();
            }

        }

    }


    /**
     * Builds a new bitmap of the same size and config. Each pixel is converted to a gray value,
     * and each channel becomes gray plus that channel's weight times `contrast`, capped at 255,
     * with alpha kept. For example, pixel (100,150,200) gives gray 140; with `contrast` 50 and
     * weights r=1.0, g=0.5, b=0 the result is (190,165,140). The loop calls `getPixel` and
     * `setPixel` once per pixel, so the cost grows with width times height.
     */
    public static  Bitmap addEffect(Bitmap src,int contrast,double r,double g,double b) {
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap bmOut = Bitmap.createBitmap(width, height, src.getConfig());

        for(int x = 0; x < width; x++){
            for(int y = 0; y < height; y++){
                int pixel = src.getPixel(x, y);
                int A = Color.alpha(pixel);
                // weighted luminance, truncated once after summing
                int gray = (int) (Color.red(pixel) * 0.3 + Color.green(pixel) * 0.59 + Color.blue(pixel) * 0.11);
                // Each channel is capped at 255. For example, gray 240 with r=1.0 and `contrast`
                // 50 gives 290, which is stored as 255.
                int R1=(int) (gray+r*contrast);
                if(R1>255)
                    R1=255;

                int G1=(int) (gray+g*contrast);
                if(G1>255)
                    G1=255;
                int B1=(int) (gray+b*contrast);
                if(B1>255)
                    B1=255;
                bmOut.setPixel(x, y, Color.argb(A, R1, G1, B1));

            }
        }
        return bmOut;
    }


    /**
     * Appends one `newitem` for each element of `mBackgroundList`, passing the index `s`, the label
     * "BACKGROUNDS" and the element `k`. The list is never cleared here, so calling this twice
     * duplicates every entry.
     */
    private void loadImagesown() {
        for (int s = 0; s < mBackgroundList.length; s++) {
            int k = mBackgroundList[s];
            Log.d("contdada " + s, "k:" + "asasas " + k);
            menuItem = new newitem(s, "BACKGROUNDS", k, s);
            mownItems.add(menuItem);
        }
    }

    /**
     * Returns the field itself, so changes made by the caller affect this activity's list.
     */
    public List<Object> getoflineownItems() {

        return this.mownItems;
    }

    /**
     * Returns the `moflineItems` field itself rather than a copy.
     */
    public List<Object> getoflineItems() {

        return this.moflineItems;
    }

    /**
     * Opens a full-screen, cancelable dialog that lists `pathList` in a two-column grid. It
     * replaces any previous dialog and adapter stored in `mStickerDialog` and `stadapter`.
     */
    private void offlinegallery1(List<Object> pathList) {
        onitem =false;
        mStickerDialog = new Dialog(this, R.style.dialog_style);

        mStickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mStickerDialog.setContentView(R.layout.recycle);
        // The full-screen size is applied after `setContentView`, on the dialog's own window.
        mStickerDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mStickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mStickerDialog.setCancelable(true);
        mStickerDialog.setCanceledOnTouchOutside(true);

        mStickerDialog.show();
        TextView txtTitle = mStickerDialog.findViewById(R.id.txtTitle);
        LinearLayout imgBack = mStickerDialog.findViewById(R.id.imgBack);
        final LinearLayout imgOk = mStickerDialog.findViewById(R.id.imgOk);
        // Each opening of the picker starts this counter back at 0.
        offlineadinner = 0;
        txtTitle.setText("STICKERS");


        // Back closes the picker without applying a choice and returns the Stickers tool to its
        // default icon and gray label.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                ColorsView.sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                ColorsView.sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sticker_select =false;
                mStickerDialog.cancel();
            }
        });

        // OK does not close the dialog itself. It restyles the Stickers tool and passes
        // `Const.stickerid` to `showInterstitials`.
        imgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sticker_select =false;
                ColorsView.sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                ColorsView.sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                showInterstitials(Const.stickerid);
            }
        });
        // Runs on every path that closes the dialog, including an outside touch or the system back
        // key. Because of this, the Stickers tool is always restyled and `sticker_select` is
        // always cleared when the picker closes.
        mStickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sticker_select = false;
                mStickerDialog.cancel();
            }
        });

        // The layout holds two lists. Only `m_Recycler1` is used here; the second is made
        // `INVISIBLE`, so it still takes up its space in the layout.
        m_Recycler1 =  mStickerDialog.findViewById(R.id.recycler_view);
        online_Recyclest =  mStickerDialog.findViewById(R.id.recycler_view1);
        m_Recycler1.setVisibility(View.VISIBLE);
        online_Recyclest.setVisibility(View.INVISIBLE);


        // A vertical staggered grid with two columns, so items of different heights pack into two
        // columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager1 =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(staggeredGridLayoutManager1);
        // Tells the `RecyclerView` that adapter changes will not change its own size, which lets
        // it skip some layout passes.
        m_Recycler1.setHasFixedSize(true);
        // The adapter is kept in `stadapter` so other methods can reach the same adapter instance
        // that the list uses.
        stadapter = new sts_ofline1(this, pathList, mNativeAds2);
        m_Recycler1.setAdapter(this.stadapter);
        // `offllinevent` is called only after the adapter is attached to `m_Recycler1`.
        offllinevent();
        mStickerDialog.show();

    }

    /**
     * Only records the choice: the clicked id goes into Const.stickerid and onitem is set, so a
     * later addStickerofline uses the real id instead of stick01. Nothing is added to the screen
     * here.
     */
    private void offllinevent() {
        this.stadapter.setOnItemClickListener(new sts_ofline1.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int stickerid, int position) {
                onitem = true;
                Const.stickerid = stickerid;
                Log.d("ImagesPng+ " + stickerid, "ids," + position);
            }
        });
    }

    /**
     * With an ad loaded, the sticker is added only after the ad is dismissed, and it uses
     * Const.stickerid, not the stickerId argument. The field is then nulled so the same ad is
     * never shown twice, and a new one is requested. With no ad, the sticker is added at once from
     * the argument.
     */
    private void showInterstitials(int stickerId) {
        if (interstitialAdS != null) {
            interstitialAdS.show(ColorsView.this);
            interstitialAdS.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    interstitialAdS = null;
                    Log.d("TAG", "The ad was dismissed.");
                    addStickerofline(Const.stickerid);


                    loadInterstitialAds();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                    // On a failed show the ad reference is cleared and the sticker is added, as
                    // on dismissal.
                    interstitialAdS = null;
                    Log.d("TAG", "The ad failed to show.");
                    addStickerofline(Const.stickerid);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            addStickerofline(stickerId);
        }
    }

    /**
     * Needs vg, mViews, mPhotoView, barOpacity and mStickerDialog to be initialised before it runs; it
     * ends by cancelling mStickerDialog, so it must be called while that dialog exists.
     */
    private void addStickerofline(int stickerId) {
        final StickerView stickeriView = new StickerView(this);
        stickeriView.setOnTouchListener(null);
        BitmapFactory.decodeResource(getResources(), stickerId);
        // Example: if the ad path runs before any item click, onitem is false and stick01 is shown
        // whatever id was passed.
        if (onitem == false) {
            stickeriView.setImageResource(R.drawable.stick01);
        } else {
            stickeriView.setImageResource(stickerId);
        }
        Log.d("mViews: " + mViews, "mViews: " + mViews);
        stickeriView.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() {
                // Removes the sticker both from the list and from the parent of mPhotoView, keeping
                // the list and the view tree in step.
                mViews.remove(stickeriView);
                ((ViewGroup) mPhotoView.getParent()).removeView(stickeriView);

                // When the last sticker is gone, the main photo gets a fresh MultiTouchListener
                // again.
                if (mViews.size() == 0) {
                    mPhotoView.setOnTouchListener(new MultiTouchListener());
                }
            }

            // A text sticker in edit mode is switched off and its controls hidden first, so only
            // one item is in edit mode at a time.
            public void onEdit(StickerView stickeriView) {
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);
                }

                mCurrentView.setInEdit(false);
                mCurrentView = stickeriView;
                mCurrentView.setInEdit(true);
            }

            public void onTop(StickerView stickeriView) {
                // Example: with mViews [A, B, C], onTop(A) finds position 0, which is not 2,
                // removes A and appends it, giving [B, C, A]. Only the list changes here; the
                // child order inside vg is not touched by this code.
                int position = mViews.indexOf(stickeriView);
                if (position != mViews.size() - 1) {
                    StickerView pList = (StickerView) mViews.remove(position);
                    mViews.add(mViews.size(), pList);
                }
            }
        });
        // MATCH_PARENT makes each sticker view cover the whole container, so its content can be
        // moved anywhere inside it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        vg.addView(stickeriView, params);
        mViews.add(stickeriView);
        setCurrentEdit(stickeriView);
        mPhotoView.setOnTouchListener(new MultiTouchListener());
        // Resets the bar and closes the picker dialog after the sticker is in place.
        barOpacity.setProgress(0);
        mStickerDialog.cancel();

    }

    /**
     * The colour is applied as the view background behind the transclr bitmap, which also replaces
     * whatever mBackgroundBitmap held before.
     */
    private void changeBackgroundColor( int colorCode) {
        currentBackgroundColor = mBackgroundColor = colorCode;
        mBackgroundBitmap = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.transclr);
        mBackgroundView.setImageBitmap(mBackgroundBitmap);
        mBackgroundView.setBackgroundColor(mBackgroundColor);
    }


    /**
     * On API 29 and above the image goes through MediaStore into Pictures/FrameEditor. The row is
     * marked pending while bytes are written, so other apps see the entry only once it is
     * complete. On older versions it writes a PNG file directly and then registers its absolute
     * path.
     */
    @SuppressWarnings("resource")
    private void saveBitmap(Bitmap bmp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = contentValues();
            contentValues.put(
                    MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + "FrameEditor");
            contentValues.put(MediaStore.Images.Media.IS_PENDING, true);
            Uri uri = this.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                try {
                    saveImageToStream(bmp, this.getContentResolver()
                            .openOutputStream(uri));
                    // This update runs after saveImageToStream has closed the stream, so the
                    // pending flag is cleared only once the data is written.
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, false);
                    this.getContentResolver().update(uri, contentValues, null,
                            null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            File directory = new File(Environment.getExternalStorageDirectory()
                    .toString()
                    + '/'
                    + "FrameEditor");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // A name built from the current time in milliseconds gives each save a new file,
            // unless two saves land in the same millisecond.
            String fileName = System.currentTimeMillis() + ".png";
            File file = new File(directory, fileName);
            try {
                saveImageToStream(bmp, new FileOutputStream(file));
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                this.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * DATE_ADDED is stored in seconds (millis divided by 1000), while DATE_TAKEN is stored in
     * milliseconds and only on Android Q and later.
     */
    private ContentValues contentValues() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        }
        return values;
    }

    /**
     * PNG is lossless, so Bitmap.compress ignores the quality value of 100. A null stream, for
     * example when openOutputStream yields none, writes nothing and raises no error. The stream is
     * closed here, so callers must not reuse it.
     */
    private void saveImageToStream(Bitmap bmp, OutputStream outputStream) {
        if (outputStream != null) {
            try {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Renders the view first into its drawing cache and hands that bitmap to WallpaperManager. It
     * asks for a wallpaper exactly as large as the capture, and offset steps of 1.0 mean a single
     * page with no scrolling.
     */
    private void imgsetwall() {
        if (setwall != null) {
            setwall = null;
        }

        first.setDrawingCacheEnabled(true);

        setwall = first.getDrawingCache();
        BitmapDrawable drawable = new BitmapDrawable(setwall);

        if (mWallpaperManager != null) {
            mWallpaperManager = null;
        }
        mWallpaperManager = WallpaperManager.getInstance(this);
        mWallpaperManager.setWallpaperOffsetSteps(1.0f, 1.0f);
        mWallpaperManager.suggestDesiredDimensions(setwall.getWidth(), setwall.getHeight());
        try {
            mWallpaperManager.setBitmap(setwall);
            first.setDrawingCacheEnabled(false);
            Toast.makeText(this, "Setwall Done", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            first.setDrawingCacheEnabled(false);
            Toast.makeText(this, "Setwall Failed", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Works like the other sticker adders, but its onEdit does not deselect a text sticker, and
     * deleting resets no touch listener and cancels no dialog.
     */
    public void addStickerbitmsp(Bitmap bmp) {
        final StickerView stickeriView = new StickerView(this);
        stickeriView.setOnTouchListener(null);
        stickeriView.setBitmap(bmp);
        Log.d("mViews: " + mViews, "mViews: " + mViews);

        stickeriView.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() {
                // Deletion removes the view only from the parent of mPhotoView; if that parent is
                // not vg, the view stays in vg.
                mViews.remove(stickeriView);
                ((ViewGroup) mPhotoView.getParent()).removeView(stickeriView);
            }

            public void onEdit(StickerView stickeriView) {


                mCurrentView.setInEdit(false);
                mCurrentView = stickeriView;
                mCurrentView.setInEdit(true);
            }

            public void onTop(StickerView stickeriView) {
                int position = mViews.indexOf(stickeriView);
                if (position != mViews.size() - 1) {
                    StickerView pList = (StickerView) mViews.remove(position);
                    mViews.add(mViews.size(), pList);
                }
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        vg.addView(stickeriView, params);
        mViews.add(stickeriView);
        setCurrentEdit(stickeriView);


    }

    /**
     * Requests finalization and garbage collection; the runtime treats both as hints and may do
     * nothing.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

    }

    /**
     * Clears the app's internal cache directory; any exception from the walk is swallowed, so a
     * partial clear goes unreported.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be deleted, returning false and
     * leaving the rest in place. A null or missing path also returns false. Example: a directory
     * with files a and b deletes a, then b, then itself, and returns true.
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
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        }
        return false;
    }


    /**
     * Each getter returns the field itself, not a copy, so callers see and change the same list.
     */
    public List<Object> getRecyclerViewItems() {
        return mRecyclerViewItems;
    }
    public List<Object> getRecyclerViewItems2() {
        return bgcatList;
    }

    public List<Object> getRecyclerViewItems4() {
        return movies04;
    }

    /**
     * Adds the bitmap as an unlocked sticker, then captures the whole drawing area into
     * Const.eff_bmp_view and opens LoadOverlay, which can read the capture from there.
     */
    public void addmyphoto(Bitmap bmp) {
        final StickerView stickeriView = new StickerView(this);
        stickeriView.setOnTouchListener(null);
        stickeriView.setBitmap(bmp);
        Log.d("mViews: " + mViews, "mViews: " + mViews);

        stickeriView.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() {
                mViews.remove(stickeriView);
                ((ViewGroup) mPhotoView.getParent()).removeView(stickeriView);
                vg.removeView(stickeriView);
            }

            public void onEdit(StickerView stickeriView) {
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);
                }

                mCurrentView.setInEdit(false);
                mCurrentView = stickeriView;
                mCurrentView.setInEdit(true);
            }

            public void onTop(StickerView stickeriView) {
                int position = mViews.indexOf(stickeriView);
                if (position != mViews.size() - 1) {
                    StickerView pList = (StickerView) mViews.remove(position);
                    mViews.add(mViews.size(), pList);
                }
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        vg.addView(stickeriView, params);
        mViews.add(stickeriView);
        setCurrentEdit(stickeriView);
        StickerView.islock = false;


        mPhotoView.setOnTouchListener(new MultiTouchListener());

        // Snapshot the whole drawing area for the overlay screen
        mRelAllDraw.setDrawingCacheEnabled(true);
        mRelAllDraw.buildDrawingCache();
        Bitmap myBitmapView = mRelAllDraw.getDrawingCache();
        // The bitmap is created from the cache before destroyDrawingCache runs, covering the full
        // width and height of the drawing area.
        Const.eff_bmp_view = Bitmap.createBitmap(myBitmapView, 0, 0,
                myBitmapView.getWidth(), myBitmapView.getHeight());
        freeMemory();
        mRelAllDraw.destroyDrawingCache();

        mRelAllDraw.setDrawingCacheEnabled(false);


        Intent myIntent = new Intent(ColorsView.this, LoadOverlay.class);

        startActivity(myIntent);


    }
    /**
     * Same as addmyphoto without the capture and the screen change, so the bitmap simply joins the
     * stack as the current sticker.
     */
    public void addmyphotoSticker(Bitmap bmp) {
        final StickerView stickeriView = new StickerView(this);
        stickeriView.setOnTouchListener(null);
        stickeriView.setBitmap(bmp);
        Log.d("mViews: " + mViews, "mViews: " + mViews);

        stickeriView.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() {
                mViews.remove(stickeriView);
                ((ViewGroup) mPhotoView.getParent()).removeView(stickeriView);
                vg.removeView(stickeriView);
            }

            public void onEdit(StickerView stickeriView) {
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);
                }

                mCurrentView.setInEdit(false);
                mCurrentView = stickeriView;
                mCurrentView.setInEdit(true);
            }

            public void onTop(StickerView stickeriView) {
                int position = mViews.indexOf(stickeriView);
                if (position != mViews.size() - 1) {
                    StickerView pList = (StickerView) mViews.remove(position);
                    mViews.add(mViews.size(), pList);
                }
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        vg.addView(stickeriView, params);
        mViews.add(stickeriView);
        setCurrentEdit(stickeriView);
        StickerView.islock = false;



        mPhotoView.setOnTouchListener(new MultiTouchListener());


    }








    /**
     * checkPermission needs both storage and camera to be granted; otherwise request code 112 asks
     * for both. When both are already granted, the inner API 23 test is false and the gallery
     * picker starts with request code 1.
     */
    public void OpenGallery()
    {
        if (checkPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(ColorsView.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ColorsView.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ColorsView.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            112);
                } else{
                    startActivityForResult(getPickImageChooserIntentgallery(), 1);
                }
            } else {
                startActivityForResult(getPickImageChooserIntentgallery(), 1);
            }
        } else
            requestPermission();
    }



    /**
     * Mirrors OpenGallery but launches the camera capture intent, also with request code 1, so
     * onActivityResult cannot tell the two apart by request code.
     */
    private void OpenCamera()
    {
        if (checkPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(ColorsView.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ColorsView.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ColorsView.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            112);
                } else{
                    startActivityForResult(getPickImageChooserIntent(), REQUEST_TAKE_PHOTO);
                }
            } else {
                startActivityForResult(getPickImageChooserIntent(), REQUEST_TAKE_PHOTO);
            }
        } else
            requestPermission();
    }

    /**
     * Asks the camera app to write its photo to the FileProvider URI instead of returning it in
     * the result intent.
     */
    public Intent getPickImageChooserIntent() {

        // Determine Uri of camera image to  save.
        Uri outputFileUri = getCaptureImageOutputUri();

        Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

        return captureIntent;
    }
    public Intent getPickImageChooserIntentgallery() {

        final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Log.d("sdfg", "getPickImageChooserIntentgallery");
        return galleryIntent;
    }

    /**
     * Always points at external_files/img.jpg under the app's files directory, so every capture
     * overwrites the previous one. mkdir simply returns false when the folder already exists. The
     * authority string must match a FileProvider declared for the app, or getUriForFile throws.
     */
    private Uri getCaptureImageOutputUri() {
        Uri selectedImage = null;

        File imagePath = new File(getFilesDir(), "external_files");
        imagePath.mkdir();

        selectedImage = FileProvider.getUriForFile(ColorsView.this, "com.quasaria.Bridge.photo.editorframes.provider", new File(imagePath.getPath(), "img.jpg"));
        Log.d("sdfg", "getCaptureImageOutputUri");
        return selectedImage;

    }
    private void requestPermission() {


        ActivityCompat.requestPermissions(ColorsView.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                112);


    }


    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(ColorsView.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int open = ContextCompat.checkSelfPermission(ColorsView.this, Manifest.permission.CAMERA);
        return (result == PackageManager.PERMISSION_GRANTED && open == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Get the URI of the selected image from  {@link #getPickImageChooserIntent()}.
     * <br/>
     * Will return the correct URI for camera and gallery image.
     *
     * @param data the returned data of the activity result
     */
    public Uri getPickImageResultUri(Intent data) {
        // Defaults to camera: a null intent or one without a data URI is treated as a capture.
        // Example: a gallery pick returns a data URI with no capture action, so isCamera becomes
        // false and that URI is returned.
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        Log.d("sdfg", "getPickImageResultUri");
        return isCamera ? getCaptureImageOutputUri() : data.getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
             super.onActivityResult(requestCode,resultCode,data);
        if (resultCode == Activity.RESULT_OK) {
            Log.d("sdfg", "OnactivityResult");

            // The cache directory is emptied before the crop screen opens.
            deleteCache(ColorsView.this);

            Const.imguri=getPickImageResultUri(data);
            Const.imgsts = 1;
            Intent myIntent1 = new Intent(ColorsView.this, BgCrop1.class);
            startActivityForResult(myIntent1, 999);


            dialog1.dismiss();
        }
        else if (resultCode == 888) {
            newbit = Const.bmp_view;
            mRelAllDraw.invalidate();
            mPhotoView.setImageBitmap(newbit);
        }


    }


    /**
     * Stores the bitmap in Const.background_view as well, so other code can reach the current
     * background.
     */
    private void showImage(Bitmap bitmap) {
        BitmapDrawable background = new BitmapDrawable(getResources(), bitmap);
        Const.background_view = bitmap;
        mBackgroundView.setImageDrawable(background);
    }


    /**
     * Scales the longer side to maxSize and keeps the aspect ratio. Example: 4000x3000 with 1000
     * gives ratio 1.33, so 1000x750; 3000x4000 gives 750x1000. A square image takes the else
     * branch and becomes maxSize on both sides. Smaller images are scaled up.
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
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns true while a network is connecting, not only once it is fully connected.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * When getBitmapFromURL yields null, nothing is added and mStickerDialog stays open; otherwise
     * the sticker is centred in vg and becomes the current one.
     */
    private void addStickerItem(String filePath) {
        final StickerView stickeriView = new StickerView(this);
        stickeriView.setOnTouchListener(null);
        stickbitmap=null;
        stickbitmap = getBitmapFromURL(filePath);
        Log.d("mViews1111: " + mViews, "mViews1111: " + mViews);
        if (stickbitmap != null) {
            stickeriView.setBitmap(stickbitmap);
            stickeriView.setOperationListener(new StickerView.OperationListener() {
                public void onDeleteClick() {
                    mViews.remove(stickeriView);
                    ((ViewGroup) mPhotoView.getParent()).removeView(stickeriView);
                    vg.removeView(stickeriView);
                }

                public void onEdit(StickerView stickeriView) {


                    mCurrentView.setInEdit(false);
                    mCurrentView = stickeriView;
                    mCurrentView.setInEdit(true);
                }

                public void onTop(StickerView stickeriView) {
                    int position = mViews.indexOf(stickeriView);
                    if (position != mViews.size() - 1) {
                        StickerView pList = (StickerView) mViews.remove(position);
                        mViews.add(mViews.size(), pList);
                    }
                }
            });

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // CENTER_IN_PARENT has no visible effect while both sides are MATCH_PARENT, since the
            // view already fills the container.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            vg.addView(stickeriView, params);
            mViews.add(stickeriView);
            setCurrentEdit(stickeriView);
            mStickerDialog.cancel();
        }
    }

    /**
     * Turns off edit mode on both current stickers before selecting the new image sticker. The
     * previous text sticker's field is left pointing at it but hidden, so only one sticker looks
     * selected.
     */
    private void setCurrentEdit(StickerView sticker) {
        StickerView stickerView = mCurrentView;
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }
        StickerViewText stickerViewText = tCurrentTextView;
        if (stickerViewText != null) {
            stickerViewText.setInEdit(false);
            tCurrentTextView.setControlsVisibility(false);
        }
        mCurrentView = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Starts an asynchronous Picasso load whose Target stores the bitmap in myBitmap. The method
     * returns myBitmap as it stands at return time: the bitmap when Picasso has it in memory and
     * calls the Target at once, otherwise null, never the bitmap of an earlier URL.
     */
    public Bitmap getBitmapFromURL(String strURL) {
        myBitmap = null;
        Picasso.get().load(strURL).into(new Target() {
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }

            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                myBitmap = bitmap;
            }

            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }
        });
        return this.myBitmap;
    }

    /**
     * Looks up the platform's status bar height dimension by name and returns 0 when the resource
     * id is not found.
     */
    private int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Works in place on one int array, so pixels later in a pass average neighbours already
     * blurred earlier in that pass. For radius 8 it runs passes at r = 8, 4, 2, 1, and a border r
     * pixels wide is left untouched in each pass.
     */
    public Bitmap fastblur(Bitmap sentBitmap, int radius) {
        int w = sentBitmap.getWidth();
        int h = sentBitmap.getHeight();
        int[] pix = new int[(w * h)];
        sentBitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // Each pass sets a pixel to the mean of its eight neighbours at distance r, halving r every pass
        for (int r = radius; r >= 1; r /= 2) {
            for (int i = r; i < h - r; i++) {
                for (int j = r; j < w - r; j++) {
                    int above = ((i - r) * w) + j;
                    int p1 = pix[above - r];
                    int p2 = pix[above + r];
                    int p3 = pix[above];
                    int below = ((i + r) * w) + j;
                    int p4 = pix[below - r];
                    int p5 = pix[below + r];
                    int p6 = pix[below];
                    int center = (i * w) + j;
                    int p7 = pix[center - r];
                    int p8 = pix[center + r];
                    // Each channel's eight masked values are summed and shifted right by 3 to
                    // divide by 8, then masked back into place. For eight red values of 0x80, the
                    // sum 0x4000000 >> 3 gives 0x800000. Alpha is always forced to opaque.
                    pix[center] = 0xff000000
                            | ((((p1 & 0xff0000) + (p2 & 0xff0000) + (p3 & 0xff0000) + (p4 & 0xff0000) + (p5 & 0xff0000) + (p6 & 0xff0000) + (p7 & 0xff0000) + (p8 & 0xff0000)) >> 3) & 0xff0000)
                            | ((((p1 & 0xff00) + (p2 & 0xff00) + (p3 & 0xff00) + (p4 & 0xff00) + (p5 & 0xff00) + (p6 & 0xff00) + (p7 & 0xff00) + (p8 & 0xff00)) >> 3) & 0xff00)
                            | ((((p1 & 0xff) + (p2 & 0xff) + (p3 & 0xff) + (p4 & 0xff) + (p5 & 0xff) + (p6 & 0xff) + (p7 & 0xff) + (p8 & 0xff)) >> 3) & 0xff);
                }
            }
        }
        // Output keeps the source's config, but alpha was already set opaque above.
        Bitmap output = Bitmap.createBitmap(w, h, sentBitmap.getConfig());
        output.setPixels(pix, 0, w, 0, 0, w, h);
        return output;
    }

    /**
     * Clamps the radius into the range ScriptIntrinsicBlur accepts, (0, 25]: 40 becomes 25 and 0
     * becomes 0.1. The result is always ARGB_8888 whatever the source config.
     */
    private Bitmap createBitmap_ScriptIntrinsicBlur(Bitmap src, float r) {
        if (r <= 0.0f) {
            r = 0.1f;
        } else if (r > 25.0f) {
            r = 25.0f;
        }
        Bitmap bitmap = src;
        Bitmap dst = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(this);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, dst);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.setRadius(r);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(dst);
        // The RenderScript context is created per call and destroyed here after the result has
        // been copied out of the output allocation.
        rs.destroy();
        return dst;
    }

    /**
     * Converts each side to inches with its own axis dpi and returns the diagonal. 1080 by 1920 px
     * at 420 dpi gives sqrt(2.571² + 4.571²), about 5.24.
     */
    private double getScreenSizeInInches(int widthPixels, int heightPixels) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return Math.sqrt(Math.pow(((double) widthPixels) / ((double) dm.xdpi), 2.0d) + Math.pow(((double) heightPixels) / ((double) dm.ydpi), 2.0d));
    }

    /**
     * Shows the input dialog first, then after 100 ms creates the text sticker, attaches it to the
     * dialog, adds it to frametest and selects it.
     */
    private void dailogart2() {
        System.out.println("textview sticker");
        final BubbleInputDialog mBubbleInputDialog = new BubbleInputDialog(this);
        mBubbleInputDialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                final StickerViewText tv_sticker = new StickerTextView(ColorsView.this);
                tv_sticker.setControlsVisibility(false);
                tv_sticker.setOperationListener(new StickerViewText.OperationListener() {
                    public void onDeleteClick() {
                    }

                    // Dereferences tCurrentTextView without a null check. This relies on
                    // setCurrentEdit at the end of the runnable having already set it before any
                    // edit tap arrives.
                    public void onEdit(StickerViewText sticker) {
                        if (ColorsView.mCurrentView != null) {
                            ColorsView.mCurrentView.setInEdit(false);
                        }
                        ColorsView.tCurrentTextView.setInEdit(false);
                        ColorsView.tCurrentTextView.setControlsVisibility(false);
                        ColorsView.tCurrentTextView = sticker;
                        ColorsView.tCurrentTextView.setInEdit(true);
                        ColorsView.tCurrentTextView.setControlsVisibility(true);
                    }

                    public void onTop(StickerViewText sticker) {
                    }
                });
                mBubbleInputDialog.setBubbleTextView(tv_sticker);
                mBubbleInputDialog.setCompleteCallBack(new BubbleInputDialog.CompleteCallBack() {
                    public void onComplete(View view, String text) {
                        tv_sticker.setControlsVisibility(true);
                        // An empty entry removes the sticker from its parent and resets
                        // Const.textclose. Otherwise the typed text is applied. The style values
                        // below are read from the dialog's static getters in both cases.
                        if (BubbleInputDialog.getText().equals("")) {
                            ((ViewGroup) tv_sticker.getParent()).removeView(tv_sticker);
                            Const.textclose = 0;
                        } else {
                            ((StickerTextView) view).setText(text);
                        }
                        int col = BubbleInputDialog.getTextColor();
                        int shadowColor = BubbleInputDialog.getTextShadow();
                        float shadlasize = BubbleInputDialog.getTextShadowsize();
                        float shadowdx = BubbleInputDialog.getShadowX();
                        float shadowdy = BubbleInputDialog.getShadowY();
                        Typeface font = BubbleInputDialog.getTextfont();
                        Shader shader = BubbleInputDialog.getTextShader();
                        BubbleInputDialog.getTextSize();
                        int s = BubbleInputDialog.length;
                        StickerTextView tView = (StickerTextView) view;
                        tView.setColor(col);
                        tView.setTextFont(font);
                        tView.setShader(shader);
                        tView.setShadow(shadowColor, shadowdx, shadowdy, shadlasize);
                    }
                });
                Const.taxtval = 0;
                // Adds the sticker before selecting it, so setCurrentEdit acts on a view that is
                // already attached.
                ColorsView.frametest.addView(tv_sticker);
                setCurrentEdit(tv_sticker);
            }
        }, 100);
    }

    /**
     * Text-sticker counterpart of the image overload: clears edit mode and hides controls on the
     * previous text sticker, then shows controls on the new one.
     */
    private void setCurrentEdit(StickerViewText sticker) {
        StickerView stickerView = mCurrentView;
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }
        StickerViewText stickerViewText = tCurrentTextView;
        if (stickerViewText != null) {
            stickerViewText.setInEdit(false);
            tCurrentTextView.setControlsVisibility(false);
        }
        tCurrentTextView = sticker;
        sticker.setInEdit(true);
        tCurrentTextView.setControlsVisibility(true);
    }

    /**
     * Writes a JPEG of the first layout's drawing cache into a folder under external storage and
     * also inserts it into MediaStore. Returns null when the folder cannot be created or the file
     * cannot be written; otherwise it returns the path.
     */
    public String imgsave() {
        first.setDrawingCacheEnabled(true);
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File myDir = new File(root, AppUtility.photodir);
        if (!myDir.exists() && !myDir.mkdirs()) {
            Log.d("MyCameraApp", "failed to create directory");
            return null;
        }
        // The file name uses the yyyyMMdd_HHmmss pattern, so two saves in the same second map to
        // the same path.
        File file = new File(myDir.getPath() + File.separator + ("IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg"));
        Log.e("PATH", file.getAbsolutePath());
        first.setDrawingCacheEnabled(true);
        this.mSavedBitmap = first.getDrawingCache();
        FileOutputStream fos = null;
        try {
            // The MediaStore insert happens before the file is written, so the gallery copy exists
            // even if the file stream fails.
            MediaStore.Images.Media.insertImage(getContentResolver(), this.mSavedBitmap, "IMG_" + Calendar.getInstance().getTime(), null);
            fos = new FileOutputStream(file);
            this.mSavedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            first.setDrawingCacheEnabled(false);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
            return null;
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
            try {
                fos.close();
            } catch (IOException ignored) {
            }
            return null;
        }
        return file.getAbsolutePath();
    }

    private void requestAppPermissions() {
        // Requests both storage permissions together, using the same request code 112 as the
        // camera and gallery prompts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (!hasReadPermissions() || !hasWritePermissions())) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
    }

    private boolean hasReadPermissions() {
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasWritePermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only landscape (orientation 2) changes state. The focus is reset from the display size, so a
     * 2400 by 1080 display gives mFocusX 540 and mFocusY 1000.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Display display = getWindowManager().getDefaultDisplay();
            this.mFocusX = ((float) display.getHeight()) / 2.0f;
            this.mFocusY = ((float) display.getWidth()) / 2.4f;
            Log.d("mFocusX:Landscape: " + this.mFocusX, "mFocusX: Landscape " + this.mFocusY);
        }
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Clears everything super just stored, so no view or fragment state is restored after the
        // activity is recreated.
        savedInstanceState.clear();
    }

    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * Every loaded ad is appended to the static list, and nothing here removes entries. The
     * failure listener only logs.
     */
    private void loadnativeAdnew() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeid));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.d("MainActivity00", "add10000000: " + ColorsView.mNativeAds2.size());
                ColorsView.mNativeAds2.add(nativeAd);
                // isLoading is false once this loader's request has finished, so the second log
                // marks the last ad of the batch.
                if (!ColorsView.this.adLoader2.isLoading()) {
                    Log.d("NativeAd", "loaded1111: " + ColorsView.mNativeAds2.size());
                }
            }
        });
        this.adLoader2 = builder.withAdListener(new AdListener() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("NativeAd", "add1error load another.");
                ColorsView.this.adLoader2.isLoading();
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        this.adLoader2.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requires adView and adtextEf1 to be assigned first. The text view is hidden once an ad has
     * loaded.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                ColorsView.this.adtextEf1.setVisibility(View.GONE);
            }
        });
    }

    private AdSize getAdSize() {
        // Adaptive anchored banner sized for a 360 dp width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, 360);
    }

    /**
     * When checkPermission passes and either camera or storage access is granted (or below API
     * 23), it closes dialog1 and launches the chooser with request code 1. Otherwise it prompts
     * with code 112. dialog1 must be non-null on the success path.
     */
    public void oncamera1() {
        if (checkPermission()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                this.dialog1.cancel();
                startActivityForResult(getPickImageChooserIntent(), REQUEST_TAKE_PHOTO);
                return;
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 112);
            return;
        }
        requestPermission();
    }

    /**
     * Same gate as oncamera1 but launches the gallery chooser, so both pickers return with request
     * code 1.
     */
    public void ongallery1() {
        if (checkPermission()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                this.dialog1.cancel();
                startActivityForResult(getPickImageChooserIntentgallery(), 1);
                return;
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 112);
            return;
        }
        requestPermission();
    }

    private void showInterstitial() {
    }

    public void onClick(View v) {
    }

    /**
     * Returning false leaves the touch unconsumed, so the view's own handling still runs.
     */
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener() {
        }

        public boolean onRotate(RotateGestureDetector detector) {
            ColorsView colorsView = ColorsView.this;
            // Subtracting the delta makes mRotationDegrees accumulate in the opposite sense to the
            // detector's reported rotation.
            colorsView.mRotationDegrees = colorsView.mRotationDegrees - detector.getRotationDegreesDelta();
            return true;
        }
    }

    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener() {
        }

        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            ColorsView.this.mFocusX += d.x;
            ColorsView.this.mFocusY += d.y;
            return true;
        }
    }

    private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        private ShoveListener() {
        }

        public boolean onShove(ShoveGestureDetector detector) {
            // The shove delta adds straight onto alpha, then it is clamped: 250 plus 10 becomes
            // 255 and a drop below 0 becomes 0.
            ColorsView.this.mAlpha += detector.getShovePixelsDelta();
            if (ColorsView.this.mAlpha > 255) {
                ColorsView.this.mAlpha = 255;
            } else if (ColorsView.this.mAlpha < 0) {
                ColorsView.this.mAlpha = 0;
            }
            return true;
        }
    }

    private class ScaleListener extends android.view.ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener() {
        }

        public boolean onScale(android.view.ScaleGestureDetector detector) {
            ColorsView.this.mScaleFactor = ColorsView.this.mScaleFactor * detector.getScaleFactor();
            ColorsView colorsView = ColorsView.this;
            // Multiplies in the detector's incremental factor and clamps the product: 8 × 1.5 = 12
            // becomes 10.
            colorsView.mScaleFactor = Math.max(0.1f, Math.min(colorsView.mScaleFactor, 10.0f));
            return true;
        }
    }

    private class myTask extends AsyncTask<Void, Void, Bitmap> {
        myTask() {
        }

        // A view's drawing cache is built and read on the UI thread only, before the background step.
        protected void onPreExecute() {
            ColorsView.this.mRelAllDraw.setDrawingCacheEnabled(true);
            ColorsView.this.mRelAllDraw.buildDrawingCache();
            Bitmap bitmap = ColorsView.this.mRelAllDraw.getDrawingCache();
            // Copies the cache into a new bitmap because destroyDrawingCache below releases the
            // cached one.
            ColorsView.this.bitmapTask = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
            ColorsView.this.mRelAllDraw.destroyDrawingCache();
            ColorsView.this.mRelAllDraw.setDrawingCacheEnabled(false);
        }

        protected Bitmap doInBackground(Void... params) {
            return ColorsView.this.bitmapTask;
        }

        protected void onPostExecute(Bitmap result) {
            // Runs on the UI thread and publishes the captured bitmap through Const.eff_bmp_view.
            Const.eff_bmp_view = result;
        }
    }

    public static class InternetConnection {
        public static boolean checkConnection(Context context) {
            // Types 1 and 0 are ConnectivityManager.TYPE_WIFI and TYPE_MOBILE. Any other active
            // network type, or no active network, counts as not connected.
            NetworkInfo netInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (netInfo == null) {
                return false;
            }
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI || netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
            return false;
        }
    }

    public static class Utility {
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Screen width in dp divided by 100 and truncated: 1080 px at density 2.625 is about
            // 411 dp, giving 4 columns.
            return (int) ((((float) displayMetrics.widthPixels) / displayMetrics.density) / 100.0f);
        }
    }
}
