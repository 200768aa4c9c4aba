/*
 * Displays Const.bmp_view, saves it as a PNG in the app's private files, and shares it through a
 * content Uri with an ACTION_SEND chooser. The Uri stays null when there is no bitmap or the file
 * cannot be opened or written. In that case the Share handler does nothing.
 */
package com.quasaria.Bridge.photo.editorframes.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.quasaria.Bridge.photo.editorframes.Const;
import com.quasaria.Bridge.photo.editorframes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the saved picture (Const.bmp_view) and shares it: the picture is written to
 * external_files/share.png under the app's files and sent through the FileProvider, the share
 * sheet opening at once and again from the Share button.
 */
public class ShareNewActivity extends AppCompatActivity {

    private Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_new);
        ((ImageView) findViewById(R.id.shareImage)).setImageBitmap(Const.bmp_view);
        if (Const.bmp_view != null) {
            File dir = new File(getFilesDir(), "external_files");
            File file = new File(dir, "share.png");
            // The folder must exist before the stream opens, or FileOutputStream throws.
            dir.mkdirs();
            // Each visit overwrites the same share.png.
            try (FileOutputStream out = new FileOutputStream(file)) {
                Const.bmp_view.compress(Bitmap.CompressFormat.PNG, 100, out);
                uri = FileProvider.getUriForFile(this, "com.quasaria.Bridge.photo.editorframes.provider", file);
            } catch (IOException e) {
                Toast.makeText(this, "Could not share the image", Toast.LENGTH_SHORT).show();
            }
        }
        findViewById(R.id.shareButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uri != null) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/png");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Lets the receiving app read the content Uri, which is otherwise private to
                    // this app.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Share"));
                }
            }
        });
        findViewById(R.id.shareBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs only on first creation, so recreating the activity, as on rotation, does not open
        // the share sheet again.
        if (savedInstanceState == null) {
            // Reuses the Share handler, so with no Uri nothing opens.
            findViewById(R.id.shareButton).performClick();
        }
    }
}
