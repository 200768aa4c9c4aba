/*
 * Runs a full-screen text editor dialog in which the user types up to five lines and styles a
 * large preview with a font and size, a solid color, a two-color gradient, a tiled texture or a
 * shadow. A text watcher copies each edit of the input field into the preview. Five pane buttons
 * each slide in one side pane, hide the others and attach that pane's listeners. Styling lands on
 * the static preview view and static fields, which the static getters read back. Finishing goes
 * through done, which hands the preview text to the CompleteCallBack and dismisses; the done
 * button first shows an interstitial ad when one has loaded.
 */
package com.quasaria.Bridge.photo.editorframes.view;

import android.app.Activity;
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

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.quasaria.Bridge.photo.editorframes.ColorsView;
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

public class BubbleInputDialog extends Dialog {
    private static final int MAX_COUNT = 33;
    /**
     * Static, so all instances share one input reference. Each initView replaces it with the
     * newest dialog's field, and show, dismiss and every keyboard call go through it.
     */
    public static EditText et_bubble_input;

    /**
     * Static preview view that receives all styling. The static getters below read its color,
     * shadow, shader, typeface and text, so they reflect whichever dialog ran initView last.
     */
    public static TextView tv_text_view;
    GridView colorList;
    GradAdapter gradAdapter;
    ListView gradListview;
    private ColorSeekBar colorSeekBar;
    private ColorSeekBar colorSeekBar2;
    private TextView tv_action_done;
    private TextView tv_show_count;
    private StickerTextView tv_sticker;
    private StickerViewText bubbleTextView;
    private InterstitialAd mInterstitialAd;
    private CompleteCallBack mCompleteCallBack;
    private Animation rightin;
    private Dialog dialog;
    private LinearLayout back;
    private LinearLayout font;
    private LinearLayout txtclr;
    private LinearLayout shadowpane;
    private LinearLayout gradient;
    private LinearLayout ok;
    private LinearLayout shaderpane;
    private SeekBar seekBar;
    private SeekBar seekBar2;
    private SeekBar seekBar3;
    private SeekBar seekbarT;
    private SeekBar shadowseekbar;
    private Button sizeinc;
    private Button sizedesc;
    private Button txtcolor;
    /**
     * Side panes opened by the buttons: rm1 holds font and size, rm2 text color, rm3 gradient, rm4
     * the texture grids and rm5 shadow. A button shows its own pane and hides the other four when
     * that pane is marked closed.
     */
    public  RelativeLayout rm1, rm2, rm3, rm4, rm5;
    RelativeLayout rmRL = findViewById(R.id.rightmenu);
    private Context mContext;
    public static ImageView tTextIv;
    public static ImageView tCloseIv;
    public static ImageView tFontIv;
    public static TextView tTextTv;
    public static TextView tCloseTv;
    public static TextView tFontTv;
    private AdRequest adRequest;
    String hexStringStart = "00AA10";
    int startHexValue = Integer.parseInt(hexStringStart, 16);
    private final String defaultStr = "";
    /**
     * Line limit enforced by both the second text watcher and the Enter key listener; the toast
     * messages spell the same limit out as text.
     */
    private int numberOfLines = 5;
    String hexStringEnd = "0FFF99";
    int endHexValue = Integer.parseInt(hexStringEnd, 16);
    /**
     * Static preview size built up from size-bar deltas and reset to 0 by initView. A font pick
     * treats 0 as not set and falls back to size 50.
     */
    public static  float textsize1;
    int discrete = 0;
    int start_pos = 0, start_position = 0, start = 0, end = 100;
    GridView shaderGrid;
    GridView shaderGrid2;
    GridView shaderGrid3;
    private static Typeface fonttype;
    private FontProvider fontProvider;
    private List<String> fonts;
    private ListView dynamic;
    private FontsAdapter fontsAdapter;
    public Shader shader2;
    public static int tcolor = Color.BLACK;
    /**
     * Static gradient shader from the last gradient pick, rebuilt on every click in the gradient
     * list.
     */
    public static Shader sh;
    public static ArrayList<View> tViews;
    private Animation explode;
    private Animation explode1;
    private Animation explode2;
    /**
     * Static character count of the preview, refreshed after every edit of the input.
     */
    public static int length = 0;
    float[] hsl = {0.0f, 0.65f, 0.5f};
    public static Boolean gradientApplied = false;
    private int currentBackgroundColor = 0xffffffff;
    /**
     * Last color bar and alpha positions reported by colorSeekBar; seekbarclr holds the color it
     * last reported.
     */
    private int colori = 0;
    private int alphai = 0;
    private int seekbarclr = 0;
    /**
     * Last color bar position of the shadow slider; changeTextShadowColor puts the slider back
     * there each time the shadow pane opens.
     */
    private int colorshad = 0;
    /**
     * Shadow blur radius built up from the radius bar's progress deltas and passed to
     * setShadowLayer once a shadow bar has moved.
     */
    private int shadowRadius = 0;
    private int shadowclr = 0;
    /**
     * Shadow x and y offsets, each built up from its own bar's progress deltas.
     */
    private int setx, sety;
    /**
     * Last progress seen from the size, radius, x and y bars. Each listener adds the new progress
     * minus this value to its tracked value and then stores the new progress here.
     */
    private int saveProgress;
    private int saveprogres2;
    private int setxprogress;
    private int setyProgress;
    /**
     * Static scratch string. A color-list click stores the chosen color code in it, while back,
     * the done button and done itself store the text that is returned.
     */
    public static String str;
    private BottomNavigationView bottomNavigationView;
    ArrayList<Item> colorItems = new ArrayList<>();
    ArrayList<Item2> gradList = new ArrayList<>();
    ArrayList<ShaderItem> shaderList = new ArrayList<>();
    ArrayList<ShaderItem> shaderList2 = new ArrayList<>();
    ArrayList<ShaderItem> shaderList3 = new ArrayList<>();
    /**
     * Set by the first pick from either text color control; after that, changeTextEntityColor
     * leaves colorSeekBar where it is instead of resetting it.
     */
    private Boolean colorChanged = false;
    /**
     * shadowsizec turns true once the radius bar or an offset bar moves. From then on, a shadow
     * color change uses shadowRadius instead of the color bar position as the radius. shadowc is
     * set on each shadow color change.
     */
    private Boolean shadowc = false, shadowsizec = false, fontsize = false, fontc = false;
    /**
     * Open or closed state of the five panes. Each button click clears its own flag and sets the
     * other four. The slide-in animation runs only while the clicked pane's flag is true, so a
     * second tap on the active button does not replay it.
     */
    private Boolean fontPaneClosed = true, colorPaneClosed = true, gradientPaneClosed = true, shadowPaneClosed = true, shaderPaneClosed = true;
    /**
     * mCAbstract, mCWood and mCNature hold the last index clicked in shaderGrid, shaderGrid2 and
     * shaderGrid3, and mColor the last index in the color list. Other controls clear that index's
     * entry in the matching adapter's hashMapSelected to drop its highlight.
     */
    private int mCWood = 0, mCNature = 0, mCAbstract = 0, mColor = 0;
    /**
     * Read by changeTextEntityColor to decide whether to reset the color bar. The color bar sets
     * colorSeekMode to 1, and a list pick sets colorListMode to 1.
     */
    private int colorListMode, colorSeekMode;
    private ShaderAdapter shaderAdapter;
    private ShaderAdapter2 shaderAdapter2;
    private ShaderAdapter3 shaderAdapter3;
    private MyAdapter myAdapter;
    private final String TAG = "Interstitial_ad";

