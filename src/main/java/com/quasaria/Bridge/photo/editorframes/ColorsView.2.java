/*
 * Runs the main photo-editing screen, where a foreground photo (mVoolImg1) sits over a background
 * image (mVoolImage) inside a drawing layout, with stickers and text on top. Every action goes
 * through a horizontal tool menu. Each tap highlights its own icon, greys the others and takes
 * stickers and text out of edit mode. The tap then either toggles a slider panel, changes the
 * background in place, or stores a snapshot bitmap in a Const field and starts another activity.
 * Bitmaps and one-shot flags pass between screens through Const, so a snapshot must always be
 * stored before its activity is started. Ad loading and permission checks start in onCreate, and
 * an interstitial may show between saving and the share screen.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quasaria.Bridge.photo.editorframes.activities.ShareNewActivity;
import com.quasaria.Bridge.photo.editorframes.adapter.ColorFilterGenerator;
import com.quasaria.Bridge.photo.editorframes.view.StickerView;
import com.quasaria.Bridge.photo.editorframes.view.StickerViewText;
import java.util.ArrayList;
import java.util.List;

/**
 * Most widgets are public static fields, so other classes can reach them without a reference to
 * the activity. They always point at the views of the instance whose onCreate ran last.
 */
public class ColorsView extends AppCompatActivity implements OnTouchListener, OnClickListener {
    /**
     * Opacity slider bound in onCreate; its starting progress is copied into alpha before its
     * change listener is attached.
     */
    public static SeekBar barOpacity;
    public static SeekBar barimgOpacity;
    /**
     * Background list panel; the sticker, adjust, effects, overlay and filter handlers hide it so
     * it never stays open under another tool.
     */
    public static HorizontalScrollView bglist;
    /**
     * Blur slider; the color picker's OK button sets it back to 0, which also notifies its change
     * listener if the progress was not already 0.
     */
    public static SeekBar blur;
    /**
     * Canvas frame bound from vg_canvas; it is static so it stays reachable from outside the
     * instance.
     */
    public static FrameLayout frametest;
    /**
     * Sticker that was last put into edit mode. Nearly every handler calls setInEdit(false) on it
     * when it is non-null, so changing tools always ends sticker editing first.
     */
    public static StickerView mCurrentView;
    /**
     * Recreated as an empty list in every onCreate; because it is static, a list left by an
     * earlier instance is replaced rather than extended.
     */
    public static ArrayList<View> mViews;
    /**
     * Background image view. Tapping it clears sticker and text editing and greys all tools, and
     * the flip tool mirrors its bitmap.
     */
    public static ImageView mVoolImage;
    /**
     * Foreground photo view. It carries the color filter built from the four adjustment sliders,
     * and the erase tool captures it.
     */
    public static ImageView mVoolImg1;
    public static ScrollView mVoolfadebar, mVoolblurbar, mVoolimgfadebar;
    /**
     * Screen height and width in pixels, read from the display metrics in onCreate and used to
     * place the image focus point.
     */
    static int mVoolheight;
    static int mVoolwidth;
    public static ImageView sBackIv, sEraserIv, sCutIv, sBgroundsIv, sBrightIv, sContrastIv, sSaturationIv,
            sHueIv, sBgColorIv, sFlipIv, sAdjustIv, sSaveIv, sSetWallIv, sStickersIv, sDuplicateIv, sTextIv,
            sEffectsIv, sFiltersIv, sOverlayIv;
    public static TextView sBackTv, sEraserTv, sCutTv, sBgroundsTv, sBrightTv, sContrastTv, sSaturationTv,
            sHueTv, sBgColorTv, sFlipTv, sAdjustTv, sSaveTv, sSetWallTv, sStickersTv, sDuplicateTv, sTextTv,
            sEffectsTv, sFiltersTv, sOverlayTv;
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
    public static SeekBar simgbright1, simgcontrast1, simgsature1, simghue1;
    /**
     * Text sticker that was last edited. Handlers end its editing and also hide its controls,
     * which plain stickers do not need.
     */
    public static StickerViewText tCurrentTextView;
    /**
     * Set true when a color is accepted in the picker and false when the backgrounds screen opens.
     * It records whether a solid color or a picture background was chosen last.
     */
    public static boolean colorclick = false;
    private String ADMOB_AD_UNIT_ID;
    private FrameLayout adContainerView;
    private AdView adView;
    private LinearLayout adjust;
    private TextView adtextEf1;
    int alpha;
    private List<Object> bgcatList;
    private LinearLayout bgs1;
    int blurimg;
    AdLoader.Builder builder;
    /**
     * Guard for the add-photo dialog. It is set when the dialog opens and cleared by the camera
     * choice, the gallery choice and dismissal, so one tap yields one dialog.
     */
    private boolean cam_select;
    private LinearLayout close;
    /**
     * Guard for the exit prompt. It is set when back/close is tapped and cleared by every path out
     * of the prompt.
     */
    private boolean close_select;
    private LinearLayout colorbg;
    private boolean colorbg_select;
    /**
     * Last progress of the contrast, saturation and hue sliders. Brightness is not stored here;
     * the listeners read simgbright1 directly, so the full filter can be rebuilt whenever any one
     * slider moves.
     */
    public int contrast, satur, hueint;
    private LinearLayout cut;
    private boolean dialog;
    /**
     * Add-photo dialog, kept in a field so its camera and gallery listeners are set on the same
     * instance that is shown.
     */
    private Dialog dialog1;
    private LinearLayout duplicate;
    private HorizontalScrollView efflist;
    private LinearLayout erase;
    private LinearLayout first;
    private LinearLayout flip;
    /**
     * Loaded interstitial, or null when none is ready. The save handler branches on this: it shows
     * the ad first when one is loaded and goes straight to sharing when it is null.
     */
    private InterstitialAd interstitialAd;
    private LinearLayout mAddphoto;
    private LinearLayout mEffects;
    private LinearLayout mFilters;
    private int mImageHeight;
    private int mImageWidth;
    private MoveGestureDetector mMoveDetector;
    int mNoOfColumns;
    private LinearLayout mOverlays;
    private List<Object> mRecyclerViewownbg;
    private RelativeLayout mRelAllDraw;
    private RotateGestureDetector mRotateDetector;
    private android.view.ScaleGestureDetector mScaleDetector;
    private ShoveGestureDetector mShoveDetector;
    private Animation mVoolAnim;
    int mVoolBarHeight;
    int mVoolStatusBarHeight;
    AlertDialog.Builder mVoolalert;
    private Bitmap mVoolsticker;
    /**
     * Holder reused for each sticker entry built in the sticker loop. Every entry added to the
     * list is a new object even though the field is reused.
     */
    private newMovie1 menustck;
    private List<Object> movies2;
    private LinearLayout save;
    LinearLayout sbright;
    LinearLayout scontrast;
    /**
     * Scratch scroll offset shared by all tool handlers. Each handler recomputes it from its own
     * button before scrolling startmenu, so no value carries over between taps.
     */
    int scrollX;
    private LinearLayout setwal;
    LinearLayout shue;
    LinearLayout slseekb;
    LinearLayout slseekc;
    LinearLayout slseekh;
    LinearLayout slseeks;
    LinearLayout ssature;
    private LinearLayout st1, st2, st3;
    /**
     * Horizontal tool menu that every handler scrolls to center the tapped button.
     */
    private HorizontalScrollView startmenu;
    /**
     * One-shot guard for the sticker menu. It is set on the first tap and cleared only at the
     * start of onCreate.
     */
    private boolean sticker_select;
    private LinearLayout stickers;
    private LinearLayout text;
    private ViewGroup vg;
    /**
     * When false, the back/close tool shows the save prompt; the No path sets it false again.
     */
    boolean imagesaved;
    /**
     * Parallel arrays for the sticker menu. Entry i takes its title from FileNameStringsnames[i]
     * and its id from FileNameStick1[i], so the names array must be at least as long as the ids
     * array.
     */
    String[] FileNameStringsnames;
    int[] FileNameStick1;
    /**
     * Placement of the foreground image. onCreate scales it about the origin, then translates it
     * so the scaled image's center falls on (mFocusX, mFocusY).
     */
    private Matrix mMatrix;
    private float mScaleFactor;
    private float mRotationDegrees;
    /**
     * Point on which the image center is placed, computed in onCreate from the screen size.
     */
    private float mFocusX;
    private float mFocusY;
    private boolean stickuse;
    /**
     * Color the picker opens with. As an int field it is 0 until something assigns it.
     */
    private int currentBackgroundColor;
    /**
     * List of sticker entries. It is cleared and refilled every time the sticker menu opens, then
     * handed to offlinegallery1.
     */
    private List<Object> mRecyclerViewItems1;
    /**
     * Change listener for the image-opacity slider, attached to barimgOpacity near the end of
     * onCreate.
     */
    SeekBar.OnSeekBarChangeListener barimgOpacityOnSeekBarChangeListener;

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
        mVoolStatusBarHeight = getStatusBarHeight();
        DisplayMetrics metrics = new DisplayMetrics();

