/*
 * Stand-in for QuadFlask's colour picker, which no registry serves: a grid of colour swatches,
 * `density` hues across, in light, full and dark rows and a row of greys. Tapping a swatch
 * selects its colour and tells the listeners; the selected swatch is framed.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    /**
     * Only FLOWER exists in this stub, whereas the library's enum also offers CIRCLE.
     */
    public enum WHEEL_TYPE { FLOWER }

    private static final int ROWS = 4;
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private final Paint paint = new Paint();
    private final List<OnColorChangedListener> changedListeners = new ArrayList<>();
    private final List<OnColorSelectedListener> selectedListeners = new ArrayList<>();

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        requestLayout();
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        changedListeners.add(listener);
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
        for (OnColorChangedListener l : changedListeners) {
            l.onColorChanged(color);
        }
    }

    /** Row 0 light, 1 full, 2 dark hues; row 3 greys from white to black. */
    private int colorAt(int column, int row) {
        if (row == ROWS - 1) {
            int v = Math.round(255f * (density - 1 - column) / (density - 1));
            return Color.rgb(v, v, v);
        }
        float[] hsv = {360f * column / density, row == 0 ? 0.4f : 1f, row == 2 ? 0.55f : 1f};
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * ROWS / density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / density;
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < density; column++) {
                int color = colorAt(column, row);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawRect(column * cell, row * cell, (column + 1) * cell, (row + 1) * cell, paint);
                if (color == selectedColor) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(cell / 8);
                    paint.setColor(Color.BLACK);
                    canvas.drawRect(column * cell + cell / 16, row * cell + cell / 16,
                            (column + 1) * cell - cell / 16, (row + 1) * cell - cell / 16, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float cell = (float) getWidth() / density;
            int column = Math.min(density - 1, Math.max(0, (int) (event.getX() / cell)));
            int row = Math.min(ROWS - 1, Math.max(0, (int) (event.getY() / cell)));
            setSelectedColor(colorAt(column, row));
            for (OnColorSelectedListener l : selectedListeners) {
                l.onColorSelected(selectedColor);
            }
        }
        return true;
    }
}
