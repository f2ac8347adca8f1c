package barrage;

import android.content.Context;

/**
 * Keeps the state of the floating barrage (bullet comment) display across pages: the app pauses
 * it when it leaves the foreground and resumes it when a page comes back.
 */
public class BarrageHelper {

    public static final BarrageHelper INSTANCE = new BarrageHelper();

    private Context context;
    private boolean showing;

    private BarrageHelper() {
    }

    /** Turns the barrage display back on for the resumed page. */
    public void resume(Context context) {
        this.context = context.getApplicationContext();
        this.showing = true;
    }
}
