/*
 * Sets up the frame editor screen: the photo sits under the frame inside mRelAllDraw, and stickers
 * and text stickers are added on top of them. Each of the four tool buttons is guarded by a flag,
 * so a second tap does nothing while that tool is open. Frames and Effects open other activities,
 * Text opens BubbleInputDialog1, and Stickers opens a grid dialog built here. Every added sticker
 * reports taps back through its OperationListener. setCurrentEdit and endEdit keep track of the
 * one image sticker and the one text sticker that may be in edit mode.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.quasaria.Bridge.photo.editorframes.view.BubbleInputDialog1;
import com.quasaria.Bridge.photo.editorframes.view.StickerTextView;
import com.quasaria.Bridge.photo.editorframes.view.StickerView;
import com.quasaria.Bridge.photo.editorframes.view.StickerViewText;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame editor: the photo (Const.bmp_view, moved and pinched with MultiTouchListener) under the
 * frame in mFrameView (Const.frames_view), with the tools Frames, Effects, Text and Stickers.
 * innerframeActivity, EffectActivity2 and BubbleInputDialog1 write the static views, so onCreate
 * assigns them before any tool opens.
 */
public class ColorsView1 extends AppCompatActivity {
    /**
     * These views are reassigned on every onCreate, so the other screens always reach the views of
     * the editor created most recently.
     */
    public static ImageView fFramesIv, fEffectsIv, fTextIv, fStickersIv, mFrameView;
    public static TextView fFramesTv, fEffectsTv, fTextTv, fStickersTv;
    private ImageView mPhotoView;
    private RelativeLayout mRelAllDraw;
    /**
     * The image sticker last put in edit mode. It is null until the first sticker is added, and it
     * keeps its reference even after that sticker is deleted.
     */
    private StickerView mCurrentView;
    /**
     * The text sticker last put in edit mode. It is null until the first text is added.
     */
    private StickerViewText tCurrentTextView;
    private Dialog mStickerDialog;
    /**
     * Unlike the other tool flags, this one lives in the activity rather than in Const. It is set
     * on tap and cleared only by the sticker dialog's dismiss listener.
     */
    private boolean sticker_select = false;
    /**
     * Records whether a grid item was tapped in the current sticker dialog. offlinegallery resets
     * it each time the dialog opens.
     */
    private boolean onitem = false;
    /**
     * Thirty drawable ids. Position i is shown in the grid under the label i + 1.
     */
    int[] FileNameStick1 = {R.drawable.stick01, R.drawable.stick02, R.drawable.stick03, R.drawable.stick04,
            R.drawable.stick05, R.drawable.stick06, R.drawable.stick07, R.drawable.stick08, R.drawable.stick09,
            R.drawable.stick10, R.drawable.stick11, R.drawable.stick12, R.drawable.stick13, R.drawable.stick14,
            R.drawable.stick15, R.drawable.stick16, R.drawable.stick17, R.drawable.stick18, R.drawable.stick19,
            R.drawable.stick20, R.drawable.stick21, R.drawable.stick22, R.drawable.stick23, R.drawable.stick24,
            R.drawable.stick25, R.drawable.stick26, R.drawable.stick27, R.drawable.stick28, R.drawable.stick29,
            R.drawable.stick30};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_editor);
        // The tool flags are cleared by the screens the tools open; a new editor starts with all
        // tools free.
        Const.bg_select = false;
        // onCreate is the only place in this class that sets effect_select back to false.
        Const.effect_select = false;
        Const.text_select = false;
        fFramesIv = findViewById(R.id.fFramesIV);
        fFramesTv = findViewById(R.id.fFramesTV);
        fEffectsIv = findViewById(R.id.fEffectsIV);
        fEffectsTv = findViewById(R.id.fEffectsTV);
        fTextIv = findViewById(R.id.fTextIV);
        fTextTv = findViewById(R.id.fTextTV);
        fStickersIv = findViewById(R.id.fStickersIV);
        fStickersTv = findViewById(R.id.fStickersTV);
        mRelAllDraw = findViewById(R.id.relAllDraw);
        mPhotoView = findViewById(R.id.iv_back_img);
        // Const.bmp_view must already hold the photo before this activity starts.
        mPhotoView.setImageBitmap(Const.bmp_view);
        // Only the photo gets the gesture listener, so dragging, pinching and rotating move the
        // picture beneath a frame that stays fixed.
        mPhotoView.setOnTouchListener(new MultiTouchListener());
        mFrameView = findViewById(R.id.iv_frame_img);
        mFrameView.setImageBitmap(Const.frames_view);

        findViewById(R.id.framesTool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // innerframeActivity clears bg_select and resets the Frames tool when it closes.
                if (!Const.bg_select) {
                    // The flag is set before anything else, so a quick second tap cannot start a
                    // second screen.
                    Const.bg_select = true;
                    // Ends sticker editing before the next screen opens, so no sticker is left
                    // selected.
                    endEdit();
                    fFramesTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    Const.fr1val = 1;
                    startActivity(new Intent(ColorsView1.this, innerframeActivity.class));
                }
            }
        });
        findViewById(R.id.effectsTool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Const.effect_select) {
                    Const.effect_select = true;
                    // Selection must end before the snapshot, or the edit frame and controls of
                    // the current sticker would be captured in the bitmap.
                    endEdit();
                    fEffectsIv.setImageResource(R.drawable.effectsnc);
                    fEffectsTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    // Snapshot of the canvas (photo, frame, stickers) for EffectActivity2.
                    mRelAllDraw.setDrawingCacheEnabled(true);
                    mRelAllDraw.buildDrawingCache();
                    Bitmap bitmap = mRelAllDraw.getDrawingCache();
                    // The snapshot is stored in Const.eff_bmp_view, where EffectActivity2 reads
                    // it. This happens before the cache is destroyed and disabled on the next
                    // lines.
                    Const.eff_bmp_view = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    mRelAllDraw.destroyDrawingCache();
                    mRelAllDraw.setDrawingCacheEnabled(false);
                    startActivity(new Intent(ColorsView1.this, EffectActivity2.class));
                }
            }
        });
        findViewById(R.id.textTool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BubbleInputDialog1 clears text_select and resets the Text tool when it closes.
                if (!Const.text_select) {
                    Const.text_select = true;
                    endEdit();
                    fTextTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    dailogart2();
                }
            }
        });
        findViewById(R.id.stickersTool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one sticker dialog can be open at a time. The flag is cleared in
                // offlinegallery's dismiss listener.
                if (!sticker_select) {
                    sticker_select = true;
                    endEdit();
                    fStickersIv.setImageResource(R.drawable.stickersnc);
                    fStickersTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    List<Object> items = new ArrayList<>();
                    for (int i = 0; i < FileNameStick1.length; i++) {
                        // Each entry gets its index, a one-based label (index 0 becomes "1") and
                        // the same drawable id twice.
                        items.add(new newMovie1(i, String.valueOf(i + 1), FileNameStick1[i], FileNameStick1[i]));
                    }
                    offlinegallery(items);
                }
            }
        });
    }

    /**
     * Opens BubbleInputDialog1 and puts a text sticker on the canvas; an empty text removes it.
     */
    private void dailogart2() {
        final BubbleInputDialog1 mBubbleInputDialog = new BubbleInputDialog1(this);
        // The text sticker starts with its controls hidden and is added to the canvas before the
        // dialog shows, so it is already in place while the user types.
        final StickerTextView tv_sticker = new StickerTextView(this);
        tv_sticker.setControlsVisibility(false);
        tv_sticker.setOperationListener(new StickerViewText.OperationListener() {
            // A delete tap removes only this sticker from the canvas. An edit tap selects it, and
            // a top tap raises it above its siblings.
            public void onDeleteClick() {
                mRelAllDraw.removeView(tv_sticker);
            }

            public void onEdit(StickerViewText sticker) {
                setCurrentEdit(sticker);
            }

            public void onTop(StickerViewText sticker) {
                sticker.bringToFront();
            }
        });
        mBubbleInputDialog.setCompleteCallBack(new BubbleInputDialog1.CompleteCallBack() {
            public void onComplete(View view, String text) {
                // The check reads the dialog's static text, not the text parameter. When that text
                // is empty, the sticker added below is removed, so an empty entry leaves nothing
                // behind.
                if (BubbleInputDialog1.getText().equals("")) {
                    mRelAllDraw.removeView(tv_sticker);
                    return;
                }
                // Colour, font, shader and shadow all come from BubbleInputDialog1's static
                // getters as the dialog leaves them.
                tv_sticker.setControlsVisibility(true);
                tv_sticker.setText(text);
                tv_sticker.setColor(BubbleInputDialog1.getTextColor());
                tv_sticker.setTextFont(BubbleInputDialog1.getTextfont());
                tv_sticker.setShader(BubbleInputDialog1.getTextShader());
                tv_sticker.setShadow(BubbleInputDialog1.getTextShadow(), BubbleInputDialog1.getShadowX(),
                        BubbleInputDialog1.getShadowY(), BubbleInputDialog1.getTextShadowsize());
            }
        });
        mBubbleInputDialog.setBubbleTextView(tv_sticker);
        mRelAllDraw.addView(tv_sticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Selecting the new text sticker also ends editing of the image sticker, because endEdit
        // clears both.
        setCurrentEdit(tv_sticker);
        mBubbleInputDialog.show();
    }

    /**
     * The sticker grid in a dialog: a tap records the sticker, OK adds it (stick01 when none was
     * tapped); any close resets the Stickers tool.
     */
    private void offlinegallery(List<Object> pathList) {
        // With no tap, OK falls back to stick01.
        onitem = false;
        mStickerDialog = new Dialog(this, R.style.dialog_style);
        mStickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mStickerDialog.setContentView(R.layout.recycle);
        mStickerDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mStickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mStickerDialog.setCancelable(true);
        ((TextView) mStickerDialog.findViewById(R.id.txtTitle)).setText("STICKERS");
        mStickerDialog.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel also fires the dismiss listener, which resets the Stickers tool.
                mStickerDialog.cancel();
            }
        });
        mStickerDialog.findViewById(R.id.imgOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id passed here is the one the adapter handed to onItemClick. For example,
                // tapping an item stores its id in Const.stickerid, and OK then adds that
                // drawable.
                addStickerofline(onitem ? Const.stickerid : R.drawable.stick01);
            }
        });
        // This runs on back, on the close icon, and after OK, because addStickerofline cancels the
        // dialog. Every way out therefore clears sticker_select.
        mStickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                fStickersIv.setImageResource(R.drawable.stickersng);
                fStickersTv.setTextColor(Color.parseColor("#ffffff"));
                sticker_select = false;
            }
        });
        // The layout's second list is hidden. The stickers appear in recycler_view as a vertical
        // grid of two columns.
        mStickerDialog.findViewById(R.id.recycler_view1).setVisibility(View.INVISIBLE);
        RecyclerView m_Recycler1 = mStickerDialog.findViewById(R.id.recycler_view);
        m_Recycler1.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        sts_ofline stadapter = new sts_ofline(this, pathList, new ArrayList<NativeAd>());
        m_Recycler1.setAdapter(stadapter);
        stadapter.setOnItemClickListener(new sts_ofline.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int stickerid, int position) {
                // A tap only records the choice. Nothing is added until OK is pressed.
                onitem = true;
                Const.stickerid = stickerid;
            }
        });
        mStickerDialog.show();
    }

    /**
     * Builds an image sticker filling the canvas, wires its delete, edit and top callbacks,
     * selects it, then closes the dialog. Closing resets the tool through the dismiss listener.
     */
    private void addStickerofline(int stickerId) {
        final StickerView stickeriView = new StickerView(this);
        stickeriView.setImageResource(stickerId);
        stickeriView.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() {
                mRelAllDraw.removeView(stickeriView);
            }

            public void onEdit(StickerView sticker) {
                setCurrentEdit(sticker);
            }

            public void onTop(StickerView sticker) {
                sticker.bringToFront();
            }
        });
        mRelAllDraw.addView(stickeriView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setCurrentEdit(stickeriView);
        mStickerDialog.cancel();
    }

    /**
     * Takes every sticker out of edit mode, so one at most looks selected and none shows its
     * controls in a snapshot.
     */
    private void endEdit() {
        // Both checks are needed because neither kind of sticker exists until the first one is
        // added.
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        if (tCurrentTextView != null) {
            tCurrentTextView.setInEdit(false);
            // Only text stickers have their controls hidden here. Image stickers are just taken
            // out of edit mode.
            tCurrentTextView.setControlsVisibility(false);
        }
    }

    /**
     * Calling endEdit first deselects both the previous image sticker and any text sticker, so at
     * most one sticker of either kind is in edit mode.
     */
    private void setCurrentEdit(StickerView stickerView) {
        endEdit();
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Like the image overload, but it also shows the text sticker's controls, which endEdit hides.
     */
    private void setCurrentEdit(StickerViewText stickerView) {
        endEdit();
        tCurrentTextView = stickerView;
        stickerView.setInEdit(true);
        stickerView.setControlsVisibility(true);
    }
}
