/*
 * Runs a full-screen text editor that copies typed text into a large preview TextView and styles
 * it through five slide-in panels: font and size, solid color, gradient, bitmap texture and
 * shadow. Each tab click highlights its tab, slides its panel in and calls a change* method that
 * binds that panel's list, grid and seek-bar listeners again. Those listeners write straight to
 * the preview's paint shader, text color, typeface and shadow layer. The input and preview views
 * sit in static fields that each initView reassigns, so the static getters read the most recently
 * built dialog. Done, close and back pass the preview text to a CompleteCallBack through done().
 * Done may first show an interstitial ad that was loaded at construction.
 */
package com.quasaria.Bridge.photo.editorframes.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.quasaria.Bridge.photo.editorframes.ColorsView1;
import com.quasaria.Bridge.photo.editorframes.Const;
import com.quasaria.Bridge.photo.editorframes.Item;
import com.quasaria.Bridge.photo.editorframes.MyAdapter;
import com.quasaria.Bridge.photo.editorframes.R;
import com.quasaria.Bridge.photo.editorframes.adapter.FontsAdapter;
import com.quasaria.Bridge.photo.editorframes.adapter.GradAdapter;
import com.quasaria.Bridge.photo.editorframes.adapter.ShaderAdapter;
import com.quasaria.Bridge.photo.editorframes.adapter.ShaderAdapter2;
import com.quasaria.Bridge.photo.editorframes.adapter.ShaderAdapter3;
import com.quasaria.Bridge.photo.editorframes.model.Item2;
import com.quasaria.Bridge.photo.editorframes.model.ShaderItem;
import com.quasaria.Bridge.photo.editorframes.util.FontProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection state lives in plain fields: the last picked cell of each grid, the relative seek-bar
 * trackers and the *PaneClosed flags. The constructors set these fields, and the listeners bound
 * in initView and the change* methods read and update them.
 */
public class BubbleInputDialog1 extends Dialog {
    /**
     * Reassigned by every initView, so it always refers to the input of the dialog built last.
     */
    public static EditText et_bubble_input = null;
    private static final int MAX_COUNT = 33;
    /**
     * Row of the last gradient picked. Only the gradient list listener writes it.
     */
    public static int gradientPosition;
    /**
     * Every panel edits this preview's text, color, typeface, shader and shadow, and the static
     * getters read its current state. It is null until a constructor has run initView, so the
     * getters need a built dialog.
     */
    public static TextView tv_text_view;
    private LinearLayout back;
    private BottomNavigationView bottomNavigationView;
    GridView colorList;

    private LinearLayout font;
    @SuppressLint({"StaticFieldLeak"})
    public static ImageView tCloseIv;

    public static TextView tCloseTv;
    @SuppressLint("StaticFieldLeak")
    public static ImageView tFontIv;
    public static TextView tFontTv;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout cl;
    GradAdapter gradAdapter;
    ListView gradListview;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout fl;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout gl;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout srl;
    private LinearLayout gradient;

    // true while a gradient is applied to the preview text
    public static Boolean gradientApplied = false;
    @SuppressLint("StaticFieldLeak")
    private LinearLayout ok;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout swl;
    public static int tcolor = Color.BLACK;
    public static TextView tTextTv;
    @SuppressLint("StaticFieldLeak")
    public static ImageView tTextIv;
    public static ArrayList<View> tViews;
    /**
     * Preview text size in sp, as tracked by the size bar. A value of 0 means the bar has not
     * moved, and the font list then falls back to 50.
     */
    public static float textsize1;
    /**
     * Character count of the preview, updated by the first text watcher after each edit.
     */
    public static int length;
    /**
     * Typeface of the last font picked from the font list.
     */
    private static Typeface fonttype;
    private FontProvider fontProvider;
    private List<String> fonts;
    private Context mContext;
    /**
     * Shared text slot. Done and done() put the final text here, close and back clear it, and a
     * color grid pick briefly stores its hex code in it.
     */
    public static String str;
    /**
     * Sticker passed back through onComplete. With the one-argument constructor it stays null
     * until setBubbleTextView is called.
     */
    private StickerViewText bubbleTextView;
    private CompleteCallBack mCompleteCallBack;
    /**
     * setBubbleTextView compares this with the sticker's stored string to decide whether the
     * editor is reset to a blank start.
     */
    private final String defaultStr;
    private FontsAdapter fontsAdapter;
    private ListView dynamic;
    private Dialog dialog;
    int discrete;
    private MyAdapter myAdapter;
    /**
     * Slide-in panels. The tab clicks show rm1 for font, rm2 for color, rm3 for gradient, rm4 for
     * texture and rm5 for shadow, and hide the rest.
     */
    public RelativeLayout rm1;
    public RelativeLayout rm2;
    public RelativeLayout rm3;
    public RelativeLayout rm4;
    public RelativeLayout rm5;

    private Animation rightin;

    private Animation explode;
    private Animation explode1;
    private Animation explode2;
    private LinearLayout txtclr;
    private Button txtcolor;
    private Button sizedesc;
    private Button sizeinc;
    private TextView tv_action_done;
    private TextView tv_show_count;
    private ShaderAdapter shaderAdapter;
    private ShaderAdapter2 shaderAdapter2;
    private ShaderAdapter3 shaderAdapter3;
    private SeekBar seekBar;
    private SeekBar seekBar2;
    private SeekBar seekBar3;
    private SeekBar seekbarT;
    private SeekBar shadowseekbar;
    private LinearLayout shadowpane;
    private LinearLayout shaderpane;
    GridView shaderGrid;
    GridView shaderGrid2;
    GridView shaderGrid3;
    private StickerTextView tv_sticker;
    String hexStringStart = "00AA10";
    int startColorValue = Integer.parseInt("00AA10", 16);
    String hexStringEnd = "0FFF99";
    int endColorValue = Integer.parseInt("0FFF99", 16);
    int start_pos;
    int start_position;
    int start;
    int end;
    float[] hsl;

    private ColorSeekBar colorSeekBar;
    private ColorSeekBar colorSeekBar2;

