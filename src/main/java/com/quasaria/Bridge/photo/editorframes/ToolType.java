/*
 * Six constants naming tool kinds; they carry no data or behaviour.
 */
package com.quasaria.Bridge.photo.editorframes;

public enum ToolType {
    FILTER,
    SETWALL,
    BRUSH,
    ADJUST,
    OVERLAY,
    TEXT
}
