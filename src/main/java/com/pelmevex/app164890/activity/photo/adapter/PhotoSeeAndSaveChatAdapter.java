/*
 * Pages through a chat's preview images in a ViewPager, one inflated page per entity. A page shows
 * either the small image or a cached full-size file. When a distinct full-size URL is not cached
 * yet, the page fetches image info to label a view-original button, and taps on that button
 * download the image through OriginalPhotoClickListener. Download state lives on each
 * PhotoPreviewEntity rather than on the view, so a page rebuilt after being destroyed shows the
 * same progress. Taps on or outside the photo send message 1203 to the activity's handler.
 */
package com.pelmevex.app164890.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app164890.entity.QiNiuImageInfo;
import com.pelmevex.app164890.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app164890.wedgit.dialog.ActionDialog;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import f1.OnFileReadyListener;
import f1.OnTapListener;

import fd.PathConfig;

import java.io.File;
import java.util.List;

import l0.QiNiuApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import u4.OnOutsideTapListener;

import vd.HashUtils;

import wd.SizeFormatter;

import network.ApiManager;

public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {

    LayoutInflater inflater;
    List<PhotoPreviewEntity> previews;
    Activity activity;
    PhotoSeeAndSaveChatActivity.ChatHandler listener;

    public PhotoSeeAndSaveChatAdapter(Activity activity, List<PhotoPreviewEntity> previews, PhotoSeeAndSaveChatActivity.ChatHandler listener) {
        this.activity = activity;
        this.previews = previews;
        this.listener = listener;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Maps a full-size URL to its cache file: the hash of the URL plus .gif when the URL contains
     * ".gif" or ".GIF", otherwise .png. So "a.GIF?x=1" ends in .gif while "a.Gif" ends in .png.
     * The download writes to this path, and instantiateItem checks the same path to skip
     * downloading.
     */
    public String getCachePath(String srcURL) {
        if (srcURL.contains(".gif") || srcURL.contains(".GIF")) {
            return PathConfig.IMAGE_CACHE_PATH + HashUtils.hash(srcURL) + ".gif";
        } else {
            return PathConfig.IMAGE_CACHE_PATH + HashUtils.hash(srcURL) + ".png";
        }
    }

    @Override
    public int getCount() {
        return previews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are not recycled: the view returned by instantiateItem is the key, and it is
        // simply removed.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final PhotoPreviewEntity preview = previews.get(position);
        View view = inflater.inflate(R.layout.item_big_photo_preview, container, false);
        final PhotoImageView photoView = view.findViewById(R.id.image);
        final RelativeLayout layout = view.findViewById(R.id.rl_orignal);
        final TextView stateText = view.findViewById(R.id.tv_state);

        // Long-press save is enabled only once the image file is ready, so there is nothing to
        // offer before loading completes, and only when the screen was opened with can_save.
        photoView.setOnFileReadyListener(new OnFileReadyListener() {
            @Override
            public void onFileReady(File file, String filePath) {
                LogUtil.debug("onFileReady");
                // A missing can_save extra counts as true, so saving is on unless the caller turns
                // it off.
                if (!activity.getIntent().getBooleanExtra("can_save", true)) {
                    return;
                }
                photoView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {
                    @Override
                    public void onImageLongClick() {
                        new ActionDialog(activity).showImage(preview.getDownLoadPic());
                    }
                });
            }
        });

        // There is no separate full-size image, so hide the button and show the small one.
        if (StringUtils.isEmpty(preview.big_src) || preview.big_src.equals(preview.src)) {
            layout.setVisibility(View.GONE);
            photoView.loadImage(preview.src);
        } else {
            String path = getCachePath(preview.big_src);
            File imageFile = new File(path);
            // Not cached yet: show the small image at once and offer the original.
            if (!imageFile.exists()) {

                photoView.loadImage(preview.src);

                String big = preview.big_src;
                // Adds the imageInfo query, so "a.jpg" becomes "a.jpg?imageInfo", while a URL that
                // already holds "?" gets "|imageInfo" appended.
                if (big.contains("?")) {
                    big += "|imageInfo";
                } else {
                    big += "?imageInfo";
                }

                // 获取图片信息
                ApiManager.getInstance().create(QiNiuApi.class)
                        .getImageInfo(big)
                        .enqueue(new Callback<QiNiuImageInfo>() {
                            @Override
                            public void onResponse(Call<QiNiuImageInfo> call2, Response<QiNiuImageInfo> response2) {
                                if (response2.code() == 200) {
                                    layout.setVisibility(View.VISIBLE);
                                    QiNiuImageInfo info = response2.body();
                                    // The entity may already be downloading or done from an
                                    // earlier instance of this page, so the label follows its
                                    // state rather than resetting.
                                    if (preview.state == 0) {//未下载
                                        stateText.setText("查看原图(" + SizeFormatter.format(info.size) + ")");
                                    } else if (preview.state == 1) {//下载中
                                        stateText.setText(preview.progress);
                                    } else {//已下载
                                        stateText.setText("已完成");
                                    }

                                } else {
                                    // Without info the button still appears, just without a size.
                                    layout.setVisibility(View.VISIBLE);
                                    stateText.setText("查看原图");
                                }
                            }

                            @Override
                            public void onFailure(Call<QiNiuImageInfo> call2, Throwable t) {
                                layout.setVisibility(View.VISIBLE);
                                stateText.setText("查看原图");
                            }
                        });

            } else {
                // Cached: show the local file and hide the button, since there is nothing to
                // download.
                photoView.loadImage(path);
                layout.setVisibility(View.GONE);
            }
        }

        // 查看原图点击
        layout.setOnClickListener(new OriginalPhotoClickListener(PhotoSeeAndSaveChatAdapter.this, preview, stateText, layout, photoView));

        // 查看图片大图单击
        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                listener.sendEmptyMessage(1203);
            }
        });
        photoView.setOutsidePhotoTapListener(new OnOutsideTapListener() {
            @Override
            public void onOutsideTap(ImageView view) {
                listener.sendEmptyMessage(1203);
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity decides the match.
        return view == object;
    }

}
