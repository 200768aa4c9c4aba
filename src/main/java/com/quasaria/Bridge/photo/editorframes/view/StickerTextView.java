/*
 * A text sticker that measures its lines with one TextPaint and reports that size to
 * StickerViewText. The base class places, scales and rotates the text, and calls getContentWidth,
 * getContentHeight and drawContent while drawing and hit-testing. setText splits the text into
 * lines and applies the published size, and each setter repaints.
 */
package com.quasaria.Bridge.photo.editorframes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * Text sticker: draws the lines typed in the text dialog with its colour, font, shader and shadow,
 * at the size the dialog's size bar published when the text was set.
 */
public class StickerTextView extends StickerViewText {
    /**
     * The preview's size in sp while the size bar has not moved.
     */
    private static final float DEFAULT_SIZE = 50;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;
    /**
     * Starts from the base class's starting text, so a sticker drawn before setText shows it as
     * one line.
     */
    private String[] lines = {getmStr()};

    public StickerTextView(Context context) {
        super(context);
        // 10 dp in pixels, added on every side of the text.
        padding = 10 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(DEFAULT_SIZE);
    }

    private void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        // The -1 limit keeps trailing empty strings, so "a\n" gives two lines and one extra line
        // of height.
        lines = text.split("\n", -1);
        // A previewsize of 0 means the size bar never moved, so 50 sp is used; the size is read
        // only when the text is set.
        setTextSize(BubbleTextView.previewsize == 0 ? DEFAULT_SIZE : BubbleTextView.previewsize);
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setTextFont(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setShader(Shader shader) {
        paint.setShader(shader);
        invalidate();
    }

    public void setShadow(int color, float dx, float dy, float radius) {
        paint.setShadowLayer(radius, dx, dy, color);
        invalidate();
    }

    @Override
    protected float getContentWidth() {
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        // Widest line plus padding on both sides: lines of 120 and 80 px with 10 px padding give
        // 140.
        return width + 2 * padding;
    }

    @Override
    protected float getContentHeight() {
        return lines.length * paint.getFontSpacing() + 2 * padding;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Text is centre-aligned, so x is the middle; ascent is negative, so subtracting it puts
        // the first baseline below the top padding.
        float x = getContentWidth() / 2;
        float baseline = padding - paint.ascent();
        for (String line : lines) {
            canvas.drawText(line, x, baseline, paint);
            baseline += paint.getFontSpacing();
        }
    }
}