        // Width and height of the default display in pixels. For example, a 1080 x 2400 screen
        // gives mVoolwidth 1080 and mVoolheight 2400.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mVoolwidth = metrics.widthPixels;
        mVoolheight = metrics.heightPixels;
        Log.d("mVoolwidth" + mVoolwidth, "mVoolheight" + mVoolheight);

        movies2 = new ArrayList<Object>();
        bgcatList = new ArrayList<Object>();
        mRecyclerViewownbg = new ArrayList<Object>();

        getWindowManager().getDefaultDisplay();
        // The focus point is the horizontal center and the height divided by 2.4. For a 1080 x
        // 2400 screen that is (540, 1000), above the vertical middle.
        mFocusX = mVoolwidth / 2.0f;
        mFocusY = mVoolheight / 2.4f;
        Log.d("mFocusX:value: " + mFocusX, "mFocusX: mFocusY " + mFocusY);
        efflist = findViewById(R.id.efflist);
        mEffects = findViewById(R.id.effects);
        mFilters = findViewById(R.id.filters);
        mOverlays = findViewById(R.id.overlays);
        seekbarlayout = findViewById(R.id.seekbarlayout);
        seekbarlayout1 = findViewById(R.id.seekbarlayout1);

        mVoolfadebar = findViewById(R.id.horizontalScrollView2);
        mVoolblurbar = findViewById(R.id.horizontalScrollView3);
        mVoolimgfadebar = findViewById(R.id.horizontalScrollView4);
        adjust = findViewById(R.id.adjust);
        startmenu = findViewById(R.id.startmenu);

