/* Stand-in for rtugeek's ColorSeekBar (1.x API), which no registry serves: a bar of colour seeds to drag along, with an optional alpha bar below it; only the members the app calls. */
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colorSeeds = {Color.BLACK, Color.WHITE};
    private int maxPosition = 100;
    private int colorBarPosition;
    private int alphaBarPosition;
    private boolean showAlphaBar;
    private boolean draggingAlpha;
    private float barHeight, thumbHeight, barMargin;
    private OnColorChangeListener onColorChangeListener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        // The AttributeSet only goes to View here; the library reads its own XML attributes, such
        // as colour seeds, maximum position and alpha-bar visibility, which this stub leaves at
        // their defaults.
        super(context, attrs);
        barHeight = dp(10);
        thumbHeight = dp(30);
        barMargin = dp(10);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        invalidate();
    }

    public void setColorSeeds(int arrayRes) {
        TypedArray array = getResources().obtainTypedArray(arrayRes);
        colorSeeds = new int[array.length()];
        for (int i = 0; i < colorSeeds.length; i++) {
            colorSeeds[i] = array.getColor(i, Color.BLACK);
        }
        array.recycle();
        invalidate();
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = position;
        invalidate();
    }

    public void setAlphaBarPosition(int position) {
        alphaBarPosition = position;
        invalidate();
    }

    public void setShowAlphaBar(boolean show) {
        showAlphaBar = show;
        requestLayout();
        invalidate();
    }

    public void setBarHeight(float dp) {
        barHeight = dp(dp);
        invalidate();
    }

    public void setThumbHeight(float dp) {
        thumbHeight = dp(dp);
        requestLayout();
    }

    public void setBarMargin(float dp) {
        barMargin = dp(dp);
        requestLayout();
    }

    /**
     * 255 (opaque) at alpha position 0, 0 at the maximum position.
     */
    public int getAlphaValue() {
        return 255 - 255 * alphaBarPosition / maxPosition;
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        this.onColorChangeListener = onColorChangeListener;
    }

    /**
     * The seed colour at the colour bar position, blended between neighbouring seeds.
     */
    private int opaqueColor() {
        float at = (float) colorBarPosition / maxPosition * (colorSeeds.length - 1);
        int i = Math.min((int) at, colorSeeds.length - 1);
        int j = Math.min(i + 1, colorSeeds.length - 1);
        float f = at - i;
        int from = colorSeeds[i], to = colorSeeds[j];
        return Color.rgb(Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }

    private int color() {
        return (getAlphaValue() << 24) | (opaqueColor() & 0xFFFFFF);
    }

    private float rowCenter(int row) {
        return barMargin + thumbHeight / 2 + row * (thumbHeight + barMargin);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = showAlphaBar ? 2 : 1;
        int height = Math.round(rows * thumbHeight + (rows + 1) * barMargin);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private void drawBar(Canvas canvas, int row, int[] colors, int position) {
        float left = thumbHeight / 2, right = getWidth() - thumbHeight / 2, y = rowCenter(row);
        paint.setShader(new LinearGradient(left, 0, right, 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, y - barHeight / 2, right, y + barHeight / 2, paint);
        paint.setShader(null);
        float x = left + (right - left) * position / maxPosition;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, thumbHeight / 2, paint);
        paint.setColor(row == 0 ? opaqueColor() : color());
        canvas.drawCircle(x, y, thumbHeight / 2 - dp(3), paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBar(canvas, 0, colorSeeds, colorBarPosition);
        if (showAlphaBar) {
            int opaque = opaqueColor();
            drawBar(canvas, 1, new int[]{opaque, opaque & 0xFFFFFF}, alphaBarPosition);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            draggingAlpha = showAlphaBar && event.getY() > (rowCenter(0) + rowCenter(1)) / 2;
        }
        float left = thumbHeight / 2, right = getWidth() - thumbHeight / 2;
        int position = Math.round((event.getX() - left) / (right - left) * maxPosition);
        position = Math.max(0, Math.min(maxPosition, position));
        if (draggingAlpha) {
            alphaBarPosition = position;
        } else {
            colorBarPosition = position;
        }
        invalidate();
        if (onColorChangeListener != null) {
            onColorChangeListener.onColorChangeListener(colorBarPosition, alphaBarPosition, color());
        }
        return true;
    }

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }
}
