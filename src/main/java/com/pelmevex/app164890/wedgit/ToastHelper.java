/*
 * Shows short, centered toasts with a custom layout through a lazily created shared instance. Each
 * showToast builds a new Toast and stores it in the toast field, so cancelToast affects only the
 * most recent one.
 */
package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app164890.R;

public class ToastHelper {

    public static ToastHelper instance;
    public Toast toast;

    public static ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }
    
    public void cancelToast() {
         if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * The layout is inflated with the caller's context, while the Toast itself uses the
     * application context. A toast still on screen keeps running; only the stored reference is
     * replaced.
     */
    public void showToast(Context context, String content) {
        View baseToastView = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        TextView toast_content = (TextView) baseToastView.findViewById(R.id.mytoastTv);
        toast_content.setText(content);
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(baseToastView);
        toast.show();
    }
    

}
