package com.quasaria.Bridge.photo.editorframes;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.quasaria.Bridge.photo.editorframes.activities.CutNew;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the backgrounds v1..v23 in the frm_ofline grid. A pick stores the background in
 * Const.background_view and Const.reset_background_view and opens CutNew for the photo.
 */
public class offbgActivity extends AppCompatActivity {

    int[] FileNameStrings = new int[]{R.drawable.v1, R.drawable.v2, R.drawable.v3, R.drawable.v4, R.drawable.v5, R.drawable.v6, R.drawable.v7, R.drawable.v8, R.drawable.v9, R.drawable.v10, R.drawable.v11, R.drawable.v12, R.drawable.v13, R.drawable.v14, R.drawable.v15, R.drawable.v16, R.drawable.v17, R.drawable.v18, R.drawable.v19, R.drawable.v20, R.drawable.v21, R.drawable.v22, R.drawable.v23};
    String title = "BACKGROUNDS";
    private List<Object> movies04 = new ArrayList<>();
    private List<NativeAd> mNativeAds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bgoffline);
        ((TextView) findViewById(R.id.txtTitle)).setText(title);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A pick acts at once, so there is nothing for OK to confirm.
        findViewById(R.id.imgOk).setVisibility(View.GONE);
        findViewById(R.id.recycler_view1).setVisibility(View.GONE);

        for (int count = 0; count < FileNameStrings.length; count++) {
            movies04.add(new newMovie(count, title, FileNameStrings[count], FileNameStrings[count]));
        }
        frm_ofline adapter = new frm_ofline(this, movies04, mNativeAds);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // frm_ofline makes its ad rows full-span, which needs a staggered grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new frm_ofline.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int tag, int id) {
                onPick(tag);
            }
        });
    }

    /**
     * The tag is the drawable id of the tapped item.
     */
    void onPick(int drawableId) {
        Const.background_view = BitmapFactory.decodeResource(getResources(), drawableId);
        Const.reset_background_view = Const.background_view;
        startActivity(new Intent(this, CutNew.class));
    }
}
