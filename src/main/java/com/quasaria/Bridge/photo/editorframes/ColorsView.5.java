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

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.quasaria.Bridge.photo.editorframes.view.BubbleInputDialog;
import com.quasaria.Bridge.photo.editorframes.view.StickerTextView;
import com.quasaria.Bridge.photo.editorframes.view.StickerView;
import com.quasaria.Bridge.photo.editorframes.view.StickerViewText;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ColorsView extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Static container that text stickers are added to; dailogart2 requires it to be assigned
     * before its delayed runnable fires.
     */
    public static FrameLayout frametest;
    /**
     * Image sticker currently in edit mode, shared through a static field so the dialog callbacks
     * can reach it without an activity reference.
     */
    public static StickerView mCurrentView;
    public static StickerViewText tCurrentTextView;
    /**
     * Static, so native ads loaded by any instance accumulate in one list for the life of the
     * process.
     */
    public static List<NativeAd> mNativeAds2 = new ArrayList<>();
    AdLoader adLoader2;
    private AdView adView;
    private TextView adtextEf1;
    private Bitmap bitmapTask;
    private Dialog dialog1;
    private LinearLayout first;
    private Bitmap mVoolBmp1;
    private Bitmap myBitmap;
    private RelativeLayout mRelAllDraw;
    /**
     * Gesture state written by the nested listeners: scale stays within 0.1 to 10 and alpha within
     * 0 to 255.
     */
    private float mScaleFactor;
    private float mRotationDegrees;
    private float mFocusX;
    private float mFocusY;
    private int mAlpha;

    /**
     * Turns off edit mode on both current stickers before selecting the new image sticker. The
     * previous text sticker's field is left pointing at it but hidden, so only one sticker looks
     * selected.
     */
    private void setCurrentEdit(StickerView mCurrentView2) {
        StickerView stickerView = mCurrentView;
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }
        StickerViewText stickerViewText = tCurrentTextView;
        if (stickerViewText != null) {
            stickerViewText.setInEdit(false);
            tCurrentTextView.setControlsVisibility(false);
        }
        mCurrentView = mCurrentView2;
        mCurrentView2.setInEdit(true);
    }

    /**
     * Starts an asynchronous Picasso load whose Target stores the bitmap in myBitmap. The method
     * returns myBitmap as it stands at return time, which is before the callback for this URL has
     * run.
     */
    public Bitmap getBitmapFromURL(String strURL) {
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
            for (int i2 = r; i2 < h - r; i2++) {
                for (int j = r; j < w - r; j++) {
                    int above = ((i2 - r) * w) + j;
                    int p1 = pix[above - r];
                    int p2 = pix[above + r];
                    int p3 = pix[above];
                    int below = ((i2 + r) * w) + j;
                    int p4 = pix[below - r];
                    int p5 = pix[below + r];
                    int p6 = pix[below];
                    int center = (i2 * w) + j;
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
    private void setCurrentEdit(StickerViewText stickerView) {
        StickerView stickerView2 = mCurrentView;
        if (stickerView2 != null) {
            stickerView2.setInEdit(false);
        }
        StickerViewText stickerViewText = tCurrentTextView;
        if (stickerViewText != null) {
            stickerViewText.setInEdit(false);
            tCurrentTextView.setControlsVisibility(false);
        }
        tCurrentTextView = stickerView;
        stickerView.setInEdit(true);
        tCurrentTextView.setControlsVisibility(true);
    }

    /**
     * Writes a JPEG of the first layout's drawing cache into a folder under external storage and
     * also inserts it into MediaStore. Returns null only when the folder cannot be created.
     * Otherwise it returns the path even if writing failed.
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
        this.mVoolBmp1 = first.getDrawingCache();
        try {
            // The MediaStore insert happens before the file is written, so the gallery copy exists
            // even if the file stream fails.
            MediaStore.Images.Media.insertImage(getContentResolver(), this.mVoolBmp1, "IMG_" + Calendar.getInstance().getTime(), null);
            FileOutputStream fos = new FileOutputStream(file);
            this.mVoolBmp1.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            first.setDrawingCacheEnabled(false);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e2) {
            Log.e("GREC", e2.getMessage(), e2);
        }
        return file.getAbsolutePath();
    }

    private void requestAppPermissions() {
        // Requests both storage permissions together, using the same request code 112 as the
        // camera and gallery prompts.
        if (Build.VERSION.SDK_INT >= 21 && (!hasReadPermissions() || !hasWritePermissions())) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 112);
        }
    }

    private boolean hasReadPermissions() {
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0;
    }

    private boolean hasWritePermissions() {
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    /**
     * Only landscape (orientation 2) changes state. The focus is reset from the display size, so a
     * 2400 by 1080 display gives mFocusX 540 and mFocusY 1000.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == 1) {
            return;
        }
        if (newConfig.orientation == 2) {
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
            public void onAdFailedToLoad(LoadAdError errorCode) {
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
            if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                this.dialog1.cancel();
                startActivityForResult(getPickImageChooserIntent(), 1);
                return;
            }
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 112);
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
            if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                this.dialog1.cancel();
                startActivityForResult(getPickImageChooserIntentgallery(), 1);
                return;
            }
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 112);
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

        protected Bitmap doInBackground(Void... params) {
            ColorsView.this.mRelAllDraw.setDrawingCacheEnabled(true);
            ColorsView.this.mRelAllDraw.buildDrawingCache();
            Bitmap bitmap = ColorsView.this.mRelAllDraw.getDrawingCache();
            // Copies the cache into a new bitmap because destroyDrawingCache below releases the
            // cached one.
            ColorsView.this.bitmapTask = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
            ColorsView.this.mRelAllDraw.destroyDrawingCache();
            ColorsView.this.mRelAllDraw.setDrawingCacheEnabled(false);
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
            NetworkInfo netInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (netInfo == null) {
                return false;
            }
            if (netInfo.getType() == 1 || netInfo.getType() == 0) {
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
