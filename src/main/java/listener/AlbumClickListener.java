package listener;

/**
 * A tap on one image of an album grid, by its position.
 */
public interface AlbumClickListener {
    void onAlbumClick(int position);
}
