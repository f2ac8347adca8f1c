/*
 * Drives the image grid of a publish screen, showing one tile per FileEntity in fileList plus an
 * add tile at the end while fewer than maxCount files are present. Binding a photo tile hooks the
 * entity's upload listener, so state and progress changes redraw the tile through
 * updateUploadState. The delete and preview actions remove the file from both fileList and the
 * publish task. Through the ItemTouchAdapter callbacks, drags reorder fileList in place and swipes
 * remove from it. fileList is the caller's list itself, not a copy, so edits on either side are
 * shared.
 */
package com.pelmevex.app164890.activity.Pai.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Forum.explosion.ExplosionField;
import com.pelmevex.app164890.activity.photo.PhotoAndVideoPreviewActivity;
import com.pelmevex.app164890.entity.pai.PaiPublishTask;
import com.pelmevex.app164890.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app164890.wedgit.ScreenSizeHelper;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.JsReplyProgressBar;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtil;

import imageloader.ImageLoader;

import java.util.Collections;
import java.util.List;

import callback.AddressResultCallback;

import listener.NoDoubleClickListener;

/**
 * 自定义adapter,需要实现ItemTouchAdapter接口
 */

public class PaiPublishAddImageAdapter extends RecyclerView.Adapter<PaiPublishAddImageAdapter.ViewHolder> implements
        ChooseImageTouchCallback.ItemTouchAdapter {
    public List<FileEntity> fileList;
    public Context context;

    public static final int VIEW_TYPE_ADD = 1;
    public static final int VIEW_TYPE_PHOTO = 2;
    public LayoutInflater inflater;
    public PaiPublishTask publishTask;
    /**
     * Cap on the number of files; reaching it hides the add tile.
     */
    public int maxCount = 9;
    public int itemSize;
    /**
     * One instance is reused for every delete animation.
     */
    public ExplosionField explosionField;
    public NoDoubleClickListener addClickListener;
    /**
     * Cleared while a delete is pending, so taps on other delete icons are ignored until the
     * deferred refresh runs.
     */
    public boolean canDelete = true;

    public PaiPublishAddImageAdapter(Context context, List<FileEntity> mFileList, PaiPublishTask publishTask) {
        this.fileList = mFileList;
        this.context = context;
        this.publishTask = publishTask;
        // A quarter of the screen width minus 50dp, using integer division. A 1080px screen at
        // density 3 gives (1080 - 150) / 4 = 232px per side.
        itemSize = (ScreenSizeHelper.getInstance(context).getScreenWidth() - DensityUtils.dp2px(context, 50.0F)) / 4;
        inflater = LayoutInflater.from(context);
        explosionField = new ExplosionField(context);
    }

    @Override
    public int getItemCount() {
        // For example, 3 files give 4 tiles with the add tile last, and 9 files give 9 tiles with
        // no add tile.
        if (fileList.size() < maxCount) {
            return fileList.size() + 1;
        } else {
            return fileList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is the position just past the last file. Once fileList holds maxCount
        // files, no position reaches that index, so every tile is a photo.
        return position == fileList.size() ? VIEW_TYPE_ADD : VIEW_TYPE_PHOTO;
    }

    /**
     * 是否显示添加item
     */
    public final boolean isShowAddItem(int position) {
        int size = fileList.size() == 0 ? 0 : fileList.size();
        return position == size;
    }

    public NoDoubleClickListener getAddClickListener() {
        return addClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        // Every tile, add or photo, gets the square itemSize. The center icon is hidden first
        // because holders are recycled.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.sdv_photo.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        viewHolder.sdv_photo.setLayoutParams(params);
        viewHolder.imv_center.setVisibility(View.GONE);
        if (getItemViewType(i) == VIEW_TYPE_ADD) {
            ImageLoader.INSTANCE.loadImageResource(viewHolder.sdv_photo, R.mipmap.ic_photoboard_add_press);
            viewHolder.sdv_del.setVisibility(View.GONE);
            viewHolder.sdv_photo.setOnClickListener(addClickListener);
        } else {
            // Uses the holder's adapter position rather than i, so the lookup follows the tile's
            // current place.
            final FileEntity fileEntity = fileList.get(viewHolder.getAdapterPosition());
            viewHolder.sdv_del.setVisibility(View.VISIBLE);
            String path = fileEntity.getPath();

            LogUtil.d("当前url为" + path);
            ImageLoader.INSTANCE.loadImage(viewHolder.sdv_photo, path);

            viewHolder.sdv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!canDelete) {
                        return;
                    }
                    if (publishTask != null) {
                        // The upload task is dropped before fileList.remove, while the adapter
                        // position still points at this file.
                        publishTask.removeUploadTask(fileList.get(viewHolder.getAdapterPosition()));
                    }
                    v.setVisibility(View.INVISIBLE);
                    explosionField.explode(viewHolder.sdv_photo);
                    canDelete = false;
                    fileList.remove(viewHolder.getAdapterPosition());
                    // The refresh runs 490 ms later on a new Handler. Until then the removed tile
                    // stays on screen with its delete icon hidden, and canDelete stays false.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            canDelete = true;
                        }
                    }, 490);
                }
            });

            // Replaces any listener from an earlier binding of this entity, so updates go to the
            // holder bound most recently.
            fileEntity.setUploadListener(new FileEntity.UploadListener() {
                @Override
                public void onUploadStateChange(FileEntity mfileEntity) { // 用于刷新UI
                    updateUploadState(viewHolder, mfileEntity);
                }

                @Override
                public void onProgressUpdate(double progress) {
                    updateUploadState(viewHolder, fileEntity);
                    // progress is scaled by 100 and truncated, so 0.427 becomes 42.
                    viewHolder.progressBar.setMProgress(100);
                    viewHolder.progressBar.setProgress((int) (progress * 100));
                }
            });
            // Applies the current upload state at bind time, not only when the listener fires.
            updateUploadState(viewHolder, fileEntity);

            viewHolder.sdv_photo.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    int position = viewHolder.getAdapterPosition();
                    // The preview screen receives the position and the list itself. Its callback
                    // gives back the index of a file to remove, which is dropped from the task and
                    // the list before a full refresh.
                    PhotoAndVideoPreviewActivity.navToActivity(context, fileList, position, new AddressResultCallback<Integer>() {
                        @Override
                        public void getData(Integer position) {
                            if (publishTask != null) {
                                publishTask.removeUploadTask(fileList.get(position));
                            }
                            fileList.remove(position.intValue());
                            notifyDataSetChanged();
                        }
                    });
                }
            });

        }

    }

    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder holder) {
        // Moves one element by adjacent swaps. From 0 to 2 it swaps (0,1) then (1,2), so the
        // dragged file lands at 2 and the two files between shift down by one, matching
        // notifyItemMoved.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(fileList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(fileList, i, i - 1);
            }
        }

        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        fileList.remove(position);
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder holder) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Both view types share one layout; onBindViewHolder decides what each tile shows.
        View convertView = inflater.inflate(R.layout.item_photo_nine, viewGroup, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_photo)
        ImageView sdv_photo;
        @BindView(R.id.sdv_del)
        ImageView sdv_del;
        @BindView(R.id.imv_center)
        ImageView imv_center;
        @BindView(R.id.progressBar)
        JsReplyProgressBar progressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


