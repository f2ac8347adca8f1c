package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.opengl.GLSurfaceView;

/**
 * The camera preview surface of test_screenscream; the camera is a device, so nothing renders into it here.
 */
public class CameraGLSurfaceView extends GLSurfaceView {

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
