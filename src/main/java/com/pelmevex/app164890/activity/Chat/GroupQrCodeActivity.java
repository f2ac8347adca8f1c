/*
 * Shows a group's avatar, name, description and QR code image, all passed in as intent extras, and
 * lets the user save or share a JPEG snapshot of the QR card. init reads the extras, then initView
 * starts the image loads and wires both buttons to onClick. The Glide listener sets qrCodeReady,
 * and both buttons check it before drawing anything. saveQrCode renders the card to a file, and a
 * successful save or share stores its path in savedImagePath so later shares reuse that file.
 * finish deletes the temporary share folder on every exit.
 */
package com.pelmevex.app164890.activity.Chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.util.AppNavigator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.AvatarLoadUtil;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.wangjing.utilslibrary.StringUtils;

import graphics.BitmapUtils;

import files.FileHelper;

import java.io.File;

import config.AppConfig;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.tv_hello)
    TextView tvHello;
    @BindView(R.id.tv_name)
    TextView tvName;
    public String groupAvatarUrl;
    public String groupName;
    public String groupDesc;
    public String qrCodeUrl;
    public ImageView ivQrCode;
    public RelativeLayout rlQrCode;
    /**
     * Set only by the Glide success callback. While it is false, a failed or still-running load
     * makes save and share show the loading snackbar instead of rendering a card without its code.
     */
    public boolean qrCodeReady = false;
    /**
     * Stays empty until an ImageSaveUtil save succeeds. Once it holds a path, share sends that
     * file directly instead of rendering a new one, even if the file came from the save button.
     */
    public String savedImagePath = "";

    public void back(View v) {
        finish();
    }

    @Override
    public void finish() {
        // Both back paths and onBackPressed end here, so share-only snapshots are removed on every
        // exit. Files under SAVE_IMAGE_DIR are kept.
        FileHelper.deleteFile(new File(AppConfig.TEMP_SHARE_DIR));
        super.finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_qrcode);
        ButterKnife.bind(this);

        setSlideBack();

        Toolbar toolbar = findViewById(R.id.tool_bar);
        // Zero insets let the custom toolbar content start at the screen edges.
        toolbar.setContentInsetsAbsolute(0, 0);

        // Any extra may be missing. A null avatar or QR URL skips that image load in initView.
        groupAvatarUrl = getIntent().getStringExtra("group_avatar");
        groupName = getIntent().getStringExtra("group_name");
        groupDesc = getIntent().getStringExtra("group_desc");
        qrCodeUrl = getIntent().getStringExtra("qrcode_url");
        initView();

    }

    private void initView() {
        ivQrCode = findViewById(R.id.sdv_qrcode);
        rlQrCode = findViewById(R.id.rl_qr_code);

        if (groupAvatarUrl != null) {
            AvatarLoadUtil.INSTANCE.loadImage(ivGroup, Uri.parse(groupAvatarUrl));
        }
        if (qrCodeUrl != null) {
            // The grey color is both placeholder and error image. Each listener method returns
            // false, so Glide still puts the result into ivQrCode itself, and a failure leaves
            // qrCodeReady false.
            Glide.with(ivQrCode).load(Uri.parse(qrCodeUrl))
                    .placeholder(R.color.color_grey_no_image)
                    .error(R.color.color_grey_no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            qrCodeReady = true;
                            return false;
                        }
                    }).into(ivQrCode);
        }
        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    // Renders the QR code layout (greeting shown, buttons hidden) into a JPEG at the given path.
    public final String saveQrCode(String savePath) {
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        // The visibility swap above runs before the cache is built and is undone after the file is
        // written. This way the snapshot contains the greeting but not the save and share buttons.
        rlQrCode.buildDrawingCache();
        // 100 is the JPEG quality passed to the bitmap helper. The method returns the same path it
        // was given.
        BitmapUtils.saveBitmap(rlQrCode.getDrawingCache(), new File(savePath), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        return savePath;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                if (qrCodeReady) {
                    // The name is QR_CODE plus the current millisecond count, so repeated saves
                    // produce separate files unless two land in the same millisecond.
                    final String savePath = AppConfig.SAVE_IMAGE_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    // The directory is created before the bitmap is written, so the target file
                    // has an existing parent.
                    FileHelper.createDir(AppConfig.SAVE_IMAGE_DIR);
                    saveQrCode(savePath);
                    // ImageSaveUtil.save runs only after the JPEG already exists on disk. On
                    // success the snackbar's action opens the reported path, and that path is kept
                    // for later shares.
                    ImageSaveUtil.save(savePath, new ImageSaveUtil.ImageSaveCallback() {
                        @Override
                        public void onSuccess(final String path) {
                            savedImagePath = path;
                            Snackbar.make(rlQrCode, "保存成功", Snackbar.LENGTH_LONG)
                                    .setAction("查看", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AppNavigator.openImageFile(mContext, path);
                                        }
                                    }).show();
                        }

                        @Override
                        public void onError(String msg) {
                            showToast(msg);
                        }
                    });
                } else {
                    Snackbar.make(rlQrCode, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_share:
                if (qrCodeReady) {
                    // On the first share with nothing saved yet, the card is rendered into the
                    // temporary share folder. That folder is deleted when the screen closes.
                    if (StringUtils.isEmpty(savedImagePath)) {
                        FileHelper.createDir(AppConfig.TEMP_SHARE_DIR);
                        final String tempSavePath = AppConfig.TEMP_SHARE_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        saveQrCode(tempSavePath);
                        ImageSaveUtil.save(tempSavePath, new ImageSaveUtil.ImageSaveCallback() {
                            @Override
                            public void onSuccess(final String path) {
                                savedImagePath = path;
                                // The authority is the package name plus ".fileprovider". The
                                // read-permission flag lets the chosen app open the content URI
                                // without file access of its own.
                                Uri imageUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(path));
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                                startActivity(shareIntent);
                            }

                            @Override
                            public void onError(String msg) {
                                showToast(msg);
                            }
                        });
                    } else {
                        // Reuses the earlier saved or shared file, so no new snapshot is rendered.
                        // The intent built here is the same one as in the callback above.
                        Uri imageUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(savedImagePath));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                        startActivity(shareIntent);
                    }
                } else {
                    Snackbar.make(rlQrCode, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the snapshot bitmap held by the layout's drawing cache once the screen is
        // destroyed.
        if (rlQrCode.getDrawingCache() != null) {
            rlQrCode.getDrawingCache().recycle();
        }
    }
}
