package com.qianfanyun.base.wedgit.dialog.videodownload;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.qianfanyun.base.util.FileUtil;

import callback.DownloadCallback;
import okhttp3.Request;

/**
 * Downloads a video into the phone's Movies folder, showing the progress text meanwhile. The
 * video's address is the tag given to show(manager, url).
 */
public class DownVideoDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept across a rotation: the rebuilt dialog starts no second download, and the one
        // download's end closes it.
        setRetainInstance(true);
        Dialog dialog = new Dialog(requireContext());
        final TextView text = new TextView(requireContext());
        text.setPadding(48, 48, 48, 48);
        text.setText("视频下载中…");
        dialog.setContentView(text);
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();
        if (savedInstanceState != null) {
            return dialog;
        }
        FileUtil.download(requireContext(), true, getTag(), 2, dir, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String path) {
                MediaScannerConnection.scanFile(text.getContext(), new String[]{path}, null, null);
                Toast.makeText(text.getContext(), "视频已保存到相册", Toast.LENGTH_SHORT).show();
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(Request request, Exception error, int errorCode) {
                Toast.makeText(text.getContext(), "视频下载失败", Toast.LENGTH_SHORT).show();
                dismissAllowingStateLoss();
            }
        });
        return dialog;
    }
}