    private int currentBackgroundColor;
    /**
     * Color-bar and alpha-bar positions last chosen on colorSeekBar.
     */
    private int colori;
    private int alphai;
    private int seekbarclr;
    /**
     * Last position of colorSeekBar2, restored when the shadow panel is opened again.
     */
    private  int colorshad;
    /**
     * Shadow radius in px. It changes by the difference between one shadowseekbar progress value
     * and the next, so it always equals saveprogres2, because both start at 0.
     */
    private int shadowRadius;
    /**
     * ARGB shadow color. It stays 0 until colorSeekBar2 moves, so a shadow drawn by the size or
     * offset bars before then is fully transparent.
     */
    private int shadowclr;
    ArrayList<Item> colorItems = new ArrayList<>();
    ArrayList<Item2> gradList = new ArrayList<>();
    ArrayList<ShaderItem> shaderList = new ArrayList<>();
    ArrayList<ShaderItem> shaderList2 = new ArrayList<>();
    ArrayList<ShaderItem> shaderList3 = new ArrayList<>();
    public Shader shader2;
    /**
     * Last gradient built by the gradient list. The preview paint holds this same object until
     * another pick replaces its shader.
     */
    public static Shader sh;
    /**
     * Turns true on the first grid or bar color pick and never goes back to false. After that,
     * changeTextEntityColor no longer resets colorSeekBar.
     */
    private Boolean colorEdited;
    private Boolean fontc;
    private Boolean fontsize;
    /**
     * shadowsizec turns true once any of the three shadow seek bars moves. From then on, shadow
     * color changes use shadowRadius as the radius instead of the color bar position.
     */
    private Boolean shadowc;
    private Boolean shadowsizec;
    private Boolean fontPaneClosed;
    private Boolean colorPaneClosed;
    private Boolean gradientPaneClosed;
    private Boolean shadowPaneClosed;
    private Boolean shaderPaneClosed;
    /**
     * Last progress value seen from the size bar. It is paired with textsize1 so the size can be
     * tracked in relative steps.
     */
    private int saveProgress;
    private int saveprogres2;
    /**
     * Shadow x and y offsets in px. Each one is tracked against the last progress of its own bar,
     * setxprogress or setyProgress.
     */
    private int setx;
    private int setxprogress;
    private int sety;
    private int setyProgress;

    /**
     * colorPickMode is 1 when the last color came from the grid, and 0 when it came from the bar
     * or no color has been picked. colorSeekMode is set to 1 by the bar listener.
     */
    private int colorPickMode;

    private int colorSeekMode;
    /**
     * Last selected cell in each texture grid and in the color grid, all starting at 0. Other
     * pickers put false at these keys to clear that selection.
     */
    private int mCWood=0;
    private int mCNature=0;
    private int mCAbstract = 0;
    private int mColor =0;
    /**
     * The loaded ad, or null. LoadIntAd's callbacks set it, and it is cleared once the ad is
     * dismissed or fails to show.
     */
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    private final String TAG = "Interstitial_ad";

    @SuppressLint("ClickableViewAccessibility")
    public BubbleInputDialog1(@NonNull Context context) {
        // Full-screen light theme without an action bar. initView runs last, after every field it
        // reads has been set.
        super(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        this.discrete = 0;
        this.start_pos = 0;
        this.start_position = 0;
        this.start  = 0;
        this.end  = 100;
        this.hsl = new float[]{0.0f, 0.65f, 0.5f};
        // Opaque white.
        this.currentBackgroundColor = Color.WHITE;
        this.colori = 0;
        this.alphai = 0;
        this.seekbarclr = 0;
        this.colorshad=0;
        this.shadowRadius= 0;
        this.shadowclr= 0;
        this.colorEdited = false;
        this.shadowc= false;
        this.shadowsizec= false;

        this.fontsize= false;
        this.fontc = false;
        // Each *PaneClosed flag is true while its panel may slide in. A pane click sets its own flag
        // false and the others true, so tapping the open pane again does not replay the animation.
        this.fontPaneClosed = true;
        this.colorPaneClosed = true;
        this.gradientPaneClosed= true;
        this.shadowPaneClosed = true;
        this.shaderPaneClosed = true;
        this.mContext = context;
        this.defaultStr = "";
        initView();
    }

    /**
     * Same setup as the one-argument constructor, plus the sticker that onComplete later receives.
     */
    public BubbleInputDialog1(@NonNull Context context, StickerViewText bubbleTextView) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        this.discrete = 0;
        this.start_pos = 0;
        this.start_position = 0;
        this.start  = 0;
        this.end  = 100;
        this.hsl = new float[]{0.0f, 0.65f, 0.5f};
        this.currentBackgroundColor = Color.WHITE;
        this.colori = 0;
        this.alphai = 0;
        this.seekbarclr = 0;
        this.colorEdited = false;
        this.colorshad=0;
        this.shadowRadius= 0;
        this.shadowclr= 0;
        this.shadowc= false;
        this.shadowsizec= false;
        this.fontc = false;
        this.fontsize= false;
        this.fontPaneClosed = true;
        this.colorPaneClosed = true;
        this.gradientPaneClosed= true;
        this.shadowPaneClosed = true;
        this.shaderPaneClosed = true;

        this.mContext = context;
        this.defaultStr = "";
        this.bubbleTextView = bubbleTextView;

        initView();
    }

    /**
     * These getters read the preview of the last dialog built, and must be called only after a
     * constructor has run initView.
     */
    public static int getTextColor() {
        return tv_text_view.getCurrentTextColor();
    }
    public static Typeface getTextfont() {
        return tv_text_view.getTypeface();
    }
    public static Shader getTextShader() {
        return tv_text_view.getPaint().getShader();
    }
    public static int getTextShadow() {
        return tv_text_view.getShadowColor();
    }
    public static float getShadowX() {
        return tv_text_view.getShadowDx();
    }
    public static float getShadowY() {return tv_text_view.getShadowDy();}
    public static float getTextShadowsize() {
        return tv_text_view.getShadowRadius();
    }
    /**
     * Returns the value tracked by the size bar, not the preview's real size. It is 0 until the
     * bar moves, even when the font list has already set the preview to 50.
     */
    public static float getTextSize() {
        return textsize1;
    }
    /**
     * Returns the preview text, which the first text watcher keeps equal to the input.
     */
    public static String getText() {
        return tv_text_view.getText().toString();
    }


    /**
     * Swaps the target sticker and restyles the views. If the sticker's stored string equals
     * defaultStr, both views go back to a blank start: an empty input at size 24, and an empty red
     * preview at 50 with no shader or shadow and the font12 asset. Otherwise only the input is
     * reset, to size 40 with no shader or shadow, and the keyboard is hidden. The preview keeps
     * its styling in that case.
     */
    public void setBubbleTextView(StickerViewText bubbleTextView) {
        this.bubbleTextView = bubbleTextView;
        if (this.defaultStr.equals(StickerViewText.getmStr())) {
            et_bubble_input.setText("");
            et_bubble_input.setTextSize(24.0f);
            // The input goes back to opaque black text and hint.
            et_bubble_input.setTextColor(Color.BLACK);
            et_bubble_input.setHintTextColor(Color.BLACK);
            et_bubble_input.getPaint().setShader(null);
            tv_text_view.setText("");
            tv_text_view.setTextSize(50.0f);
            tv_text_view.setShadowLayer(0,0,0,0);
            tv_text_view.getPaint().setShader(null);
            tv_text_view.setTextColor(Color.RED);
            tv_text_view.setHintTextColor(Color.RED);

            // createFromAsset needs fonts/font12.ttf to be present in the app assets.
            tv_text_view.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font12.ttf"));
            return;
        }
        // Non-blank branch: the preview text, color and font are left as the last edit made them.
        et_bubble_input.setTextSize(40.0f);
        et_bubble_input.setTextColor(Color.BLACK);
        et_bubble_input.setHintTextColor(Color.BLACK);
        et_bubble_input.getPaint().setShader(null);
        et_bubble_input.setShadowLayer(0,0,0,0);
        ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
    }