    /**
     * Reads the preview's current text color. Like every getter here, it throws
     * NullPointerException if no dialog has run initView, because tv_text_view is still null.
     */
    public static int getTextColor() {
        return tv_text_view.getCurrentTextColor();
    }

    /**
     * Shadow color last passed to the preview's setShadowLayer; it is 0 after the reset in
     * setBubbleTextView.
     */
    public static int getTextShadow() {
        return tv_text_view.getShadowColor();
    }

    /**
     * Shader on the preview paint: the last gradient or texture, or null after a solid color pick
     * or a reset.
     */
    public static Shader getTextShader() {
        return tv_text_view.getPaint().getShader();
    }

    public static Typeface getTextfont() {
        return tv_text_view.getTypeface();
    }

    public static float getShadowX() {
        return tv_text_view.getShadowDx();
    }

    public static float getShadowY() {
        return tv_text_view.getShadowDy();
    }

    /**
     * Returns textsize1 rather than the preview's real size. It stays 0 while the bar is
     * untouched, even though a font pick shows the text at 50.
     */
    public static float getTextSize() {
        return textsize1;
    }

    /**
     * Text of the preview. It follows the input after each edit, but back and onBackPressed clear
     * it.
     */
    public static String getText() {
        return tv_text_view.getText().toString();
    }

    public static float getTextShadowsize() {
        return tv_text_view.getShadowRadius();
    }

    public static LinearLayout cl;
    public static LinearLayout fl;
    public static LinearLayout srl;
    public static LinearLayout gl;
    public static LinearLayout swl;

    /**
     * Index of the last clicked gradient, kept statically so it outlives the dialog.
     */
    public static int gradientPosition;

    /**
     * mContext must be set before initView, which uses it for the font provider, the input manager
     * and toasts. bubbleTextView stays null, so onComplete receives null until setBubbleTextView
     * is called.
     */
    public BubbleInputDialog(Context context) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        this.mContext = context;

