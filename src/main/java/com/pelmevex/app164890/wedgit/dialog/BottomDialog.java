/*
 * A themed dialog whose window is pinned to the bottom edge, full screen width and as tall as its
 * content, over a transparent background so subclasses such as MenuDialog draw their own.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.pelmevex.app164890.R;

/**
 * A dialog that sits at the bottom of the screen, full width.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context, R.style.DialogTheme);
        Window window = getWindow();
        // With no window the dialog keeps the theme's placement.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
