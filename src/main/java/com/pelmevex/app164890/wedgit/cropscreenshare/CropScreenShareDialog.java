/*
 * Shows a full-screen dialog that previews a local image and offers a horizontal row of share
 * targets for it. showDialog stores the activity, the image path and the share entity, then shows
 * the dialog. initViews later reads imageUrl and shareEntity, so both must be set before the views
 * are built. prepareShare points the entity at the local image and gives it to the adapter along
 * with a decoded bitmap. The adapter reports back through a main-thread Handler, whose messages
 * either save the image or close the dialog.
 */
package com.pelmevex.app164890.wedgit.cropscreenshare;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.databinding.FragmentDialogCropShareBinding;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.base.dialog.BaseDialogFragment;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DownloadUtils;
import com.qianfanyun.base.wedgit.share.ShareDialogAdapter;
import com.wangjing.utilslibrary.StringUtils;

import imageloader.ImageLoader;

import listener.NoDoubleClickListener;

import bitmap.BitmapUtil;

public class CropScreenShareDialog extends BaseDialogFragment {
    /**
     * Created from rootView in initViews and null until then.
     */
    public FragmentDialogCropShareBinding binding;
    public ShareDialogAdapter adapter;
    public int backgroundColor = 12329250;
    public boolean isLoaded;

    public String imageUrl;
    public ShareEntity shareEntity;
    public BaseActivity activity;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_crop_share;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViews() {
        binding = FragmentDialogCropShareBinding.bind(rootView);
        binding.closeView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDialog();
            }
        });
        binding.cancelView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDialog();
            }
        });
        binding.shareRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Adapter callbacks arrive on the main looper, so saveImage and dismiss run on the UI
        // thread. A message whose what equals 16 saves the image and every other message closes
        // the dialog. Returning false marks the message as not handled.
        adapter = new ShareDialogAdapter(getContext(), new Handler(getContext().getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 16){
                    saveImage();
                }else {
                    dismiss();
                }
                return false;
            }
        }));
        binding.shareRecyclerView.setAdapter(adapter);
        ImageLoader.INSTANCE.loadPath(binding.previewImage, imageUrl);
        // Runs last because it calls into the adapter that is created and attached above.
        prepareShare();
    }

    @Override
    public void setupDialogWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        // Makes the dialog fill the screen in both directions, while the theme from onCreateDialog
        // supplies the rest of its look.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.PosterDialogTheme);
    }

    public void closeDialog() {
        dismiss();
    }

    /**
     * Downloads whatever image URL the share entity holds, which after prepareShare is the local
     * imageUrl. A null or empty URL does nothing, and a successful download shows a short toast.
     */
    public final void saveImage() {
        if (!StringUtils.isEmpty(shareEntity.getImageUrl())) {
            DownloadUtils.downloadImage(shareEntity.getImageUrl(), new DownloadUtils.DownloadCallback() {
                @Override
                public void onSuccess(String path) {
                    Toast.makeText(getContext(),"保存成功",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {
                }
            });
        }
    }

    public void showDialog(BaseActivity activity, String imageUrl,ShareEntity shareEntity){
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.shareEntity = shareEntity;
        // The tag "post" names this fragment in the activity's fragment manager.
        show(activity.getSupportFragmentManager(),"post");
    }

    public void prepareShare(){
        // Decodes the bitmap from the same path the preview uses, passing 1024 by 1024 as size
        // arguments. The bitmap then goes to the adapter with the entity.
        Bitmap image = BitmapUtil.loadBitmap(imageUrl,1024,1024);
        // Overwrites any URL the caller placed in the entity, so later shares and saveImage use
        // the local image.
        shareEntity.setImageUrl(imageUrl);
        shareEntity.setShareType(2);
        shareEntity.setRedPacketStatus(0);
        adapter.setData(shareEntity, image, true, false, true);
        adapter.refreshItems();
        adapter.setCropMode(true);

    }
}
