package com.pelmevex.app164890.wedgit;

import android.view.GestureDetector;

/**
 * A gesture listener that handles nothing until a subclass overrides what it wants.
 */
public class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
}