    /**
     * Builds the whole editor in order: window mode, content view, static view fields, text
     * watchers, data lists, adapters, and the click handlers of the tabs, close and done. It runs
     * once per dialog, because each listener it binds captures this instance's fields.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // The second setSoftInputMode call replaces the first. Only adjust pan stays in effect,
        // not state hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        tv_sticker = new StickerTextView(getContext());
        // Every findViewById below needs this content view in place first. Without it those calls
        // return null.
        setContentView(R.layout.activity_text);
        et_bubble_input = findViewById(R.id.et_bubble_input);
        tv_text_view = findViewById(R.id.tv_bubble_input);


        Const.bgfr= 0;
        // Each dialog starts at the preview's default size, like the size bar and saveProgress.
        textsize1 = 0;
        BubbleTextView.previewsize = 0;
        // Starts the ad load early so an ad may be ready by the time Done is tapped. Until the
        // load callback fires, mInterstitialAd stays null and Done completes without an ad.
        LoadIntAd();

        // Copies every edit into the preview. The Done button is hidden as each change begins and
        // shown again only when the new text is not empty, so it stays hidden after the input is
        // cleared.
        TextWatcher mTextEditorWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ok.setVisibility(View.INVISIBLE);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(Editable s) {
                if (s.length()>=1){
                    ok.setVisibility(View.VISIBLE);
                }
                BubbleInputDialog1.tv_text_view.setText(s.toString());
                // length counts the preview's characters, which match the input right after the
                // copy.
                BubbleInputDialog1.length = tv_text_view.getText().length();
            }
        };
        et_bubble_input.addTextChangedListener(mTextEditorWatcher);

        // restores the previous text when an edit exceeds the line limit
        et_bubble_input.addTextChangedListener(new TextWatcher() {
            // text holds the content from before the edit. When the edit pushes the line count
            // past numberOfLines, afterTextChanged puts it back. Restoring it fires both watchers
            // again, so the old text also returns to the preview.
            private String text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                text = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_bubble_input.getLineCount() > numberOfLines)
                    et_bubble_input.setText(text);
            }
        });
        // Blocks Enter once the input already has numberOfLines or more lines, and shows a toast.
        // For example, with five lines an Enter press returns true, so it is consumed and no sixth
        // line starts. Every other key returns false and is handled normally.
        et_bubble_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    EditText editText = (EditText)v;
                    int line = editText.getLineCount();
                    if (line>=numberOfLines){
                        Toast.makeText(mContext, "Maximum 5 Rows only", Toast.LENGTH_SHORT).show();
                    }
                    if (line>=numberOfLines) {
                        return true;
                    }
                }
                return false;
            }
        });

        // Each entry holds a start and end color for a gradient. The list order is the row
        // position that the gradient listener reads.
        gradListview = findViewById(R.id.gradListView);
        gradList.add(new Item2("#F97C3C" , "#11209F", R.drawable.stick01));
        gradList.add(new Item2("#FC575E" , "#F7B42C", R.drawable.stick01));
        gradList.add(new Item2("#2E3192" , "#1BFFFF", R.drawable.stick01));
        gradList.add(new Item2("#D4145A" , "#FBB03B", R.drawable.stick01));
        gradList.add(new Item2("#009B77" , "#DD4124", R.drawable.stick01));
        gradList.add(new Item2("#009245" , "#FCEE21", R.drawable.stick01));
        gradList.add(new Item2("#662D8C" , "#ED1E79", R.drawable.stick01));
        gradList.add(new Item2("#FF512F" , "#DD2476", R.drawable.stick01));
        gradList.add(new Item2("#11998E" , "#38EF7D", R.drawable.stick01));
        gradList.add(new Item2("#D8B5FF" , "#1EAE98", R.drawable.stick01));
        gradList.add(new Item2("#DE4DAA" , "#F6D327", R.drawable.stick01));
        gradList.add(new Item2("#4E65FF" , "#92EFFD", R.drawable.stick01));
        gradList.add(new Item2("#009B77" , "#DD4124", R.drawable.stick01));
        gradList.add(new Item2("#20BF55" , "#01BAEF", R.drawable.stick01));
        gradList.add(new Item2("#EC9F05" , "#FF4E00", R.drawable.stick01));
        gradList.add(new Item2("#37D5D6" , "#36096D", R.drawable.stick01));


        colorList = findViewById(R.id.simpleGridView);
        // Solid text colors, picked by grid position. getColorCode() returns the hex string passed
        // to Color.parseColor.
        colorItems.add(new Item("#000080" ,R.drawable.stick02));
        colorItems.add(new Item("#ff4040" ,R.drawable.stick03));
        colorItems.add(new Item("#8a2be2" ,R.drawable.stick04));
        colorItems.add(new Item("#003366" , R.drawable.stick05));
        colorItems.add(new Item("#800000" , R.drawable.stick06));
        colorItems.add(new Item("#008080" , R.drawable.stick01));
        colorItems.add(new Item("#000000" , R.drawable.stick02));

        colorItems.add(new Item("#ccff00" ,R.drawable.stick03));
        colorItems.add(new Item("#daa520" ,R.drawable.stick04));
        colorItems.add(new Item("#00ffff" , R.drawable.stick05));
        colorItems.add(new Item("#ff00ff" , R.drawable.stick06));
        colorItems.add(new Item("#c39797" , R.drawable.stick01));

        colorItems.add(new Item("#00FF00" , R.drawable.stick02));
        colorItems.add(new Item("#0000FF" ,R.drawable.stick03));
        colorItems.add(new Item("#FFFFFF" ,R.drawable.stick04));
        colorItems.add(new Item("#5ac18e" , R.drawable.stick05));
        colorItems.add(new Item("#808000" , R.drawable.stick02));
        colorItems.add(new Item("#fafa00" , R.drawable.stick03));
        colorItems.add(new Item("#d64161" , R.drawable.stick04));
        colorItems.add(new Item("#87bdd8" , R.drawable.stick05));



        // Three texture grids, each fed by its own list of drawables. A pick tiles the chosen
        // bitmap over the preview text.
        shaderGrid = findViewById(R.id.shaderGridView);
        shaderGrid2 = findViewById(R.id.shaderGridView2);
        shaderGrid3 = findViewById(R.id.shaderGridView3);


        // The order of items here is the grid position that shaderGrid's listener uses to index
        // shaderList.
        shaderList.add(new ShaderItem(R.drawable.one));
        shaderList.add(new ShaderItem(R.drawable.two));
        shaderList.add(new ShaderItem(R.drawable.three));
        shaderList.add(new ShaderItem(R.drawable.four));
        shaderList.add(new ShaderItem(R.drawable.five));
        shaderList.add(new ShaderItem(R.drawable.six));
        shaderList.add(new ShaderItem(R.drawable.seven));
        shaderList.add(new ShaderItem(R.drawable.eight));
        shaderList.add(new ShaderItem(R.drawable.nine));
        shaderList.add(new ShaderItem(R.drawable.ten));
        shaderList.add(new ShaderItem(R.drawable.eleven));
        shaderList.add(new ShaderItem(R.drawable.thirteen));
        shaderList.add(new ShaderItem(R.drawable.fourteen));
        shaderList.add(new ShaderItem(R.drawable.fifteen));
        shaderList.add(new ShaderItem(R.drawable.twelve));
        shaderList.add(new ShaderItem(R.drawable.sixteen));
        shaderList.add(new ShaderItem(R.drawable.seventeen));
        shaderList.add(new ShaderItem(R.drawable.eighteen));

        shaderList2.add(new ShaderItem(R.drawable.wone));
        shaderList2.add(new ShaderItem(R.drawable.wtwo));
        shaderList2.add(new ShaderItem(R.drawable.wthree));
        shaderList2.add(new ShaderItem(R.drawable.wfour));
        shaderList2.add(new ShaderItem(R.drawable.wfive));
        shaderList2.add(new ShaderItem(R.drawable.wsix));
        shaderList2.add(new ShaderItem(R.drawable.wseven));
        shaderList2.add(new ShaderItem(R.drawable.weight));
        shaderList2.add(new ShaderItem(R.drawable.wnine));
        shaderList2.add(new ShaderItem(R.drawable.wten));
        shaderList2.add(new ShaderItem(R.drawable.weleven));
        shaderList2.add(new ShaderItem(R.drawable.wthirteen));
        shaderList2.add(new ShaderItem(R.drawable.wfourteen));
        shaderList2.add(new ShaderItem(R.drawable.wfifteen));
        shaderList2.add(new ShaderItem(R.drawable.wtwelve));
        shaderList2.add(new ShaderItem(R.drawable.wsixteen));
        shaderList2.add(new ShaderItem(R.drawable.wseventeen));
        shaderList2.add(new ShaderItem(R.drawable.weighteen));

        shaderList3.add(new ShaderItem(R.drawable.none));
        shaderList3.add(new ShaderItem(R.drawable.ntwo));
        shaderList3.add(new ShaderItem(R.drawable.nthree));
        shaderList3.add(new ShaderItem(R.drawable.nfour));
        shaderList3.add(new ShaderItem(R.drawable.nfive));
        shaderList3.add(new ShaderItem(R.drawable.nsix));
        shaderList3.add(new ShaderItem(R.drawable.nseven));
        shaderList3.add(new ShaderItem(R.drawable.neight));
        shaderList3.add(new ShaderItem(R.drawable.nnine));
        shaderList3.add(new ShaderItem(R.drawable.nten));
        shaderList3.add(new ShaderItem(R.drawable.neleven));
        shaderList3.add(new ShaderItem(R.drawable.nthirteen));
        shaderList3.add(new ShaderItem(R.drawable.nfourteen));
        shaderList3.add(new ShaderItem(R.drawable.nfifteen));
        shaderList3.add(new ShaderItem(R.drawable.ntwele));
        shaderList3.add(new ShaderItem(R.drawable.nsixteen));
        shaderList3.add(new ShaderItem(R.drawable.nseventeen));
        shaderList3.add(new ShaderItem(R.drawable.neighteen));


        this.rm1 = findViewById(R.id.rightmenu);
        this.rm2 = findViewById(R.id.rightmenu2);
        this.rm3 = findViewById(R.id.rightmenu3);
        this.rm4 = findViewById(R.id.rightmenu4);
        this.rm5 = findViewById(R.id.rightmenu5);
        colorSeekBar = findViewById(R.id.colorSlider);
        colorSeekBar2 = findViewById(R.id.colorSlider2);
        // Font names come from FontProvider. The font listener turns each name into the asset path
        // fonts/<name>.ttf, so the names and the asset files must match.
        this.fontProvider = new FontProvider(mContext.getResources());
        this.back = findViewById(R.id.close);
        this.font = findViewById(R.id.fontpane);
        this.txtclr = findViewById(R.id.colorpane);
        this.gradient = findViewById(R.id.gradientpane);
        this.shadowpane = findViewById(R.id.shadowpane);
        this.shaderpane = findViewById(R.id.shaderpane);
        this.ok = findViewById(R.id.done);
        tTextIv = findViewById(R.id.tTextIV);
        tCloseIv = findViewById(R.id.tCloseIV);
        tFontIv = findViewById(R.id.tFontIV);
        tTextTv = findViewById(R.id.tTextTV);
        tCloseTv = findViewById(R.id.tCloseTV);
        tFontTv = findViewById(R.id.tFontTV);

        // ColorsView1's static text-tab views must already exist when this dialog is built,
        // because their icon and label are set here.
        ColorsView1.fTextIv.setImageResource(R.drawable.textng);
        ColorsView1.fStickersTv.setTextColor(Color.parseColor("#ffffff"));

        this.fonts = this.fontProvider.getFontNames();
        this.dynamic = findViewById(R.id.fontlist);
        this.fontsAdapter = new FontsAdapter(mContext, this.fonts, this.fontProvider);
        this.dynamic.setAdapter(this.fontsAdapter);

        // Each adapter gets its list before its view, and the listeners later use positions from
        // these same lists.
        this.myAdapter = new MyAdapter(getContext(), R.layout.grid_view_items, colorItems);
        this.colorList.setAdapter(this.myAdapter);

        this.gradAdapter = new GradAdapter(getContext(), R.layout.grad_list_items, gradList);
        this.gradListview.setAdapter(this.gradAdapter);

        this.shaderAdapter = new ShaderAdapter(getContext(), R.layout.grid_view_items, shaderList);
        this.shaderGrid.setAdapter(this.shaderAdapter);

        this.shaderAdapter2 = new ShaderAdapter2(getContext(), R.layout.grid_view_items, shaderList2);
        this.shaderGrid2.setAdapter(this.shaderAdapter2);

        this.shaderAdapter3 = new ShaderAdapter3(getContext(), R.layout.grid_view_items, shaderList3);
        this.shaderGrid3.setAdapter(this.shaderAdapter3);

        // Binds the size bar and the font list right away, so both work before the font tab is
        // first tapped.
        changeTextEntityFont();
        // Gives the input focus and asks for the keyboard as the editor opens. show() later
        // toggles the keyboard as well.
        et_bubble_input.requestFocus();
        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_bubble_input, InputMethodManager.SHOW_IMPLICIT);

        // Tapping the input brings the keyboard back after a panel has hidden it.
        et_bubble_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_bubble_input.requestFocus();
                ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_bubble_input, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Close clears str and the preview before calling done(), so the callback receives an
        // empty string. onBackPressed follows the same steps.
        this.back.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Const.text_select = false;
                ColorsView1.fTextIv.setImageResource(R.drawable.textng);
                ColorsView1.fTextTv.setTextColor(Color.parseColor("#ffffff"));
                BubbleInputDialog1.str = "";
                BubbleInputDialog1.tv_text_view.setText(BubbleInputDialog1.str);
                done();
            }
        });

        // Every tab handler follows the same order. It highlights itself and greys the other tabs,
        // hides the keyboard, and slides its own panel in only if its flag says closed. It then
        // sets the five flags and binds its panel's listeners again.
        this.font.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            public final void onClick(View v) {
                font.setBackgroundColor(Color.WHITE);
                txtclr.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shaderpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);




                if (fontPaneClosed ) {
                    rm2.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm4.setVisibility(View.INVISIBLE);
                    rm5.setVisibility(View.INVISIBLE);

                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm1.startAnimation(rightin);
                    rm1.setVisibility(View.VISIBLE);
                }
                fontPaneClosed = false;

                colorPaneClosed = true;

                gradientPaneClosed = true;

                shadowPaneClosed = true;

                shaderPaneClosed = true;


                // Binding again also calls setProgress(50) on the size bar, which can change the
                // preview size, as traced in changeTextEntityFont.
                changeTextEntityFont();
            }
        });
        // Color tab; its panel is rm2.
        this.txtclr.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            public final void onClick(View v) {
                txtclr.setBackgroundColor(Color.WHITE);
                font.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shaderpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                if (colorPaneClosed) {
                    rm1.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm4.setVisibility(View.INVISIBLE);
                    rm5.setVisibility(View.INVISIBLE);
                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm2.startAnimation(rightin);
                    rm2.setVisibility(View.VISIBLE);

                }
                colorPaneClosed = false;

                fontPaneClosed = true;
                gradientPaneClosed = true;

                shadowPaneClosed = true;

                shaderPaneClosed = true;

                // While no color has been edited yet, binding again also resets colorSeekBar to
                // position 0.
                changeTextEntityColor();
            }
        });

        // Shadow tab; its panel is rm5.
        this.shadowpane.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            public final void onClick(View v) {
                shaderpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                font.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                txtclr.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(Color.WHITE);
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                if (shadowPaneClosed) {


                    rm1.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm2.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm4.setVisibility(View.INVISIBLE);
                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm5.startAnimation(rightin);
                    rm5.setVisibility(View.VISIBLE);

                }
                shadowPaneClosed = false;

                colorPaneClosed = true;
                gradientPaneClosed = true;
                fontPaneClosed = true;

                shaderPaneClosed = true;





                // changeTextShadowColor also makes rm5 visible and looks up the three shadow seek
                // bars that its listeners use.
                changeTextShadowColor();
            }
        });

        // Texture tab; its panel is rm4.
        this.shaderpane.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            public final void onClick(View v) {
                shaderpane.setBackgroundColor(Color.WHITE);
                font.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                txtclr.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                if (shaderPaneClosed) {
                    rm1.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm2.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm5.setVisibility(View.INVISIBLE);
                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm4.startAnimation(rightin);
                    rm4.setVisibility(View.VISIBLE);

                }
                shaderPaneClosed = false;

                colorPaneClosed = true;
                gradientPaneClosed = true;
                shadowPaneClosed = true;
                fontPaneClosed = true;


                // Besides the three grids, changeTextShader binds the three sub-tab buttons that
                // switch between them.
                changeTextShader();
            }
        });

        // Gradient tab; its panel is rm3.
        this.gradient.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            public final void onClick(View v) {
                font.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                txtclr.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shaderpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(Color.WHITE);
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                if (gradientPaneClosed) {
                    rm2.setVisibility(View.INVISIBLE);
                    rm1.setVisibility(View.INVISIBLE);
                    rm4.setVisibility(View.INVISIBLE);
                    rm5.setVisibility(View.INVISIBLE);
                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm3.startAnimation(rightin);
                    rm3.setVisibility(View.VISIBLE);

                }
                gradientPaneClosed = false;

                colorPaneClosed = true;
                fontPaneClosed = true;

                shadowPaneClosed = true;

                shaderPaneClosed = true;



                changeTextGradient();
            }
        });

        // Done hides the keyboard and snapshots the preview text into str. It then either shows a
        // loaded interstitial and defers completion until it is dismissed or fails to show, or
        // completes right away.
        this.ok.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")

            public final void onClick(View v) {



                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                // Resets the text-selection flag and ColorsView1's text tab in the same way as
                // close and back.
                Const.text_select = false;
                ColorsView1.fTextIv.setImageResource(R.drawable.textng);
                ColorsView1.fTextTv.setTextColor(Color.parseColor("#ffffff"));

                // str is taken before any ad runs, so the ad callbacks complete with the text
                // present at the moment of the tap.
                str = tv_text_view.getText().toString();

                if (mInterstitialAd != null) {
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            mInterstitialAd = null;
                            // Set the Interstitial Ad to null
                            Log.d("TAG", "The ad was dismissed.");
                            // Of the two ad callbacks, only the dismissal path requests a new ad,
                            // so a later Done can show one.
                            LoadIntAd();
                            // A text of exactly one space is treated as nothing entered, like a close.
                            if (" ".equals(str)){
                                onBackPressed();
                            }
                            else {
                                done();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The text goes on as it does when the ad is dismissed.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad failed to show.");
                            if (" ".equals(str)){
                                onBackPressed();
                            }
                            else {
                                done();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                    // The ad shows over the owner activity. done() or onBackPressed() then run
                    // from a callback above, not from this handler.
                    mInterstitialAd.show(getOwnerActivity());
                }
                else {
                    // No ad is loaded, so the dialog completes at once.
                    if (" ".equals(str)){
                        onBackPressed();
                    }
                    else {
                        done();
                    }
                }
            }
        });

    }

    @Override
    public void show() {
        super.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
    }

    /**
     * done() closes the dialog only when a callback is set. Without one, Done, close and back
     * leave the dialog open, so this must be called first.
     */
    public void setCompleteCallBack(CompleteCallBack completeCallBack) {
        this.mCompleteCallBack = completeCallBack;
    }

