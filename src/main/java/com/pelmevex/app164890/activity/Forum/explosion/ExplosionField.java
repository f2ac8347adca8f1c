package com.pelmevex.app164890.activity.Forum.explosion;

import android.content.Context;
import android.view.View;

/**
 * The vanishing effect of a deleted tile: the view shrinks and fades out, then is restored so a
 * recycled view shows again.
 */
public class ExplosionField {

    public ExplosionField(Context context) {
    }

    public void explode(final View view) {
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(450).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setAlpha(1f);
            }
        }).start();
    }
}
