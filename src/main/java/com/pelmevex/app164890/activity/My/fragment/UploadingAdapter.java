/*
 * Binds one row per in-progress upload task, taken from the list the fragment passes in. convert
 * handles OldPublishForumTask, ForumPublishTask and PaiPublishTask in separate branches. Each
 * branch sets a row click that opens the detail screen for that task and shows the first file as a
 * thumbnail, with a play marker when its type is non-zero. It also counts finished against total
 * files for the progress tip and sets the bar from the task's own progress. While files remain
 * unfinished, a cancel button opens a confirm dialog whose OK cancels every file upload and then
 * the task.
 */
package com.pelmevex.app164890.activity.My.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.UploadFileDetailActivity;
import com.pelmevex.app164890.entity.forum.OldPublishForumTask;
import com.pelmevex.app164890.entity.pai.PaiPublishTask;
import com.pelmevex.app164890.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app164890.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RImageView;

import imageloader.ImageLoader;

import java.util.List;

import listener.NoDoubleClickListener;
import upload.FileUploadTask;
import upload.ForumPublishTask;
import upload.UploadTask;

public class UploadingAdapter extends BaseQuickAdapter<UploadTask, BaseView> {
    private final PublishUploadingFragment fragment;

    /**
     * data is the fragment's uploadingTasks list, accepted as a raw List and passed straight to
     * BaseQuickAdapter.
     */
    public UploadingAdapter(PublishUploadingFragment fragment, int layoutResId, List data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(@NonNull BaseView holder, UploadTask item) {
        // Each type branch below sets these views itself. An item matching none of the three
        // classes leaves them as they are.
        TextView tvProgressTip = holder.getView(R.id.tv_progress_tip);
        TextView cancel = holder.getView(R.id.cancel);
        ImageView ivVideoBegin = holder.getView(R.id.iv_video_begin);
        ProgressBar progressBar = holder.getView(R.id.progress);
        RImageView ivPic = holder.getView(R.id.iv_pic);
        if (item instanceof OldPublishForumTask) {
            final OldPublishForumTask task = (OldPublishForumTask) item;
            // The listener is set on every bind, so a recycled row opens the task it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UploadFileDetailActivity.naveToActivity(mContext, task);
                }
            });
            final OldPublishForumPageData pageData = task.pageData;
            // Assumes mAddList has at least one entry, because get(0) on an empty list throws. The
            // thumbnail comes only from the first image of that first entry.
            if (pageData.mAddList.get(0).getImagePath().size() > 0) {
                if (pageData.mAddList.get(0).getImagePath().size() > 0) {
                    ImageLoader.INSTANCE.loadImage(ivPic, pageData.mAddList.get(0).getImagePath().get(0).getPath());
                    // Type 0 hides the play marker; any other type shows it.
                    if (pageData.mAddList.get(0).getImagePath().get(0).getType() == 0) {
                        ivVideoBegin.setVisibility(View.GONE);
                    } else {
                        ivVideoBegin.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The total counts images across all entries. For example, entries holding 2 and 1
            // images give 3.
            int totalFileCount = 0;
            for (NewAddImgTextEntity entity : pageData.mAddList) {
                totalFileCount += entity.getImagePath().size();
            }
            int finishCount = 0;
            for (NewAddImgTextEntity entity : pageData.mAddList) {
                List<FileEntity> fileEntities = entity.getImagePath();
                for (FileEntity fileEntity : fileEntities) {
                    // Only files whose upload state is 2 count as finished. With two of those
                    // three files in that state, the tip reads 2/3.
                    if (fileEntity.getUploadState() == 2) {
                        finishCount++;
                    }
                }
            }
            // Both values are scaled by 100 and truncated to int so fractional progress survives.
            // For example, total 3.0 and current 1.5 give max 300 and progress 150, a half-filled
            // bar.
            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            tvProgressTip.setText("正在上传中（" + finishCount + "/" + totalFileCount + ")");

            // The button is hidden once finished equals total, which includes a task with no files
            // (0/0). Visibility is set in both branches, so a recycled row never keeps an old
            // state.
            if (finishCount == totalFileCount) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new dialog is built on each tap, and its cancel button only dismisses
                        // it.
                        Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                        dialog.showInfo("确定取消", "确定", "取消");
                        dialog.getContentTextView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                        dialog.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.getOkButton().setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                // stop every file upload, then the task itself
                                List<FileUploadTask> fileUploadTasks = task.getFileUploadTasks();
                                for (FileUploadTask fileUploadTask : fileUploadTasks) {
                                    fileUploadTask.cancelUpload();
                                }
                                // The row is not removed here. It leaves the list when the
                                // fragment next rebuilds it from the task manager's state-1 tasks.
                                task.cancel();
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }

        }
        if (item instanceof ForumPublishTask) {
            final ForumPublishTask task = (ForumPublishTask) item;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UploadFileDetailActivity.naveToActivity(mContext, task);
                }
            });
            // This task keeps files in two lists. The thumbnail uses the first uploadFiles entry
            // and falls back to a fixed icon when only fujianFiles has entries. If both lists are
            // empty, ivPic is left unchanged.
            PublishForumPageData pageData = task.pageData;
            if (pageData.uploadFiles.size() > 0) {
                ImageLoader.INSTANCE.loadImage(ivPic, pageData.uploadFiles.get(0).getPath());
                if (pageData.uploadFiles.get(0).getType() == 0) {
                    ivVideoBegin.setVisibility(View.GONE);
                } else {
                    ivVideoBegin.setVisibility(View.VISIBLE);
                }
            } else if (pageData.fujianFiles.size() > 0) {
                ImageLoader.INSTANCE.loadImageResource(ivPic, R.mipmap.fujian_icon);
            }
            // Finished files from both lists are summed and compared with their combined size. For
            // example, 2 uploadFiles plus 1 fujianFiles, two of them in state 2, show 2/3.
            int finishCount = 0;
            for (FileEntity fileEntity : pageData.uploadFiles) {
                if (fileEntity.getUploadState() == 2) {
                    finishCount++;
                }
            }
            for (FileEntity fileEntity : pageData.fujianFiles) {
                if (fileEntity.getUploadState() == 2) {
                    finishCount++;
                }
            }
            int totoalFileCount = pageData.uploadFiles.size() + pageData.fujianFiles.size();
            // The bar uses the task's current and total progress, independent of the file counts
            // shown in the tip.
            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            tvProgressTip.setText("正在上传中（" + finishCount + "/" + totoalFileCount + ")");
            // With both lists empty, 0 equals 0 and cancel is hidden.
            if (finishCount == totoalFileCount) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                        dialog.showInfo("确定取消", "确定", "取消");
                        dialog.getContentTextView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                        dialog.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.getOkButton().setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                // As in the other branches, each file upload is cancelled before
                                // the task, using the list returned when OK is tapped.
                                List<FileUploadTask> fileUploadTasks = task.getFileUploadTasks();
                                for (FileUploadTask fileUploadTask : fileUploadTasks) {
                                    fileUploadTask.cancelUpload();
                                }
                                task.cancel();
                                dialog.dismiss();
                            }
                        });
                    }
                });

            }
        }
        // PaiPublishTask keeps all its files in one fileEntityList on uploadData, so the
        // thumbnail, count and total all come from that list alone.
        if (item instanceof PaiPublishTask) {
            final PaiPublishTask task = (PaiPublishTask) item;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UploadFileDetailActivity.naveToActivity(mContext, task);
                }
            });
            PaiPublishPageData uploadData = task.uploadData;
            if (uploadData.fileEntityList.size() > 0) {
                ImageLoader.INSTANCE.loadImage(ivPic, uploadData.fileEntityList.get(0).getPath());
                if (uploadData.fileEntityList.get(0).getType() == 0) {
                    ivVideoBegin.setVisibility(View.GONE);
                } else {
                    ivVideoBegin.setVisibility(View.VISIBLE);
                }
            }
            int finishCount = 0;
            for (FileEntity fileEntity : uploadData.fileEntityList) {
                if (fileEntity.getUploadState() == 2) {
                    finishCount++;
                }
            }
            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            tvProgressTip.setText("正在上传中（" + finishCount + "/" + uploadData.fileEntityList.size() + ")");
            // The total is the list size itself, so an empty list shows 0/0 and hides cancel.
            if (finishCount == uploadData.fileEntityList.size()) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                        dialog.showInfo("确定取消", "确定", "取消");
                        dialog.getContentTextView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                        dialog.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.getOkButton().setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                // The file list is fetched when OK is tapped, not when the row was
                                // bound, so it reflects the task at that moment.
                                List<FileUploadTask> fileUploadTasks = task.getFileUploadTasks();
                                for (FileUploadTask fileUploadTask : fileUploadTasks) {
                                    fileUploadTask.cancelUpload();
                                }
                                task.cancel();
                                dialog.dismiss();
                            }
                        });
                    }
                });

            }
        }
    }
}