        initView();
    }

    /**
     * Same setup, except that done passes the given sticker view to the callback.
     */
    public BubbleInputDialog(Context context, StickerViewText bubbleTextView) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        this.mContext = context;
        this.bubbleTextView = bubbleTextView;
        initView();
    }

    /**
     * Shows the dialog, then 100 ms later toggles the soft keyboard through the input field's
     * context. The toggle flips the current keyboard state instead of forcing it open.
     */
    @Override
    public void show() {
        super.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }, 100);

    }

    /**
     * Hides the keyboard after dismissing, using the input field's window token.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
    }

    /**
     * Without a callback, done neither reports nor dismisses, so one must be set before the user
     * can finish.
     */
    public void setCompleteCallBack(CompleteCallBack mCompleteCallBack) {
        this.mCompleteCallBack = mCompleteCallBack;
    }

    /**
     * Chooses between a full reset and a light restyle by comparing StickerViewText's stored
     * string with defaultStr.
     */
    public void setBubbleTextView(StickerViewText bubbleTextView) {
        this.bubbleTextView = bubbleTextView;

        // Reset branch: clears input and preview, drops the shader and shadow, restores sizes and
        // colors and reloads the default font asset, so static styling left by an earlier sticker
        // does not carry over.
        if (defaultStr.equals(StickerViewText.getmStr())) {
            et_bubble_input.setText("");


            et_bubble_input.setTextSize(24);


            et_bubble_input.setTextColor(Color.BLACK);

            et_bubble_input.setHintTextColor(Color.BLACK);
            et_bubble_input.getPaint().setShader(null);


            tv_text_view.setText("");

            tv_text_view.setTextSize(50);

            tv_text_view.setShadowLayer(0, 0, 0, 0);
            tv_text_view.getPaint().setShader(null);

            tv_text_view.setTextColor(Color.RED);
            tv_text_view.setHintTextColor(Color.RED);
            // createFromAsset throws if the file is missing, so this path must match a bundled
            // asset.
            tv_text_view.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font12.ttf"));
        } else {

            // Other branch: restyles only the input field and hides the keyboard. The preview
            // keeps its text, color, shader, shadow and font.
            et_bubble_input.setTextSize(40);

            et_bubble_input.setTextColor(Color.BLACK);

            et_bubble_input.setHintTextColor(Color.BLACK);
            et_bubble_input.getPaint().setShader(null);

            et_bubble_input.setShadowLayer(0, 0, 0, 0);

            InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
        }
    }

    /**
     * Builds the dialog in a fixed order. Window flags come first, then setContentView, and only
     * then the findViewById calls, which return null before a layout is set. Lists are filled and
     * adapters attached before changeTextEntityFont wires the font pane.
     */
    private void initView() {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Translucent pixel format and the fullscreen flag for the dialog window.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        tv_sticker = new StickerTextView(this.getContext());


        setContentView(R.layout.activity_text);

        // These static references are overwritten here, so a newer dialog redirects the static
        // getters to its own preview.
        et_bubble_input = findViewById(R.id.et_bubble_input);
        tv_text_view = findViewById(R.id.tv_bubble_input);
        Const.bgfr = 1;
        // Each dialog starts at the preview's default size, like the size bar and saveProgress.
        textsize1 = 0;
        BubbleTextView.previewsize = 0;
        // Starts the first asynchronous ad load at creation, so an ad may be ready by the time the
        // done button is tapped.
        LoadIntAd();

        // First watcher: hides the done button before each change and shows it again only if the
        // text is not empty afterwards. Deleting the last character therefore leaves it hidden. It
        // then copies the whole text into the preview.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                ok.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }


            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 1) {
                    ok.setVisibility(View.VISIBLE);
                }
                String text = s.toString();
                tv_text_view.setText(text);

                BubbleInputDialog.length = tv_text_view.getText().length();
            }
        };
        et_bubble_input.addTextChangedListener(textWatcher);

        // Second watcher: keeps a copy of the text before each change and puts it back if the
        // change makes the field wrap to more than numberOfLines lines. For example, a paste that
        // yields six lines is undone. The setText runs both watchers again, and they copy the
        // restored text into the preview.
        et_bubble_input.addTextChangedListener(new TextWatcher() {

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

                if (et_bubble_input.getLineCount() > numberOfLines) {

                    et_bubble_input.setText(text);
                    Toast.makeText(mContext, "Maximum 5 Rows only", Toast.LENGTH_LONG).show();
                }
            }
        });

        /**
         * Handle user's enter event
         */
        et_bubble_input.setOnKeyListener(new View.OnKeyListener() {
            // Consumes Enter on key down once the field already has numberOfLines lines, so no new
            // line is added. Other keys and key-up events pass through by returning false.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                int lineCount = ((EditText) v).getLineCount();
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (lineCount >= numberOfLines) {
                        Toast.makeText(mContext, "Maximum 5 rows only", Toast.LENGTH_SHORT).show();
                    }
                    if (lineCount >= numberOfLines) {
                        return true;
                    }
                }
                return false;
            }
        });


        // Gradient presets: each Item2 holds a start and an end color string. The gradient click
        // parses them with Color.parseColor, which throws IllegalArgumentException on a malformed
        // code. List order is the position order in gradListview.
        gradListview = findViewById(R.id.gradListView);


        gradList.add(new Item2("#F97C3C", "#11209F", R.drawable.stick01));
        gradList.add(new Item2("#FC575E", "#F7B42C", R.drawable.stick01));
        gradList.add(new Item2("#2E3192", "#1BFFFF", R.drawable.stick01));
        gradList.add(new Item2("#D4145A", "#FBB03B", R.drawable.stick01));
        gradList.add(new Item2("#009B77", "#DD4124", R.drawable.stick01));
        gradList.add(new Item2("#009245", "#FCEE21", R.drawable.stick01));
        gradList.add(new Item2("#662D8C", "#ED1E79", R.drawable.stick01));
        gradList.add(new Item2("#FF512F", "#DD2476", R.drawable.stick01));
        gradList.add(new Item2("#11998E", "#38EF7D", R.drawable.stick01));
        gradList.add(new Item2("#D8B5FF", "#1EAE98", R.drawable.stick01));
        gradList.add(new Item2("#DE4DAA", "#F6D327", R.drawable.stick01));
        gradList.add(new Item2("#4E65FF", "#92EFFD", R.drawable.stick01));
        gradList.add(new Item2("#009B77", "#DD4124", R.drawable.stick01));
        gradList.add(new Item2("#20BF55", "#01BAEF", R.drawable.stick01));
        gradList.add(new Item2("#EC9F05", "#FF4E00", R.drawable.stick01));
        gradList.add(new Item2("#37D5D6", "#36096D", R.drawable.stick01));

        /**
         * Gridview
         */
        colorList = findViewById(R.id.simpleGridView);


        // Solid color presets for the color grid. A click parses colorItems.get(i)'s code, so each
        // entry must be a valid color string.
        colorItems.add(new Item("#000080", R.drawable.stick02));
        colorItems.add(new Item("#ff4040", R.drawable.stick03));
        colorItems.add(new Item("#8a2be2", R.drawable.stick04));
        colorItems.add(new Item("#003366", R.drawable.stick05));
        colorItems.add(new Item("#800000", R.drawable.stick06));
        colorItems.add(new Item("#008080", R.drawable.stick01));
        colorItems.add(new Item("#000000", R.drawable.stick02));
        colorItems.add(new Item("#ccff00", R.drawable.stick03));
        colorItems.add(new Item("#daa520", R.drawable.stick04));
        colorItems.add(new Item("#00ffff", R.drawable.stick05));
        colorItems.add(new Item("#ff00ff", R.drawable.stick06));
        colorItems.add(new Item("#c39797", R.drawable.stick01));
        colorItems.add(new Item("#00FF00", R.drawable.stick02));
        colorItems.add(new Item("#0000FF", R.drawable.stick03));
        colorItems.add(new Item("#FFFFFF", R.drawable.stick04));
        colorItems.add(new Item("#5ac18e", R.drawable.stick05));
        colorItems.add(new Item("#808000", R.drawable.stick02));
        colorItems.add(new Item("#fafa00", R.drawable.stick03));
        colorItems.add(new Item("#d64161", R.drawable.stick04));
        colorItems.add(new Item("#87bdd8", R.drawable.stick05));

        // Three texture grids, each with its own list, adapter and remembered index.
        shaderGrid = findViewById(R.id.shaderGridView);
        shaderGrid2 = findViewById(R.id.shaderGridView2);
        shaderGrid3 = findViewById(R.id.shaderGridView3);

        // Texture resources for shaderGrid. The click casts each one to BitmapDrawable, so every
        // entry must be a bitmap resource, and its place in this list is its grid position.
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


        // Textures for shaderGrid2, used the same way as shaderList.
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


        // Textures for shaderGrid3, used the same way as shaderList.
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

        //right menu
        rm1 = findViewById(R.id.rightmenu);
        rm2 = findViewById(R.id.rightmenu2);
        rm3 = findViewById(R.id.rightmenu3);
        rm4 = findViewById(R.id.rightmenu4);
        rm5 = findViewById(R.id.rightmenu5);

        // colorSeekBar sets the text color; colorSeekBar2 sets the shadow color.
        colorSeekBar = findViewById(R.id.colorSlider);
        colorSeekBar2 = findViewById(R.id.colorSlider2);

        // Supplies the names shown in the font list. A pick loads fonts/<name>.ttf from assets, so
        // each name must match an asset file.
        fontProvider = new FontProvider(mContext.getResources());
        back = findViewById(R.id.close);

        font = findViewById(R.id.fontpane);


        txtclr = findViewById(R.id.colorpane);
        gradient = findViewById(R.id.gradientpane);
        shadowpane = findViewById(R.id.shadowpane);
        shaderpane = findViewById(R.id.shaderpane);

        // Done button, hidden and shown by the first text watcher.
        ok = findViewById(R.id.done);

        tTextIv = findViewById(R.id.tTextIV);
        tCloseIv = findViewById(R.id.tCloseIV);
        tFontIv = findViewById(R.id.tFontIV);
        tTextTv = findViewById(R.id.tTextTV);
        tCloseTv = findViewById(R.id.tCloseTV);
        tFontTv = findViewById(R.id.tFontTV);

        // Restyles the text tab views held statically by ColorsView when the dialog is built.
        // Back, the done button and onBackPressed set the same image again.
        ColorsView.sTextIv.setImageResource(R.drawable.textng);
        ColorsView.sStickersTv.setTextColor(Color.parseColor("#ffffff"));


        // MyAdapter and the three shader adapters keep per-position selection in hashMapSelected,
        // which the click handlers clear and set.
        myAdapter = new MyAdapter(getContext(), R.layout.grid_view_items, colorItems);
        colorList.setAdapter(myAdapter);
        fonts = fontProvider.getFontNames();

        dynamic = findViewById(R.id.fontlist);

        fontsAdapter = new FontsAdapter(mContext, fonts, fontProvider);
        dynamic.setAdapter(fontsAdapter);


        gradAdapter = new GradAdapter(getContext(), R.layout.grad_list_items, gradList);
        gradListview.setAdapter(gradAdapter);
        shaderAdapter = new ShaderAdapter(getContext(), R.layout.grid_view_items, shaderList);
        shaderGrid.setAdapter(shaderAdapter);

        shaderAdapter2 = new ShaderAdapter2(getContext(), R.layout.grid_view_items, shaderList2);
        shaderGrid2.setAdapter(shaderAdapter2);

        shaderAdapter3 = new ShaderAdapter3(getContext(), R.layout.grid_view_items, shaderList3);
        shaderGrid3.setAdapter(shaderAdapter3);

        // Wires the size bar and the font list now, so they respond before the font button is ever
        // tapped. Clicking the font button calls this again and re-attaches them.
        changeTextEntityFont();
        // Focuses the input and asks for the keyboard implicitly; show later toggles the keyboard
        // after 100 ms.
        et_bubble_input.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);

        imm.showSoftInput(et_bubble_input, InputMethodManager.SHOW_IMPLICIT);

        // Tapping the input focuses it and asks for the keyboard again, since every pane button
        // hides it.
        et_bubble_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_bubble_input.requestFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);

                imm.showSoftInput(et_bubble_input, InputMethodManager.SHOW_IMPLICIT);


            }
        });
        // Close: resets the text tab, empties the preview and goes through done, which hands an
        // empty string to the callback and dismisses. These are the same steps as onBackPressed.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Const.text_select=false;
                ColorsView.sTextIv.setImageResource(R.drawable.textng);
                ColorsView.sTextTv.setTextColor(Color.parseColor("#ffffff"));
                str = "";
                tv_text_view.setText(str);
                done();
            }
        });

        // Font button: highlights itself, greys the other four and hides the keyboard. If rm1 was
        // closed, it slides rm1 in. It marks the font pane open and the rest closed, then re-wires
        // the size bar and font list.
        font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                font.setBackgroundColor(Color.WHITE);
                txtclr.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shaderpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                if (fontPaneClosed) {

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

                // Re-wiring also puts the size bar back at 50, which can change textsize1 through
                // the already attached listener; see changeTextEntityFont.
                changeTextEntityFont();

            }
        });

        // Color button: same pattern for rm2, then re-attaches the color list and color bar
        // listeners.
        txtclr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtclr.setBackgroundColor(Color.WHITE);
                font.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shaderpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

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

                changeTextEntityColor();

            }
        });

        // Shadow button: same pattern for rm5. changeTextShadowColor then sets the pane visibility
        // again and restores the shadow bars.
        shadowpane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shaderpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                font.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                txtclr.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(Color.WHITE);
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                if (shadowPaneClosed) {
                    /**
                     * Hide other panes
                     */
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
                changeTextShadowColor();


            }
        });


        // Texture button: same pattern for rm4, then re-attaches the three grid listeners and the
        // tab buttons.
        shaderpane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shaderpane.setBackgroundColor(Color.WHITE);
                font.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                txtclr.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                if (shaderPaneClosed) {
                    /**
                     * Hide other panes
                     */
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
                changeTextShader();


            }
        });


        // Gradient button: same pattern for rm3, then re-attaches the gradient list listener.
        gradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                font.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                txtclr.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shaderpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(Color.WHITE);
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);


                if (gradientPaneClosed == true) {


                    rm2.setVisibility(rm2.INVISIBLE);
                    rm1.setVisibility(rm1.INVISIBLE);
                    rm4.setVisibility(rm4.INVISIBLE);
                    rm5.setVisibility(rm5.INVISIBLE);
                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm3.startAnimation(rightin);
                    rm3.setVisibility(rm3.VISIBLE);

                }

                gradientPaneClosed = false;
                colorPaneClosed = true;
                fontPaneClosed = true;
                shadowPaneClosed = true;
                shaderPaneClosed = true;
                changeTextGradient();


            }
        });


        // Done button: hides the keyboard, resets the text tab and copies the preview text into
        // str. It then finishes, after the interstitial ad if one has loaded.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                ColorsView.sTextIv.setImageResource(R.drawable.textng);
                ColorsView.sTextTv.setTextColor(Color.parseColor("#ffffff"));
                Const.text_select=false;
                str = tv_text_view.getText().toString();

                // When an ad is loaded, finishing is deferred until the ad is dismissed or fails
                // to show.
                if (mInterstitialAd != null) {
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;

                            Log.d("TAG", "The ad was dismissed.");
                            // Starts loading another ad once the shown one is gone. The field can
                            // then hold a fresh ad if the dialog stays open, for example when done
                            // refuses text over 300 characters.
                            LoadIntAd();
                            // Only a single space is treated as "nothing entered", like a close.
                            // An empty string still goes through done().
                            if (" ".equals(str)) {
                                onBackPressed();
                            } else {
                                done();
                            }


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad failed to show.");
                            if (" ".equals(str)) {
                                onBackPressed();
                            } else {
                                done();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                    // Shows the ad over the dialog's owner activity. Nothing finishes here; the
                    // callbacks above call done or onBackPressed.
                    mInterstitialAd.show(getOwnerActivity());
                } else {

                    // No ad loaded yet, or the load failed, so the dialog finishes at once.
                    if (" ".equals(str)) {
                        onBackPressed();
                    } else {
                        done();
                    }
                }


            }
        });


    }

    /**
     * Finishes the dialog. Text over 300 characters shows a toast and keeps the dialog open.
     * Otherwise, with a callback set, it passes bubbleTextView and the text to onComplete and then
     * dismisses; the text is an empty string if the preview is empty. For example, 301 characters
     * are refused and 300 pass.
     */
    private void done() {
        if (tv_text_view.getText().toString().length() > 300) {
            Toast.makeText(mContext, mContext.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
        } else if (mCompleteCallBack != null) {
            if (TextUtils.isEmpty(tv_text_view.getText())) {
                str = "";
            } else {
                str = tv_text_view.getText().toString();
            }
            mCompleteCallBack.onComplete(bubbleTextView, str);
            dismiss();
        }
    }


    /**
     * Change text color
     */

    private void changeTextEntityColor() {

        // Resets colorSeekMode and sets colorListMode from colorChanged. The bar reset further
        // down therefore runs only until the first color pick of this dialog; later visits leave
        // the bar where the user left it.
        colorSeekMode = 0;
        if (colorChanged) {
            colorListMode = 1;
        } else {
            colorListMode = 0;
        }


            // List click: removes any shader from the preview and input paints so the solid color
            // shows. It marks item i through makeAllUnselect and drops the highlight of the last
            // clicked texture in each grid. It then colors the preview with colorItems.get(i).
            colorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    colorChanged = true;

                    InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                    colorListMode = 1;
                    tv_text_view.getPaint().setShader(null);
                    et_bubble_input.getPaint().setShader(null);
                    mColor = i;
                    myAdapter.makeAllUnselect(i);
                    myAdapter.notifyDataSetChanged();

                    shaderAdapter.hashMapSelected.put(mCAbstract, false);
                    shaderAdapter.notifyDataSetChanged();

                    shaderAdapter2.hashMapSelected.put(mCWood, false);
                    shaderAdapter2.notifyDataSetChanged();

                    shaderAdapter3.hashMapSelected.put(mCNature, false);
                    shaderAdapter3.notifyDataSetChanged();

                    // str now holds the color code, not the text; the done button and done
                    // overwrite it with the text before it is returned.
                    str = colorItems.get(i).getColorCode();
                    // Setting the same text again invalidates the preview, so it redraws without
                    // the removed shader.
                    tv_text_view.setText(et_bubble_input.getText().toString());
                    tv_text_view.setHintTextColor(Color.parseColor(str));
                    tv_text_view.setTextColor(Color.parseColor(str));
                    myAdapter.notifyDataSetChanged();
                    if (gradientApplied) {
                        gradientApplied = false;
                        gradAdapter.iv.setImageResource(R.drawable.okngg);
                        gradAdapter.notifyDataSetChanged();
                    }
                }

            });


        if (colorSeekMode == 1 && colorListMode == 0) {


    colorSeekBar.setMaxPosition(100);
    colorSeekBar.setColorSeeds(R.array.material_colors);
    colorSeekBar.setColorBarPosition(colori);
    colorSeekBar.setAlphaBarPosition(alphai);
    colorSeekBar.setShowAlphaBar(true);
    colorSeekBar.setBarHeight(10);
    colorSeekBar.setThumbHeight(30);
    colorSeekBar.setBarMargin(10);
}
        // Default bar setup at position 0 with the alpha bar shown, used while no color has been
        // picked in this dialog.
        if (colorSeekMode == 0 && colorListMode == 0) {

            colorSeekBar.setMaxPosition(100);
            colorSeekBar.setColorSeeds(R.array.material_colors);
            colorSeekBar.setColorBarPosition(0);
            colorSeekBar.setAlphaBarPosition(0);
            colorSeekBar.setShowAlphaBar(true);
            colorSeekBar.setBarHeight(10);
            colorSeekBar.setThumbHeight(30);
            colorSeekBar.setBarMargin(10);
        }


        // Bar change: removes the shaders, colors the preview with the bar's color and stores the
        // positions. It drops the highlights in the color list and all three texture grids, and
        // clears any gradient as a list pick does.
        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                colorChanged = true;
                colorListMode = 0;
                colorSeekMode = 1;
                seekbarclr = color;
                tv_text_view.getPaint().setShader(null);
                et_bubble_input.getPaint().setShader(null);

                if (colorSeekMode == 1 && colorListMode == 0) {
                    InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                    tv_text_view.setHintTextColor(seekbarclr);
                    tv_text_view.setTextColor(seekbarclr);
                    colori = colorBarPosition;
                    alphai = alphaBarPosition;

                    shaderAdapter.hashMapSelected.put(mCAbstract, false);
                    shaderAdapter.notifyDataSetChanged();

                    shaderAdapter2.hashMapSelected.put(mCWood, false);
                    shaderAdapter2.notifyDataSetChanged();

                    shaderAdapter3.hashMapSelected.put(mCNature, false);
                    shaderAdapter3.notifyDataSetChanged();

                    myAdapter.hashMapSelected.put(mColor, false);
                    myAdapter.notifyDataSetChanged();

                }

                if (gradientApplied) {
                    gradientApplied = false;
                    gradAdapter.iv.setImageResource(R.drawable.okngg);
                    gradAdapter.notifyDataSetChanged();
                }

                colorSeekBar.getAlphaValue();

            }
        });

    }

    /**
     * Change text shadow color, radius and offset
     */
    private void changeTextShadowColor() {
        // Shows rm5 and hides the others whether or not the pane was already open. The three
        // shadow bars are looked up again on every call.
        rm1.setVisibility(View.INVISIBLE);
        rm3.setVisibility(View.INVISIBLE);
        rm4.setVisibility(View.INVISIBLE);
        rm2.setVisibility(View.INVISIBLE);
        rm5.setVisibility(View.VISIBLE);
        shadowseekbar = findViewById(R.id.seekBar3);
        seekBar2 = findViewById(R.id.seekBar4);
        seekBar3 = findViewById(R.id.seekBar5);

        // Puts the shadow color bar back at colorshad, its last position.
        colorSeekBar2.setMaxPosition(100);
        colorSeekBar2.setColorSeeds(R.array.material_colors);
        colorSeekBar2.setColorBarPosition(colorshad);
        colorSeekBar2.setBarHeight(10);
        colorSeekBar2.setThumbHeight(30);
        colorSeekBar2.setBarMargin(10);
        colorSeekBar2.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                shadowclr = color;
                shadowc = true;
                if (shadowc == true) {

                    if (shadowsizec == false) {
                        tv_text_view.setShadowLayer(colorBarPosition, setx, sety, shadowclr);
                    }

                    if (shadowsizec == true) {
                        InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                        tv_text_view.setShadowLayer(shadowRadius, setx, sety, shadowclr);

                    }
                }

                colorshad = colorBarPosition;
            }
        });

        // Puts the radius bar at shadowRadius and then tracks it by deltas. With saveprogres2 at
        // 10 and a move to 15, shadowRadius grows by 5 and the shadow is redrawn with the current
        // offsets and color. A radius of 0 draws no shadow.
        shadowseekbar.setProgress(shadowRadius);
        shadowseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                shadowsizec = true;
                shadowRadius += (progress - saveprogres2);
                saveprogres2 = progress;
                tv_text_view.setShadowLayer(shadowRadius, setx, sety, shadowclr);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // This replaces the listener set just above, so only this one receives color changes.
        colorSeekBar2.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                // Records the shadow color and its bar position, and redraws the shadow right
                // away.
                shadowclr = color;
                shadowc = true;
                if (shadowc == true) {

                    // Until the radius bar or an offset bar has moved, the color bar position also
                    // serves as the radius: position 30 gives a shadow of radius 30 at the current
                    // offsets. After that, shadowRadius from the radius bar is used.
                    if (shadowsizec == false) {
                        tv_text_view.setShadowLayer(colorBarPosition, setx, sety, shadowclr);
                    }

                    if (shadowsizec == true) {
                        InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                        tv_text_view.setShadowLayer(shadowRadius, setx, sety, shadowclr);
                    }
                }

                colorshad = colorBarPosition;
            }
        });

        // x offset bar, tracked by deltas like the radius bar. Starting from setxprogress 0, a
        // move to 12 shifts the shadow 12 to the right, and moving back to 5 takes 7 off.
        seekBar2.setProgress(setx);
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                shadowsizec = true;
                setx += (progress - setxprogress);
                setxprogress = progress;
                tv_text_view.setShadowLayer(shadowRadius, setx, sety, shadowclr);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // y offset bar, using the same delta scheme; positive values move the shadow down.
        seekBar3.setProgress(sety);
        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                shadowsizec = true;
                sety += (progress - setyProgress);
                setyProgress = progress;
                tv_text_view.setShadowLayer(shadowRadius, setx, sety, shadowclr);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Only attaches the gradient list listener, replacing any listener from an earlier visit; the
     * gradient is applied when an item is clicked.
     */
    private void changeTextGradient() {


        gradListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The static flag gradientApplied marks that a gradient is active. Color and shader
                // choices clear it and restore the gradient adapter's image.
                gradAdapter.iv.setImageBitmap(null);
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                gradientApplied = true;
                // Remembers the index statically and drops the highlights of the color list and of
                // the last texture in each grid, since the gradient replaces them.
                gradientPosition = i;
                String s1 = gradList.get(i).getcolor1();
                String s2 = gradList.get(i).getcolor2();

                myAdapter.hashMapSelected.put(mColor, false);
                myAdapter.notifyDataSetChanged();

                shaderAdapter.hashMapSelected.put(mCAbstract, false);
                shaderAdapter.notifyDataSetChanged();

                shaderAdapter2.hashMapSelected.put(mCWood, false);
                shaderAdapter2.notifyDataSetChanged();

                shaderAdapter3.hashMapSelected.put(mCNature, false);
                shaderAdapter3.notifyDataSetChanged();

                // The gradient runs vertically over one line height of the preview and repeats.
                // Each text line gets the full gradient from s1 to s2.
                sh = new LinearGradient(0, 0, 0,
                        tv_text_view.getLineHeight(),
                        Color.parseColor(s1),
                        Color.parseColor(s2),
                        Shader.TileMode.REPEAT);

                // Setting the text again invalidates the preview, so the new paint shader is
                // drawn. The band height is fixed at the line height at click time, so later size
                // changes keep the old band.
                tv_text_view.setText(et_bubble_input.getText().toString());
                tv_text_view.getPaint().setShader(sh);


                gradAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Wires the three texture grids and the three tab buttons that switch between them. Each call
     * replaces the listeners set on an earlier visit.
     */
    private void changeTextShader() {


        shaderGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                int drawableResourceId = shaderList.get(i).getShadeImage();

                // Records position i for shaderGrid and clears the highlight of the color list and
                // of the other two grids' last picks.
                mCAbstract = i;
                myAdapter.hashMapSelected.put(mColor, false);
                myAdapter.notifyDataSetChanged();

                shaderAdapter2.hashMapSelected.put(mCWood, false);
                shaderAdapter2.notifyDataSetChanged();

                shaderAdapter3.hashMapSelected.put(mCNature, false);
                shaderAdapter3.notifyDataSetChanged();


                shaderAdapter.makeAllUnselect(i);
                shaderAdapter.notifyDataSetChanged();

                // The cast requires a bitmap resource; any other drawable type would throw
                // ClassCastException.
                Bitmap drawableBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(drawableResourceId)).getBitmap();

                // The texture repeats in both directions at the bitmap's own pixel size. It fills
                // only the preview's glyphs; the input field keeps its own paint.
                BitmapShader shader = new BitmapShader(drawableBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


                tv_text_view.setText(et_bubble_input.getText().toString());

                tv_text_view.getPaint().setShader(shader);


                if (gradientApplied) {

                    gradientApplied = false;
                    gradAdapter.iv.setImageResource(R.drawable.okngg);
                    gradAdapter.notifyDataSetChanged();
                }

                shaderAdapter.notifyDataSetChanged();

            }


        });

        // shaderGrid2 click: the same steps as the first grid, using shaderList2 and mCWood.
        shaderGrid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                mCWood = i;
                shaderAdapter2.makeAllUnselect(i);
                shaderAdapter2.notifyDataSetChanged();

                myAdapter.hashMapSelected.put(mColor, false);
                myAdapter.notifyDataSetChanged();

                shaderAdapter.hashMapSelected.put(mCAbstract, false);
                shaderAdapter.notifyDataSetChanged();

                shaderAdapter3.hashMapSelected.put(mCNature, false);
                shaderAdapter3.notifyDataSetChanged();


                int drawableResourceId = shaderList2.get(i).getShadeImage();

                Bitmap drawableBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(drawableResourceId)).getBitmap();

                BitmapShader shader = new BitmapShader(drawableBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


                tv_text_view.setText(et_bubble_input.getText().toString());

                tv_text_view.getPaint().setShader(shader);

                if (gradientApplied) {

                    gradientApplied = false;
                    gradAdapter.iv.setImageResource(R.drawable.okngg);
                    gradAdapter.notifyDataSetChanged();
                }

                shaderAdapter2.notifyDataSetChanged();
            }
        });

        // shaderGrid3 click: the same steps, using shaderList3 and mCNature.
        shaderGrid3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int i, long size) {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);


                mCNature = i;
                shaderAdapter3.makeAllUnselect(i);
                shaderAdapter3.notifyDataSetChanged();

                myAdapter.hashMapSelected.put(mColor, false);
                myAdapter.notifyDataSetChanged();

                shaderAdapter.hashMapSelected.put(mCAbstract, false);
                shaderAdapter.notifyDataSetChanged();

                shaderAdapter2.hashMapSelected.put(mCWood, false);
                shaderAdapter2.notifyDataSetChanged();

                int drawableResourceId = shaderList3.get(i).getShadeImage();

                Bitmap drawableBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(drawableResourceId)).getBitmap();

                BitmapShader shader = new BitmapShader(drawableBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


                tv_text_view.setText(et_bubble_input.getText().toString());

                tv_text_view.getPaint().setShader(shader);

                if (gradientApplied) {

                    gradientApplied = false;
                    gradAdapter.iv.setImageResource(R.drawable.okngg);
                    gradAdapter.notifyDataSetChanged();
                }


                shaderAdapter3.notifyDataSetChanged();


            }
        });


        // Each of the three tab buttons shows one grid container with a zoom-in animation, hides
        // the other two and marks itself with the round_button background.
        final RelativeLayout firstshade = findViewById(R.id.firstShade);
        final RelativeLayout secondshade = findViewById(R.id.secondShade);
        final RelativeLayout thirdshade = findViewById(R.id.thirdShade);


        final LinearLayout shader1 = findViewById(R.id.shader1);
        final LinearLayout shader2 = findViewById(R.id.shader2);
        final LinearLayout shader3 = findViewById(R.id.shader3);


        shader1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                explode = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);


                // Background 0 removes the highlight from the other tabs.
                shader3.setBackgroundResource(0);
                shader2.setBackgroundResource(0);
                shader1.setBackgroundResource(R.drawable.round_button);
                // Animations on the containers being hidden are cleared first, so a running zoom
                // does not keep them drawing after they turn invisible.
                secondshade.clearAnimation();
                thirdshade.clearAnimation();
                secondshade.setVisibility(View.INVISIBLE);
                thirdshade.setVisibility(View.INVISIBLE);


                firstshade.getContext();
                firstshade.startAnimation(explode);
                firstshade.setVisibility(View.VISIBLE);


            }
        });
        shader2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                explode1 = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);

                shader1.setBackgroundResource(0);
                shader3.setBackgroundResource(0);
                shader2.setBackgroundResource(R.drawable.round_button);
                firstshade.clearAnimation();
                thirdshade.clearAnimation();
                firstshade.setVisibility(View.INVISIBLE);
                thirdshade.setVisibility(View.INVISIBLE);

                secondshade.getContext();
                secondshade.startAnimation(explode1);
                secondshade.setVisibility(View.VISIBLE);


            }
        });
        shader3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                explode2 = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);

                shader1.setBackgroundResource(0);
                shader2.setBackgroundResource(0);
                shader3.setBackgroundResource(R.drawable.round_button);
                firstshade.setVisibility(View.INVISIBLE);
                secondshade.setVisibility(View.INVISIBLE);
                firstshade.clearAnimation();
                secondshade.clearAnimation();
                thirdshade.getContext();
                thirdshade.startAnimation(explode2);
                thirdshade.setVisibility(View.VISIBLE);


            }
        });


    }

    /**
     * Sets only the input field's text color; the preview is not changed.
     */
    private void changeBackgroundColor(int color) {
        et_bubble_input.setTextColor(color);
    }


    /**
     * Change text size and font
     */
    private void changeTextEntityFont() {
        // The bar is looked up on each call and put at 50 before its listener is attached.
        seekBar = findViewById(R.id.seekBar1);

        // On later calls the listener is already set, so this reset fires it: a bar moved from 50
        // to 70 takes 20 off textsize1 when it returns to 50. On a dialog's first drag,
        // saveProgress is still 0, so dragging from 50 to 55 leaves textsize1 at 55.
        seekBar.setProgress(50);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // The size is tracked by deltas, not the absolute progress. For example, with
                // saveProgress 50 and a move to 60, textsize1 grows by 10. Both start at 0 for
                // each new dialog.
                textsize1 += (progress - saveProgress);
                // Shares the size with BubbleTextView through its static previewsize.
                BubbleTextView.previewsize = textsize1;
                saveProgress = progress;
                tv_text_view.setTextSize(textsize1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Font click: loads fonts/<name>.ttf from assets, updates the row selection through
        // makeAllUnselect, re-applies the size and sets the typeface on the preview.
        dynamic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                fonttype = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fonts.get(i) + ".ttf");
                fontsAdapter.makeAllUnselect(i);
                fontsAdapter.notifyDataSetChanged();


                // A textsize1 of 0 means the size bar has not set a size, or has netted back to 0,
                // so 50 is used instead. An untouched bar gives 50 and a bar dragged to 55 gives
                // 55.
                if (textsize1 == 0) {
                    tv_text_view.setTextSize(50);
                } else {
                    tv_text_view.setTextSize(textsize1);
                }
                tv_text_view.setTypeface(fonttype);


            }
        });

    }

    /**
     * System back: same steps as the close button, so the callback gets an empty string and the
     * dialog closes. The done button also routes here when the text is a single space.
     */
    @Override
    public void onBackPressed() {
        Const.text_select=false;
        ColorsView.sTextIv.setImageResource(R.drawable.textng);
        ColorsView.sTextTv.setTextColor(Color.parseColor("#ffffff"));
        str = "";
        tv_text_view.setText(str);
        done();


    }

    /**
     * Receives the sticker view given to the dialog, or null if none was given, and the final
     * text, which is empty when the user closed without finishing. It is called before dismiss.
     */
    public interface CompleteCallBack {
        void onComplete(View view, String str);
    }

    /**
     * Loads zoom_in into the shared explode field and returns it; the first tab button loads its
     * own copy on each click.
     */
    public Animation AnimationInitialization(Context context) {
        explode = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
        return explode;
    }

    /**
     * Starts a zoom_in animation on the given layout and stores it in rightin, the same field the
     * pane buttons use for their slide-in.
     */
    private Animation changeAnimatio(LinearLayout P) {


        rightin = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);

        P.startAnimation(rightin);


        return rightin;


    }

    /**
     * Loads an interstitial asynchronously with the unit id from R.string.interstial.
     * mInterstitialAd is set on success and cleared on failure. The done button checks it, so a
     * tap before loading completes finishes without an ad.
     */
    public void LoadIntAd() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getContext().getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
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
                mInterstitialAd = null;
            }
        });

    }


}
