package com.pelmevex.app164890.activity.photo.editpic.core;

/**
 * What a touch on the image editor does: nothing, draw with the pen, paint mosaic, or move the
 * clip frame.
 */
public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
