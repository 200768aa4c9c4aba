/*
 * One-method callback interface whose implementer receives an int position.
 */
package com.quasaria.Bridge.photo.editorframes;

public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
