package com.pelmevex.app164890.wedgit.dialog;

import android.content.Context;
import android.widget.Toast;

import com.qianfanyun.base.util.DownloadUtils;

/**
 * The long-press menu of an image in a thread page: save the image to the device.
 */
public class ActionDialog extends MenuDialog {

    private String imageUrl;
    private String title;
    private String subtitle;
    private int type;

    public ActionDialog(final Context context) {
        super(context);
        addItem("保存图片", new Runnable() {
            @Override
            public void run() {
                DownloadUtils.downloadImage(imageUrl, new DownloadUtils.DownloadCallback() {
                    @Override
                    public void onSuccess(String path) {
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /** The title and subtitle of the page the image belongs to, and the kind of page. */
    public void setImageInfo(String title, String subtitle, int type) {
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
    }

    /** Opens the menu for the image at this address. */
    public void showImage(String imageUrl) {
        this.imageUrl = imageUrl;
        show();
    }
}
