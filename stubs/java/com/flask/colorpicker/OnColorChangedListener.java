/* Stand-in for QuadFlask's colour picker, which no registry serves: told of each colour the user picks. */
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
