package feedback;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Draws the eye to a view: it shakes sideways for a moment.
 */
public class ViewFeedback {

    public static void show(View view) {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(3));
        shake.setDuration(400);
        view.startAnimation(shake);
    }
}
