package com.pelmevex.app164890.wedgit.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.opengl.GLSurfaceView;

/**
 * The camera preview surface; it takes no clicks of its own. No camera renders into it here.
 */
public class UnClickGLSurfaceView extends GLSurfaceView {

    public UnClickGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
