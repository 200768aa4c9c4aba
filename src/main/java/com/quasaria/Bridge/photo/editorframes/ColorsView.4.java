/*
 * Runs a photo-compositing screen: a background image or colour in mVoolImage, a main photo in
 * mVoolImg1, and StickerView layers stacked in vg and tracked in the static list mViews, with
 * mCurrentView as the sticker being edited. Stickers come from drawable ids (after an interstitial
 * ad when one is loaded), from bitmaps, or from a path passed to getBitmapFromURL. Camera and
 * gallery picks go through a permission check, then onActivityResult stores the picked URI in
 * Const and starts BgCrop1. A later result code of 888 brings Const.bmp_view back into mVoolImg1.
 * Finished work can be saved through MediaStore or set as the wallpaper.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quasaria.Bridge.photo.editorframes.activities.BgCrop1;
import com.quasaria.Bridge.photo.editorframes.view.StickerView;
import com.quasaria.Bridge.photo.editorframes.view.StickerViewText;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The public static fields belong to the class, not to one activity instance, so they keep their
 * values across instances and any class of the app can reach them.
 */
public class ColorsView extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {
    public static StickerViewText tCurrentTextView;
    /**
     * Every sticker's onEdit calls setInEdit on this field without a null check, so it must hold a
     * sticker before any onEdit callback fires.
     */
    public static StickerView mCurrentView;
    /**
     * Holds stickers in stacking order; onTop moves a sticker to the end, so the last element
     * counts as the top one.
     */
    public static ArrayList<View> mViews;
    public static ImageView mVoolImage;
    public static ImageView mVoolImg1;
    File file;
    Uri uri;
    private List<Object> mRecyclerViewItems;
    private List<Object> bgcatList;
    private List<Object> movies04;
    private InterstitialAd interstitialAdS;
    private sts_ofline1 stadapter;
    /**
     * Stays false until an adapter item is clicked; addStickerofline then uses the fallback
     * drawable stick01 instead of the given id.
     */
    private boolean onitem;
    private int ColorAh1;
    private Bitmap mVool_fr;
    private Bitmap newbit;
    private Bitmap setwall;
    private Bitmap stickbitmap;
    private WallpaperManager mVoolWManager;
    private LinearLayout first;
    private RelativeLayout mRelAllDraw;
    /**
     * Set back to 0 each time a drawable sticker is added, so a new sticker starts with the bar at
     * its minimum.
     */
    public static SeekBar barOpacity;
    private Dialog dialog1;
    private Dialog mVooldialg1;
    /**
     * Container that receives every sticker view created in this class.
     */
    private ViewGroup vg;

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

                    // On a failed show only the ad reference is cleared; this callback does not
                    // add the sticker.
                    interstitialAdS = null;
                    Log.d("TAG", "The ad failed to show.");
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
     * Needs vg, mViews, mVoolImg1, barOpacity and mVooldialg1 to be initialised before it runs; it
     * ends by cancelling mVooldialg1, so it must be called while that dialog exists.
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
                // Removes the sticker both from the list and from the parent of mVoolImg1, keeping
                // the list and the view tree in step.
                mViews.remove(stickeriView);
                ((ViewGroup) mVoolImg1.getParent()).removeView(stickeriView);

                // When the last sticker is gone, the main photo gets a fresh MultiTouchListener
                // again.
                if (mViews.size() == 0) {
                    mVoolImg1.setOnTouchListener(new MultiTouchListener());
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
        mVoolImg1.setOnTouchListener(new MultiTouchListener());
        // Resets the bar and closes the picker dialog after the sticker is in place.
        barOpacity.setProgress(0);
        mVooldialg1.cancel();

    }

    /**
     * The colour is applied as the view background behind the transclr bitmap, which also replaces
     * whatever mVool_fr held before.
     */
    private void changeBackgroundColor( int colorCode) {
        ColorAh1 = colorCode;
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.transclr);
        mVool_fr = bitmap;
        mVoolImage.setImageBitmap(mVool_fr);
        mVoolImage.setBackgroundColor(ColorAh1);
    }


    /**
     * On API 29 and above the image goes through MediaStore into Pictures/FrameEditor. The row is
     * marked pending while bytes are written, so other apps see the entry only once it is
     * complete. On older versions it writes a PNG file directly and then registers its absolute
     * path.
     */
    @SuppressWarnings("resource")
    private void saveBitmap(Bitmap bmp) {
        if (Build.VERSION.SDK_INT >= 29) {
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

        if (mVoolWManager != null) {
            mVoolWManager = null;
        }
        mVoolWManager = WallpaperManager.getInstance(this);
        mVoolWManager.setWallpaperOffsetSteps(1.0f, 1.0f);
        mVoolWManager.suggestDesiredDimensions(setwall.getWidth(), setwall.getHeight());
        try {
            mVoolWManager.setBitmap(setwall);
            first.setDrawingCacheEnabled(false);
            Toast.makeText(this, "Setwall Done", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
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
                // Deletion removes the view only from the parent of mVoolImg1; if that parent is
                // not vg, the view stays in vg.
                mViews.remove(stickeriView);
                ((ViewGroup) mVoolImg1.getParent()).removeView(stickeriView);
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
                ((ViewGroup) mVoolImg1.getParent()).removeView(stickeriView);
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


        mVoolImg1.setOnTouchListener(new MultiTouchListener());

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
                ((ViewGroup) mVoolImg1.getParent()).removeView(stickeriView);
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



        mVoolImg1.setOnTouchListener(new MultiTouchListener());


    }








    /**
     * checkPermission needs both storage and camera to be granted; otherwise request code 112 asks
     * for both. When both are already granted, the inner API 23 test is false and the gallery
     * picker starts with request code 1.
     */
    public void OpenGallery()
    {
        if (checkPermission()) {
            if (Build.VERSION.SDK_INT >= 23) {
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
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(ColorsView.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ColorsView.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ColorsView.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            112);
                } else{
                    startActivityForResult(getPickImageChooserIntent(), 1);
                }
            } else {
                startActivityForResult(getPickImageChooserIntent(), 1);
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
            mVoolImg1.setImageBitmap(newbit);
        }


    }


    /**
     * Stores the bitmap in Const.background_view as well, so other code can reach the current
     * background.
     */
    private void showImage(Bitmap bitmap) {
        BitmapDrawable background = new BitmapDrawable(getResources(), bitmap);
        Const.background_view = bitmap;
        mVoolImage.setImageDrawable(background);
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
     * When getBitmapFromURL yields null, nothing is added and mVooldialg1 stays open; otherwise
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
                    ((ViewGroup) mVoolImg1.getParent()).removeView(stickeriView);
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
            mVooldialg1.cancel();
        }
    }




}
