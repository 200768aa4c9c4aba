package com.quasaria.Bridge.photo.editorframes;

import android.content.Intent;
import android.graphics.BitmapFactory;

/**
 * Lists the frames f1..f23 the way offbgActivity lists backgrounds. A pick stores the frame in
 * Const.frames_view and opens the frame editor ColorsView1.
 */
public class offrameActivity extends offbgActivity {

    public offrameActivity() {
        FileNameStrings = new int[]{R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15, R.drawable.f16, R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20, R.drawable.f21, R.drawable.f22, R.drawable.f23};
        title = "FRAMES";
    }

    @Override
    void onPick(int drawableId) {
        Const.frames_view = BitmapFactory.decodeResource(getResources(), drawableId);
        startActivity(new Intent(this, ColorsView1.class));
    }
}