        // Tapping the background acts as "deselect all": it ends sticker and text editing and
        // greys every tool, but it does not clear any one-shot flags.
        mVoolImage = findViewById(R.id.iv_effect_img);
        mVoolImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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

            mVoolImage.setImageBitmap(Const.background_view);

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
        mVoolImg1 = findViewById(R.id.iv_back_img);
        mVoolImg1.setOnTouchListener(new MultiTouchListener());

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
                            mVoolImg1.setOnTouchListener(new MultiTouchListener());
                            OpenCamera();
                        }
                    });

                    ImageView g = dialog1.findViewById(R.id.gallery);
                    g.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            // Same steps as the camera path, but here the flag is cleared after
                            // the listener swap and before OpenGallery.
                            mVoolImg1.setOnTouchListener(new MultiTouchListener());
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
                mVoolImg1.setColorFilter(ColorFilterGenerator.adjustColor(i, contrast, satur, hueint));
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
                mVoolImg1.setColorFilter(ColorFilterGenerator.adjustColor(simgbright1.getProgress(), j, satur, hueint));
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
                mVoolImg1.setColorFilter(ColorFilterGenerator.adjustColor(simgbright1.getProgress(), contrast, k, hueint));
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
                mVoolImg1.setColorFilter(ColorFilterGenerator.adjustColor(simgbright1.getProgress(), contrast, satur, l));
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
                        String str1 = FileNameStringsnames[i];
                        int uid = FileNameStick1[i];
                        int imid = FileNameStick1[i];
                        Log.d("contdada " + i, "k:asasas " + uid);
                        menustck = new newMovie1(i, str1, uid, imid);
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
        // inneroffbgActivity.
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
                    // These Const values are written just before inneroffbgActivity starts, so
                    // they are already set when that activity is created.
                    Const.bgs1val = 1;
                    Const.fr1val = 0;
                    Const.position = 2;
                    Const.tab1position = 2;
                    // startActivity is the last step, after every panel has closed and editing has
                    // ended.
                    Intent intent = new Intent(ColorsView.this, inneroffbgActivity.class);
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
                    mVoolImg1.setImageBitmap(Const.bmp_view);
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
                mVoolImg1.setImageBitmap(Const.bmp_view);
                if (!Const.overlay_select) {
                    Const.overlay_select = true;
                    scrollX = (mEffects.getLeft() - (startmenu.getWidth() / 2)) + (mEffects.getWidth() / 2);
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
                mVoolImg1.setImageBitmap(Const.bmp_view);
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
                    scrollX = (mEffects.getLeft() - (startmenu.getWidth() / 2)) + (mEffects.getWidth() / 2);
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

                // Only mVoolImg1 is captured here, not the whole layout. The capture replaces
                // Const.bmp_view before EraseActivity starts.
                mVoolImg1.setDrawingCacheEnabled(true);
                mVoolImg1.buildDrawingCache();

                Bitmap bitmap = mVoolImg1.getDrawingCache();

                Const.bmp_view = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                mVoolImg1.destroyDrawingCache();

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
                    mVoolImg1.setImageBitmap(Const.bmp_view);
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
                                // A failed show only clears the reference and logs.
                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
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
                    // The cast expects mVoolImage to hold a BitmapDrawable, as setImageBitmap
                    // provides. The bitmap shown in the view is the one that gets mirrored.
                    BitmapDrawable draw = (BitmapDrawable) mVoolImage.getDrawable();
                    Bitmap mIcon11 = draw.getBitmap();
                    Bitmap mIcon = Bitmap.createBitmap(mIcon11, 0, 0, mIcon11.getWidth(), mIcon11.getHeight(), m, true);
                    // The mirrored bitmap replaces both Const.background_view and the view's
                    // image, so a second flip restores the original orientation.
                    Const.background_view = mIcon;
                    mVoolImage.setImageBitmap(mIcon);
                }
            }
        });

        // 50 dp converted to pixels; at density 3 this gives 150 px.
        mVoolBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        mNoOfColumns = Utility.calculateNoOfColumns(this);


        // Whenever Const.background_view exists it is shown at unit scale; this also covers the
        // photobg case earlier in the method.
        if (Const.background_view != null) {
            Log.d("Const.background_view: " + Const.background_view.getWidth(), "Const.background_view: " + Const.background_view.getHeight());
            mVoolImage.setScaleX(1);
            mVoolImage.setScaleY(1);

            mVoolImage.setImageBitmap(Const.background_view);

        }

        // mViews starts empty for this instance; clear() on a new list has nothing to remove.
        mViews = new ArrayList<View>();
        mViews.clear();
        // vg holds the parent layout of the foreground photo.
        vg = (ViewGroup) mVoolImg1.getParent();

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


        mVoolalert = new AlertDialog.Builder(this);


        // The photo is shown and its reference kept in Const.d_bmpview. This must come before
        // getDrawable below, which reads the drawable this call sets.
        mVoolImg1.setImageBitmap(Const.bmp_view);
        Const.d_bmpview = Const.bmp_view;

        barOpacity = findViewById(R.id.opacity);
        blur = findViewById(R.id.blur);
        barimgOpacity = findViewById(R.id.imgopacity);
        // Starting values are read before the listeners are attached, so they reflect the layout's
        // initial progress.
        alpha = barOpacity.getProgress();
        blurimg = blur.getProgress();

        // A pending sticker bitmap from Const is added to the canvas once all views exist.
        mVoolsticker = Const.stickerbmp;
        // When Const.bgtouch is set, any sticker or text editing ends at startup.
        if (Const.bgtouch) {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            if (tCurrentTextView != null) {
                tCurrentTextView.setInEdit(false);
                tCurrentTextView.setControlsVisibility(false);
            }
            mVoolblurbar.getVisibility();
        }

        if (mVoolsticker != null) {
            addStickerbitmsp(mVoolsticker);
        }
        // The three sliders get their listeners only after their initial progress has been read.
        barOpacity.setOnSeekBarChangeListener(barOpacityOnSeekBarChangeListener);
        barimgOpacity.setOnSeekBarChangeListener(barimgOpacityOnSeekBarChangeListener);
        blur.setOnSeekBarChangeListener(blurOnSeekBarChangeListener);
        // The drawable's intrinsic size comes from the bitmap set above. Const.bmp_view must be
        // non-null on entry, because a null bitmap leaves no drawable to measure.
        Drawable d = mVoolImg1.getDrawable();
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

                    float mVoolFocusX = (mImageWidth * mScaleFactor / 2), mVoolFocusY = (mImageHeight * mScaleFactor / 2);

                    mMatrix.reset();
                    mMatrix.postScale(mScaleFactor, mScaleFactor);
                    mMatrix.postRotate(mRotationDegrees, mVoolFocusX, mVoolFocusY);
                    mMatrix.postTranslate(mFocusX - mVoolFocusX, mFocusY - mVoolFocusY);
                }


                return false;
            }
        };

        seekbarlayout = findViewById(R.id.seekbarlayout);
        mVoolfadebar = findViewById(R.id.horizontalScrollView2);
        mVoolblurbar = findViewById(R.id.horizontalScrollView3);
        mVoolimgfadebar = findViewById(R.id.horizontalScrollView4);

        // Pulse animation that scales from 1 to 0.9 about the view's center in 150 ms. With repeat
        // count 3 in REVERSE mode it plays four times (shrink, grow, shrink, grow), 600 ms in all,
        // and ends at full size.
        mVoolAnim = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mVoolAnim.setDuration(150);
        mVoolAnim.setInterpolator(new LinearInterpolator());

        mVoolAnim.setRepeatCount(3);
        mVoolAnim.setRepeatMode(Animation.REVERSE);

    }
}
