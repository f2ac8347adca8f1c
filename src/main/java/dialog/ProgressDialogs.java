package dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Makes the app's plain loading dialogs.
 */
public class ProgressDialogs {

    /** Whether loading dialogs use a custom look; this app uses the plain ProgressDialog. */
    public static boolean isCustomStyle() {
        return false;
    }

    /** A spinner ProgressDialog; callers set its message and show it. */
    public static ProgressDialog create(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return dialog;
    }
}
