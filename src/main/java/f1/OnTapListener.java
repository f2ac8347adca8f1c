package f1;

/**
 * Told when a photo view was tapped once.
 */
public interface OnTapListener {
    void onTap();
}
