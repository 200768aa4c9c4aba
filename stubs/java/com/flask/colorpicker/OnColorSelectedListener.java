/* Stand-in for QuadFlask's colour picker, which no registry serves: told when a swatch is tapped. */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
