package com.pelmevex.app164890.activity.photo.editpic.core;

/**
 * Look of the mosaic brush: square pixel blocks or a soft blur.
 */
public enum MskStyleMode {
    COMMONMSK,
    BLUR
}
