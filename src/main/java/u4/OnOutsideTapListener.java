package u4;

import android.widget.ImageView;

/**
 * Told when a photo view was tapped outside its picture.
 */
public interface OnOutsideTapListener {
    void onOutsideTap(ImageView view);
}
