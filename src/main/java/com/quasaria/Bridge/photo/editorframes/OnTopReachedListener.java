/*
 * One-method callback interface; its single method receives an int position.
 */
package com.quasaria.Bridge.photo.editorframes;

public interface OnTopReachedListener {
    void onTopReached(int position);
}
