/* Stand-in for QuadFlask's colour picker, which no registry serves: the dialog's OK callback. */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
