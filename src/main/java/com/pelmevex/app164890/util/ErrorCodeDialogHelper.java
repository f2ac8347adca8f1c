/*
 * Shows a server message in a dialog with one button that dismisses it.
 */
package com.pelmevex.app164890.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Ret codes 80001/80002: the server's message shown in a dialog the user confirms.
 */
public class ErrorCodeDialogHelper {

    public static void showDialog(final Activity activity, final int code, final String text) {
        if (activity == null) {
            return;
        }
        // The dialog is built on the UI thread, so callers can invoke this from network callbacks.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage(text)
                        .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss())
                        .show();
            }
        });
    }
}
