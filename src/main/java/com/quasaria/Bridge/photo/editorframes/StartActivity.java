/*
 * Entry screen that takes one photo and hands it on. The photo button opens a chooser dialog, and
 * the camera or gallery result becomes Const.imguri. BgCrop1 then crops it, and a crop result
 * leads to AddBgFrameActivity, with the crop also kept in Const.reset_bg_view. The static Const
 * fields carry the image between these activities.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.quasaria.Bridge.photo.editorframes.activities.AddBgFrameActivity;
import com.quasaria.Bridge.photo.editorframes.activities.BgCrop1;

import java.io.File;

/**
 * The launcher: a photo from the camera or the gallery is cropped and goes on to the screen that
 * adds a background or a frame; More apps opens Home.
 */
public class StartActivity extends AppCompatActivity {
    /**
     * Holds the chooser from the latest tap; onActivityResult dismisses it once a pick comes back.
     */
    private Dialog dialog;
    /**
     * Set for a camera capture and cleared for a gallery pick, so the result handler knows where
     * the image is.
     */
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        findViewById(R.id.photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoChoices();
            }
        });
        findViewById(R.id.more_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, Home.class));
            }
        });
    }

    private void showPhotoChoices() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.getphoto);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(StartActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // This click ends after the request; the camera opens only on a later tap made
                    // while the permission is granted.
                    ActivityCompat.requestPermissions(StartActivity.this, new String[]{Manifest.permission.CAMERA}, 112);
                    return;
                }
                File folder = new File(getFilesDir(), "external_files");
                // mkdir returns false when the folder already exists, and its result is not
                // checked.
                folder.mkdir();
                // The authority must match a FileProvider declared for the app, and each capture
                // overwrites the same img.jpg.
                cameraUri = FileProvider.getUriForFile(StartActivity.this,
                        "com.quasaria.Bridge.photo.editorframes.provider", new File(folder, "img.jpg"));
                // With EXTRA_OUTPUT the camera writes the photo to cameraUri instead of returning
                // it in the result intent.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), 1);
            }
        });
        dialog.findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraUri = null;
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            dialog.dismiss();
            // A gallery pick delivers its image as the result's data Uri, while a capture leaves
            // it at cameraUri.
            Const.imguri = cameraUri != null ? cameraUri : data.getData();
            Const.imgsts = 1;
            startActivityForResult(new Intent(this, BgCrop1.class), 999);
        } else if (resultCode == BgCrop1.RESULT_CROPPED) {
            Const.reset_bg_view = Const.bmp_view;
            startActivity(new Intent(this, AddBgFrameActivity.class));
        }
    }
}
