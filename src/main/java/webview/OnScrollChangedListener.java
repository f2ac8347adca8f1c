/*
 * Receives a web view scroll: new left and top, then the old ones.
 */
package webview;

public interface OnScrollChangedListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
