/*
 * Downloads the file of a received chat message into the app's download folder and reports the
 * result through an ImageSendListener; onStart comes first, then exactly one of onSuccess (with
 * the saved path) or onFailure.
 */
package transfer;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.util.FileUtil;
import com.wangjing.utilslibrary.AppContextHolder;

import callback.DownloadCallback;
import config.AppConfig;
import okhttp3.Request;

/** Chat file transfers: fetching a received message's file into the download folder. */
public final class ImageSender {

    /**
     * A single shared instance; the private constructor blocks any other.
     */
    public static final ImageSender INSTANCE = new ImageSender();

    private ImageSender() {
    }

    public void download(QfMessage message, ImageSendListener listener) {
        // Reads the url field from the message content parsed as JSON.
        String url = com.alibaba.fastjson.JSON.parseObject(message.getContent()).getString("url");
        listener.onStart();
        FileUtil.download(AppContextHolder.getContext(), true, url, 0, AppConfig.DOWNLOAD_DIR, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String path) {
                listener.onSuccess(path);
            }

            @Override
            public void onError(Request request, Exception error, int errorCode) {
                // String.valueOf turns a null error into the text "null" instead of throwing.
                listener.onFailure(String.valueOf(error));
            }
        });
    }
}
