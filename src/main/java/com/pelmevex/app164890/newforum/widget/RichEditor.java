/*
 * Wraps an HTML edit page in a WebView and keeps a Java-side copy of its HTML. Calls from the page
 * arrive on the Bridge and are posted to the UI thread before they update mContents or reach the
 * listeners. Calls to the page go through exec as JavaScript on the RE object. Editing calls work
 * only once the page has loaded, which onReady reports through the initial-load listener.
 */
package com.pelmevex.app164890.newforum.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * A WebView holding the edit page (publishInitConfig.edit_url). The page reports through the
 * "RichEditor" JS interface: onReady once loaded, onTextChange(html, text, count) after each edit;
 * the editor calls the page's RE object to change its content.
 */
public class RichEditor extends WebView {

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);

        void onTextChangeWithoutHtml(String text);

        void onTextNumber(int count);
    }

    /**
     * The last HTML known on this side, set by setHtml or by the page's onTextChange; getHtml
     * returns it without asking the page.
     */
    private String mContents = "";
    private boolean needTouchEvent;
    private AfterInitialLoadListener loadListener;
    private OnTextChangeListener textListener;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditor");
    }

    /** The page's calls, moved to the main thread. */
    public class Bridge {
        @JavascriptInterface
        public void onReady() {
            // WebView runs JavascriptInterface methods on a background thread, so without this
            // post the listeners would be called off the UI thread.
            post(() -> {
                if (loadListener != null) {
                    loadListener.onAfterInitialLoad(true);
                }
            });
        }

        @JavascriptInterface
        public void onTextChange(String html, String text, int count) {
            post(() -> {
                // Stored on the UI thread as well, so getHtml and the listeners see the same
                // value.
                mContents = html;
                if (textListener != null) {
                    textListener.onTextChange(html);
                    textListener.onTextChangeWithoutHtml(text);
                    textListener.onTextNumber(count);
                }
            });
        }
    }

    public void setNeedTouchEvent(boolean needTouchEvent) {
        this.needTouchEvent = needTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When set, the parent (for example, a scrolling container) is told not to take over this
        // gesture, so scrolling inside the page still works.
        if (needTouchEvent && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        loadListener = listener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textListener = listener;
    }

    public void loadEditUrl(String url) {
        loadUrl(url);
    }

    public void setHtml(String html) {
        mContents = html == null ? "" : html;
        // JSONObject.quote turns the text into a quoted JavaScript string literal with escapes, so
        // quotes or line breaks cannot end the call early; for example, say "hi" becomes "say
        // \"hi\"". A null HTML is sent as an empty string.
        exec("RE.setHtml(" + JSONObject.quote(mContents) + ")");
    }

    public String getHtml() {
        return mContents;
    }

    public void focusEditor() {
        requestFocus();
        exec("RE.focus()");
    }

    public void undo() {
        exec("RE.undo()");
    }

    public void redo() {
        exec("RE.redo()");
    }

    public void insertText(String text) {
        exec("RE.insertText(" + JSONObject.quote(text) + ")");
    }

    public void insertAt(String uid, String name) {
        exec("RE.insertAt(" + JSONObject.quote(uid) + "," + JSONObject.quote(name) + ")");
    }

    public void insertTopic(String direct, String title) {
        exec("RE.insertTopic(" + JSONObject.quote(direct) + "," + JSONObject.quote(title) + ")");
    }

    private void exec(String script) {
        // The script's result is not needed, so no callback is given; like every WebView call,
        // this has to run on the UI thread.
        evaluateJavascript(script, null);
    }
}