//    设置添加按钮的监听器

    public void setAddClickListener(NoDoubleClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    /**
     * Replaces the reference rather than copying, so later edits here act on the new list.
     */
    public void updateData(List<FileEntity> fileList) {
        this.fileList = fileList;
        notifyDataSetChanged();
    }

    /**
     * 根据当前上传状况, 刷新界面
     */
    public final void updateUploadState(@NonNull final ViewHolder viewHolder, final FileEntity fileEntity) {
        // State 1 shows the progress bar. State 3 shows a clickable resend icon that restarts this
        // file's upload through publishTask. States 2 and 4 hide the bar. Any other state only
        // makes the center icon unclickable, leaving the bar and icon as they were.
        switch (fileEntity.getUploadState()) {
            case 1:
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.imv_center.setVisibility(View.GONE);
                break;
            case 3:
                viewHolder.imv_center.setImageResource(R.mipmap.ic_js_attach_resend);
                viewHolder.imv_center.setVisibility(View.VISIBLE);
                viewHolder.imv_center.setClickable(true);
                viewHolder.imv_center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publishTask.restartTask(fileEntity);
                    }
                });
                viewHolder.progressBar.setVisibility(View.GONE);
                break;
            case 2:
            case 4:
                viewHolder.imv_center.setClickable(false);
                // type 2 is a video: show the play icon
                if (fileEntity.getType() == 2) {
                    viewHolder.imv_center.setImageResource(R.mipmap.ic_js_reply_attach_play);
                    viewHolder.imv_center.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imv_center.setVisibility(View.GONE);
                }
                viewHolder.progressBar.setVisibility(View.GONE);
                break;
            default:
                viewHolder.imv_center.setClickable(false);
        }
    }
}
