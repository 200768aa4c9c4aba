/*
 * Callback that receives the name of a chosen filter.
 */
package com.quasaria.Bridge.photo.editorframes;

public interface FilterListener {
    void onFilterSelected(String filterName);
}