    /**
     * Texts over 300 characters are refused with a toast, and the dialog stays open. Otherwise, if
     * a callback is set, an empty preview yields an empty string, the dialog is dismissed first
     * and the callback then gets the sticker and the text. For example, a 301-character text only
     * shows the toast, while a 12-character text dismisses the dialog and calls back.
     */
    private void done() {
        if (tv_text_view.getText().toString().length() > 300) {
            Context context = this.mContext;
            Toast.makeText(context, context.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
        } else if (this.mCompleteCallBack != null) {
            if (TextUtils.isEmpty(tv_text_view.getText())) {
                str = "";
            } else {
                str = tv_text_view.getText().toString();
            }
            dismiss();
            this.mCompleteCallBack.onComplete(this.bubbleTextView, str);
        }
    }


    /**
     * Binds the color grid and colorSeekBar. While colorEdited is false, colorPickMode is 0 and
     * the bar is set back to position 0 with its alpha bar shown. Once colorEdited is true,
     * colorPickMode is 1 and the bar keeps whatever position it has.
     */
    private void changeTextEntityColor() {

        this.colorSeekMode = 0;
        if (this.colorEdited) {
            this.colorPickMode = 1;
        }
        else {
            this.colorPickMode = 0;
        }

        // A grid pick replaces any texture or gradient. Both views lose their shader, the color
        // grid highlights only this cell, and the last cell of each texture grid is cleared.
        this.colorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                colorEdited = true;
                colorPickMode = 1;

                tv_text_view.getPaint().setShader(null);

                et_bubble_input.getPaint().setShader(null);
                mColor = position;
                myAdapter.makeAllUnselect(position);
                myAdapter.notifyDataSetChanged();
                shaderAdapter.hashMapSelected.put(mCAbstract,false);
                shaderAdapter.notifyDataSetChanged();
                shaderAdapter2.hashMapSelected.put(mCWood,false);
                shaderAdapter2.notifyDataSetChanged();
                shaderAdapter3.hashMapSelected.put(mCNature,false);
                shaderAdapter3.notifyDataSetChanged();
                // str holds the hex code only until Done reads the preview text into it again.
                str = colorItems.get(position).getColorCode();

                // The preview text is set again from the input before the color is applied.
                tv_text_view.setText(et_bubble_input.getText().toString());
                tv_text_view.setHintTextColor(Color.parseColor(str));
                tv_text_view.setTextColor(Color.parseColor(str));
                myAdapter.notifyDataSetChanged();

                // If a gradient was showing, the gradient state is ended and the gradient list is
                // refreshed.
                if (gradientApplied){
                    gradientApplied = false;
                    gradAdapter.iv.setImageResource(R.drawable.okngg);
                            gradAdapter.notifyDataSetChanged();
                }
            }
        });

        if (this.colorSeekMode == 1 && this.colorPickMode == 0) {
            this.colorSeekBar.setMaxPosition(100);
            this.colorSeekBar.setColorSeeds(R.array.material_colors);
            this.colorSeekBar.setColorBarPosition(this.colori);
            this.colorSeekBar.setAlphaBarPosition(this.alphai);
            this.colorSeekBar.setShowAlphaBar(true);
            this.colorSeekBar.setBarHeight(10.0f);
            this.colorSeekBar.setThumbHeight(30.0f);
            this.colorSeekBar.setBarMargin(10.0f);
        }
        if (this.colorSeekMode == 0 && this.colorPickMode == 0) {
            this.colorSeekBar.setMaxPosition(100);
            this.colorSeekBar.setColorSeeds(R.array.material_colors);
            this.colorSeekBar.setColorBarPosition(0);
            this.colorSeekBar.setAlphaBarPosition(0);
            this.colorSeekBar.setShowAlphaBar(true);
            this.colorSeekBar.setBarHeight(10.0f);
            this.colorSeekBar.setThumbHeight(30.0f);
            this.colorSeekBar.setBarMargin(10.0f);
        }
        
        // A bar move makes the bar the color source. Both views lose their shader, and the grid
        // and texture selections are cleared. argb is used directly as the text color, and i and
        // alpha are saved in colori and alphai.
        this.colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int i, int alpha, int argb) {

                colorEdited = true;
                colorPickMode = 0;
                colorSeekMode = 1;
                seekbarclr = argb;
                tv_text_view.getPaint().setShader(null);
                et_bubble_input.getPaint().setShader(null);

                if (colorSeekMode == 1 && colorPickMode == 0) {
                    ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                    tv_text_view.setHintTextColor(seekbarclr);
                    tv_text_view.setTextColor(seekbarclr);
                    colori = i;
                    alphai = alpha;
                    shaderAdapter.hashMapSelected.put(mCAbstract,false);
                    shaderAdapter.notifyDataSetChanged();
                    shaderAdapter2.hashMapSelected.put(mCWood,false);
                    shaderAdapter2.notifyDataSetChanged();
                    shaderAdapter3.hashMapSelected.put(mCNature,false);
                    shaderAdapter3.notifyDataSetChanged();
                    myAdapter.hashMapSelected.put(mColor,false);
                    myAdapter.notifyDataSetChanged();
                }

                if (gradientApplied){
                    gradientApplied = false;
                    gradAdapter.iv.setImageResource(R.drawable.okngg);
                    gradAdapter.notifyDataSetChanged();
                }
                colorSeekBar.getAlphaValue();
            }
        });
    }

    /**
     * Shows the shadow panel and binds its color bar and three seek bars. All four call
     * setShadowLayer(radius, dx, dy, color) using the shared fields shadowRadius, setx, sety and
     * shadowclr, so each bar changes one value and keeps the other three.
     */
    private void changeTextShadowColor() {
        this.rm1.setVisibility(View.INVISIBLE);
        this.rm3.setVisibility(View.INVISIBLE);
        this.rm4.setVisibility(View.INVISIBLE);
        this.rm2.setVisibility(View.INVISIBLE);

        this.rm5.setVisibility(View.VISIBLE);

        // These fields stay null until the shadow tab is first tapped, because they are looked up
        // only here.
        this.shadowseekbar = findViewById(R.id.seekBar3);
        this.seekBar2 = findViewById(R.id.seekBar4);
        this.seekBar3 = findViewById(R.id.seekBar5);


        // The color bar is restored to the last saved colorshad position.
        this.colorSeekBar2.setMaxPosition(100);
        this.colorSeekBar2.setColorSeeds(R.array.material_colors);
        this.colorSeekBar2.setColorBarPosition(this.colorshad);
        this.colorSeekBar2.setBarHeight(10.0f);
        this.colorSeekBar2.setThumbHeight(30.0f);
        this.colorSeekBar2.setBarMargin(10.0f);
        // For example, at bar position 12 with no seek bar moved yet, the shadow gets radius 12,
        // offsets setx and sety, and the picked color.
        this.colorSeekBar2.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int i, int alpha, int argb) {
                shadowclr = argb;
                shadowc = true;
                if (shadowc) {
                    if (!shadowsizec) {
                        // Until a size or offset seek bar has moved, the bar position i is used as
                        // the radius.
                        tv_text_view.setShadowLayer(i, setx, sety, shadowclr);
                    }
                    if (shadowsizec) {
                        ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                        tv_text_view.setShadowLayer(shadowRadius, setx, sety, shadowclr);
                    }
                }
                colorshad = i;
            }
        });

        // shadowRadius equals saveprogres2 here, so the thumb returns to the last progress this
        // bar reported.
        this.shadowseekbar.setProgress(this.shadowRadius);

        this.shadowseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                shadowsizec = true;
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                // The radius moves by relative steps. Starting from radius 0 and saveprogres2 0, a
                // drag to 8 gives 0 + (8 - 0) = 8. A later drag back to 5 gives 8 + (5 - 8) = 5.
                shadowRadius = shadowRadius + (progress - saveprogres2);
                saveprogres2 = progress;
                tv_text_view.setShadowLayer((float) shadowRadius, (float) setx, (float) sety, shadowclr);

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.colorSeekBar2.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int i, int alpha, int argb) {
                shadowclr = argb;
                shadowc = true;
                if (shadowc) {
                    if (!shadowsizec) {
                        tv_text_view.setShadowLayer(i, setx, sety, shadowclr);
                    }
                    if (shadowsizec) {
                        ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                        tv_text_view.setShadowLayer(shadowRadius, setx, sety, shadowclr);
                    }
                }
                colorshad = i;
            }
        });
        // The thumb starts at setx, which equals setxprogress because both start at 0 and change
        // by the same step.
        this.seekBar2.setProgress(this.setx);

        this.seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                shadowsizec = true;
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                // For example, with setx 0 and setxprogress 0, moving the bar to 15 gives a dx of
                // 15. A later move to 10 gives 15 + (10 - 15) = 10.
                setx = setx + (progress - setxprogress);
                setxprogress = progress;
                tv_text_view.setShadowLayer((float) shadowRadius, (float) setx, (float) sety, shadowclr);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The y offset bar is restored the same way as the x bar, through sety and setyProgress.
        this.seekBar3.setProgress(this.sety);

        this.seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                shadowsizec = true;
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                // Same relative step as the x offset, applied to sety.
                sety = sety + (progress - setyProgress);
                setyProgress = progress;
                tv_text_view.setShadowLayer((float) shadowRadius, (float) setx, (float) sety, shadowclr);

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Gradient pick: marks gradientApplied, records the row in gradientPosition, and clears the
     * selection in the color and texture grids. A new gradient is then applied to the preview.
     */
    private void changeTextGradient() {
        this.gradListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gradAdapter.iv.setImageBitmap(null);
                gradientApplied = true;
                gradientPosition = position;
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                // Both colors are hex strings given to Color.parseColor, which throws
                // IllegalArgumentException on a malformed string.
                String start_color = gradList.get(position).getcolor1();
                String end_color = gradList.get(position).getcolor2();
                myAdapter.hashMapSelected.put(mColor,false);
                myAdapter.notifyDataSetChanged();
                shaderAdapter.hashMapSelected.put(mCAbstract,false);
                shaderAdapter.notifyDataSetChanged();
                shaderAdapter2.hashMapSelected.put(mCWood,false);
                shaderAdapter2.notifyDataSetChanged();
                shaderAdapter3.hashMapSelected.put(mCNature,false);
                shaderAdapter3.notifyDataSetChanged();
                // The gradient runs top to bottom across one line height of the preview, and
                // REPEAT restarts it on each following line. For example, with a 60 px line height
                // the colors cycle every 60 px.
                sh = new LinearGradient(0.0f, 0.0f, 0.0f, (float) tv_text_view.getLineHeight(), Color.parseColor(start_color), Color.parseColor(end_color), Shader.TileMode.REPEAT);
                // The line height above comes from the current size and typeface. After a size or
                // font change, the old gradient period stays until a gradient is picked again.
                tv_text_view.setText(et_bubble_input.getText().toString());
                tv_text_view.getPaint().setShader(sh);

                gradAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Binds the three texture grids and the three sub-tab buttons that switch between them. Each
     * grid listener keeps one selection across all four grids: it marks its own cell and clears
     * the last cell in the others.
     */
    private void changeTextShader() {
        this.shaderGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                int shaderimage = (shaderList.get(position).getShadeImage());
                // mCAbstract records this cell so that later picks in the other grids can clear
                // it.
                mCAbstract = position ;

                myAdapter.hashMapSelected.put(mColor,false);
                myAdapter.notifyDataSetChanged();
                shaderAdapter2.hashMapSelected.put(mCWood,false);
                shaderAdapter2.notifyDataSetChanged();
                shaderAdapter3.hashMapSelected.put(mCNature,false);
                shaderAdapter3.notifyDataSetChanged();
                shaderAdapter.makeAllUnselect(position);
                shaderAdapter.notifyDataSetChanged();

                // The cast needs every listed drawable to be a bitmap image. REPEAT on both axes
                // tiles the bitmap, so text larger than the image is still filled.
                Bitmap drawableBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(shaderimage)).getBitmap();
                BitmapShader shader = new BitmapShader(drawableBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                tv_text_view.setText(et_bubble_input.getText().toString());
                tv_text_view.getPaint().setShader(shader);
                // A texture replaces a gradient, so gradientApplied is cleared in the same way as
                // for a color pick.
                if (gradientApplied){
                    gradientApplied = false;
                    gradAdapter.iv.setImageResource(R.drawable.okngg);
                    gradAdapter.notifyDataSetChanged();
                }
                shaderAdapter.notifyDataSetChanged();



            }
        });
        this.shaderGrid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                // mCWood records this cell so that later picks in the other grids can clear it.
                mCWood = position;
                shaderAdapter2.makeAllUnselect(position);
                shaderAdapter2.notifyDataSetChanged();
                myAdapter.hashMapSelected.put(mColor,false);
                myAdapter.notifyDataSetChanged();
                shaderAdapter.hashMapSelected.put(mCAbstract,false);
                shaderAdapter.notifyDataSetChanged();
                shaderAdapter3.hashMapSelected.put(mCNature,false);
                shaderAdapter3.notifyDataSetChanged();
                int shaderimage = (shaderList2.get(position).getShadeImage());
                Bitmap drawableBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(shaderimage)).getBitmap();
                BitmapShader shader = new BitmapShader(drawableBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                tv_text_view.setText(et_bubble_input.getText().toString());
                tv_text_view.getPaint().setShader(shader);
                if (gradientApplied){
                    gradientApplied = false;
                    gradAdapter.iv.setImageResource(R.drawable.okngg);
                    gradAdapter.notifyDataSetChanged();
                }
                shaderAdapter2.notifyDataSetChanged();



            }
        });
        this.shaderGrid3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                // mCNature records this cell so that later picks in the other grids can clear it.
                mCNature = position;
                shaderAdapter3.makeAllUnselect(position);
                shaderAdapter3.notifyDataSetChanged();
                myAdapter.hashMapSelected.put(mColor,false);
                myAdapter.notifyDataSetChanged();
                shaderAdapter.hashMapSelected.put(mCAbstract,false);
                shaderAdapter.notifyDataSetChanged();
                shaderAdapter2.hashMapSelected.put(mCWood,false);
                shaderAdapter2.notifyDataSetChanged();
                int shaderimage = (shaderList3.get(position).getShadeImage());
                Bitmap drawableBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(shaderimage)).getBitmap();
                BitmapShader shader = new BitmapShader(drawableBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                tv_text_view.setText(et_bubble_input.getText().toString());
                tv_text_view.getPaint().setShader(shader);
                if (gradientApplied){
                    gradientApplied = false;
                    gradAdapter.iv.setImageResource(R.drawable.okngg);
                    gradAdapter.notifyDataSetChanged();
                }
                shaderAdapter3.notifyDataSetChanged();



            }
        });

        // The three grid containers and their tab buttons. Each button shows its container with a
        // zoom-in animation, hides the other two, and moves the round_button background to itself.
        RelativeLayout firstShade = findViewById(R.id.firstShade);
        RelativeLayout secondShade = findViewById(R.id.secondShade);
        RelativeLayout thirdShade = findViewById(R.id.thirdShade);
        LinearLayout shader1 = findViewById(R.id.shader1);
        LinearLayout shader2 = findViewById(R.id.shader2);
        LinearLayout shader3 = findViewById(R.id.shader3);

        shader1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                explode = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
                // A background resource of 0 removes the highlight from the other two buttons.
                shader3.setBackgroundResource(0);
                shader2.setBackgroundResource(0);
                shader1.setBackgroundResource(R.drawable.round_button);
                // Stops any zoom still running on the containers that are about to be hidden.
                secondShade.clearAnimation();
                thirdShade.clearAnimation();
                secondShade.setVisibility(View.INVISIBLE);
                thirdShade.setVisibility(View.INVISIBLE);
                firstShade.getContext();
                firstShade.startAnimation(explode);
                firstShade.setVisibility(View.VISIBLE);

            }
        });
        shader2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                explode1 = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
                shader1.setBackgroundResource(0);
                shader3.setBackgroundResource(0);
                shader2.setBackgroundResource(R.drawable.round_button);
                firstShade.clearAnimation();
                thirdShade.clearAnimation();
                firstShade.setVisibility(View.INVISIBLE);
                thirdShade.setVisibility(View.INVISIBLE);
                secondShade.getContext();
                secondShade.startAnimation(explode1);
                secondShade.setVisibility(View.VISIBLE);

            }
        });
        shader3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                explode2 = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
                shader1.setBackgroundResource(0);
                shader2.setBackgroundResource(0);
                shader3.setBackgroundResource(R.drawable.round_button);
                firstShade.setVisibility(View.INVISIBLE);
                secondShade.setVisibility(View.INVISIBLE);
                firstShade.clearAnimation();
                secondShade.clearAnimation();
                thirdShade.getContext();
                thirdShade.startAnimation(explode2);
                thirdShade.setVisibility(View.VISIBLE);




            }
        });

    }

    /**
     * Line limit used by the restore watcher and by the Enter key listener. Instance field
     * initializers run before the constructor body, so the value is already 5 when initView binds
     * those listeners.
     */
    private int numberOfLines = 5;

    /**
     * Binds the size bar and the font list. initView calls it once, and each font tab tap calls it
     * again.
     */
    private void changeTextEntityFont() {


        this.seekBar = findViewById(R.id.seekBar1);

        // On the first call no listener is attached yet, so this only moves the thumb. On later
        // calls the listener from the previous call is still attached and fires. For example, it
        // takes textsize1 70 with saveProgress 70 to 70 + (50 - 70) = 50 and resizes the preview.
        this.seekBar.setProgress(50);

        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                // The size follows the bar by relative steps. Starting from textsize1 0 and
                // saveProgress 0, a first drag to 55 gives 0 + (55 - 0) = 55, and a later drag to
                // 52 gives 55 + (52 - 55) = 52. The same value is copied into
                // BubbleTextView.previewsize.
                float previewSize = BubbleInputDialog1.textsize1 + ((float) (progress - saveProgress));
                textsize1 = previewSize;
                BubbleTextView.previewsize = previewSize;
                saveProgress = progress;

                tv_text_view.setTextSize(BubbleInputDialog1.textsize1);

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        this.dynamic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                // The asset path is fonts/<name>.ttf, built from the picked name. createFromAsset
                // throws if no such asset exists.
                fonttype = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fonts.get(position) + ".ttf");

                fontsAdapter.makeAllUnselect(position);
                fontsAdapter.notifyDataSetChanged();

                // A textsize1 of 0 means the size bar has not moved, so the preview gets 50 sp
                // before the typeface is applied.
                if(textsize1==0){
                    tv_text_view.setTextSize(50);
                }
                else{
                    tv_text_view.setTextSize(textsize1);
                }

                tv_text_view.setTypeface(fonttype);
            }
        });
    }



    @Override
    public void onBackPressed() {

        Const.text_select = false;
        ColorsView1.fTextIv.setImageResource(R.drawable.textng);
        ColorsView1.fTextTv.setTextColor(Color.parseColor("#ffffff"));

        str = "";

        tv_text_view.setText(str);
        done();

    }










    /**
     * Receives the sticker view given to this dialog and the final text. The text is an empty
     * string after close, back, an empty preview, or a preview of a single space.
     */
    public interface CompleteCallBack {
        void onComplete(View view, String str);
    }







    /**
     * Requests one interstitial with the unit id from R.string.interstial. The load is
     * asynchronous. On success mInterstitialAd holds the ad for the next Done; on failure it is
     * set to null and the error message is logged.
     */
    public void LoadIntAd() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this.getContext(), this.getContext().getString(R.string.interstial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }






}
