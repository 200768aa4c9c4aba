/*
 * An Android photo-editor screen that owns a toolbar of icon and label pairs, two interstitial ad
 * slots, a grayscale tint filter and a full-screen sticker picker dialog. Pressing back restores
 * every toolbar icon and label to its default look, hides the slider panels and takes the current
 * sticker and text views out of edit mode. If the image is unsaved, it then asks whether to save,
 * discard or stay. Saving captures the `first` layout as a bitmap into `Const.bmp_view` before
 * finishing. Much of the state is static or lives in `Const`, so it is shared beyond any one
 * instance of this activity.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.quasaria.Bridge.photo.editorframes.view.StickerView;
import com.quasaria.Bridge.photo.editorframes.view.StickerViewText;
import java.util.ArrayList;
import java.util.List;

/**
 * The toolbar views, slider layouts and current sticker and text views are static fields. Every
 * instance of this activity, and any code that reads them, sees the last values assigned, and
 * `onBackPressed` relies on all of them being non-null.
 */
public class ColorsView extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {


    /**
     * A static, initially empty list that `offlinegallery1` hands to the `sts_ofline1` adapter
     * together with the sticker items.
     */
    public static List<NativeAd> mNativeAds2 = new ArrayList<>();

    /**
     * Filled asynchronously by `loadInterstitialAd`. It is reset to null when a load fails, so
     * callers must expect null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Filled asynchronously by `loadInterstitialAds` and reset to null on failure, independently
     * of `interstitialAd`.
     */
    private InterstitialAd interstitialAdS;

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


    public static TextView sAdjustTv;
    public static ImageView sAdjustIv;

    public static ImageView sBackIv;
    public static TextView sBackTv;

    public static ImageView sBgroundsIv;
    public static TextView sBgroundsTv;

    public static ImageView sBgColorIv;
    public static TextView sBgColorTv;

    public static ImageView sCutIv;
    public static TextView sCutTv;

    public static ImageView sDuplicateIv;
    public static TextView sDuplicateTv;

    public static ImageView sEraserIv;
    public static TextView sEraserTv;

    public static ImageView sEffectsIv;
    public static TextView sEffectsTv;

    public static ImageView sFlipIv;
    public static TextView sFlipTv;

    public static ImageView sStickersIv;
    public static TextView sStickersTv;

    public static ImageView sSaveIv;
    public static TextView sSaveTv;

    public static ImageView sTextIv;
    public static TextView sTextTv;

    public static ImageView sFiltersIv;
    public static TextView sFiltersTv;

    public static ImageView sOverlayIv;
    public static TextView sOverlayTv;

    public static ImageView sSetWallIv;
    public static TextView sSetWallTv;

    public static ImageView sBrightIv;
    public static TextView sBrightTv;

    public static ImageView sContrastIv;
    public static TextView sContrastTv;

    public static ImageView sSaturationIv;
    public static TextView sSaturationTv;

    public static ImageView sHueIv;
    public static TextView sHueTv;

    public static RelativeLayout seekbarlayout1;
    public static RelativeLayout seekbarlayout;

    public static StickerView mCurrentView;
    public static StickerViewText tCurrentTextView;

    int alpha;
    /**
     * A re-entry guard for `onBackPressed`. It is set to true on entry and cleared again by each
     * dialog button and by the dialog's dismiss listener.
     */
    private boolean close_select;
    public int contrast;

    private TextView txtTitle;
    private LinearLayout imgBack;
    private boolean dialog;
    /**
     * Cleared on every path that closes the sticker dialog.
     */
    private boolean sticker_select;

    LinearLayout slseekb;
    LinearLayout slseekc;
    LinearLayout slseeks;
    /**
     * The layout whose drawing cache becomes the saved image when Yes is pressed in the exit
     * dialog.
     */
    private LinearLayout first;

    /**
     * While this is true, pressing back shows no save dialog.
     */
    boolean imagesaved;


    /**
     * Reset to 0 each time the sticker dialog opens.
     */
    private int offlineadinner;


    /**
     * Must be non-null before `loadImagesown` runs, because that method appends to it without
     * creating it.
     */
    private List<Object> mownItems;
    private newitem menuItem;

    private sts_ofline1 stadapter;
    private Dialog mVooldialg1;
    private List<Object> moflineItems;
    private boolean onitem;

    RecyclerView m_Recycler1;
    private RecyclerView online_Recyclest;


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

                TextView text = (TextView) dialog.findViewById(R.id.textView);
                text.setText("Do you want to save this image ?");

                text.setGravity(Gravity.CENTER);

                // A transparent window background lets only the `exit` layout's own drawing show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Button mYesbut = (Button) dialog.findViewById(R.id.button);
                Button mNobut = (Button) dialog.findViewById(R.id.button1);
                Button mResetbut = (Button) dialog.findViewById(R.id.button2);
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
     * Appends one `newitem` for each element of `mVoolbglist1`, passing the index `s`, the label
     * "BACKGROUNDS" and the element `k`. The list is never cleared here, so calling this twice
     * duplicates every entry.
     */
    private void loadImagesown() {
        for (int s = 0; s < mVoolbglist1.length; s++) {
            int k = mVoolbglist1[s];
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
     * replaces any previous dialog and adapter stored in `mVooldialg1` and `stadapter`.
     */
    private void offlinegallery1(List<Object> pathList) {
        onitem =false;
        mVooldialg1 = new Dialog(this, R.style.dialog_style);

        mVooldialg1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mVooldialg1.setContentView(R.layout.recycle);
        // The full-screen size is applied after `setContentView`, on the dialog's own window.
        mVooldialg1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mVooldialg1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mVooldialg1.setCancelable(true);
        mVooldialg1.setCanceledOnTouchOutside(true);

        mVooldialg1.show();
        TextView txtTitle = mVooldialg1.findViewById(R.id.txtTitle);
        LinearLayout imgBack = mVooldialg1.findViewById(R.id.imgBack);
        final LinearLayout imgOk = mVooldialg1.findViewById(R.id.imgOk);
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
                mVooldialg1.cancel();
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
        mVooldialg1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sticker_select = false;
                mVooldialg1.cancel();
            }
        });

        // The layout holds two lists. Only `m_Recycler1` is used here; the second is made
        // `INVISIBLE`, so it still takes up its space in the layout.
        m_Recycler1 =  mVooldialg1.findViewById(R.id.recycler_view);
        online_Recyclest =  mVooldialg1.findViewById(R.id.recycler_view1);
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
        sts_ofline1 mvooladapter = new sts_ofline1(this, pathList, mNativeAds2);
        // The adapter is kept in `stadapter` so other methods can reach the same adapter instance
        // that the list uses.
        stadapter = mvooladapter;
        m_Recycler1.setAdapter(this.stadapter);
        // `offllinevent` is called only after the adapter is attached to `m_Recycler1`.
        offllinevent();
        mVooldialg1.show();

    }
}
