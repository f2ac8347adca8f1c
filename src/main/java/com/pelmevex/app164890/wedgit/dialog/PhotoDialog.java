/*
 * A one-item menu that answers a pending file input from either the system WebView or the X5
 * WebView. The setFileChooser methods store the callback and the pick limit, 9 for multiple-file
 * inputs and 1 otherwise, and clear answered. Picking from the album turns the chosen files into
 * file URIs and passes them to deliver; closing the menu without picking delivers null.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.util.List;

import album.PhotoSelector;
import photoselect.PhotoSelectCallback;

/**
 * Answers a web page's file input: the user picks pictures in the app's album and the page gets
 * their file URIs; closing the menu without picking answers with null, as WebView requires.
 */
public class PhotoDialog extends MenuDialog {

    private ValueCallback<Uri[]> filePathCallback;
    private com.tencent.smtt.sdk.ValueCallback<Uri[]> x5FilePathCallback;
    private int maxCount = 1;
    /**
     * Set before the album opens; the dismiss listener reads it to tell a pick from a plain close.
     */
    private boolean answered;

    public PhotoDialog(final Context context) {
        super(context);
        addItem("从相册选择", new Runnable() {
            @Override
            public void run() {
                // Must be set here, because MenuDialog dismisses after running this action, and
                // the dismiss listener would otherwise answer null before the album returns.
                answered = true;
                PhotoSelector.getInstance().setMediaType(0).setMaxCount(maxCount).setSingleSelect(maxCount == 1)
                        .start(context, new PhotoSelectCallback() {
                            @Override
                            public void onResult(List<FileEntity> files) {
                                // An empty selection gives an empty array, not null.
                                Uri[] uris = new Uri[files.size()];
                                for (int i = 0; i < files.size(); i++) {
                                    uris[i] = Uri.fromFile(new File(files.get(i).getPath()));
                                }
                                deliver(uris);
                            }
                        });
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!answered) {
                    deliver(null);
                }
            }
        });
    }

    /** The system WebView's file input waiting for an answer. */
    public void setFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        this.filePathCallback = callback;
        this.x5FilePathCallback = null;
        // Only one of the two callbacks is kept, so deliver answers just the WebView that asked.
        this.maxCount = params != null && params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE ? 9 : 1;
        this.answered = false;
    }

    /** The X5 WebView's file input waiting for an answer. */
    public void setX5FileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> callback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        this.x5FilePathCallback = callback;
        this.filePathCallback = null;
        this.maxCount = params != null && params.getMode() == com.tencent.smtt.sdk.WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE ? 9 : 1;
        this.answered = false;
    }

    /**
     * Each callback is cleared after use, so a file input is answered at most once even if deliver
     * runs again.
     */
    private void deliver(Uri[] uris) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uris);
            filePathCallback = null;
        }
        if (x5FilePathCallback != null) {
            x5FilePathCallback.onReceiveValue(uris);
            x5FilePathCallback = null;
        }
    }
}
