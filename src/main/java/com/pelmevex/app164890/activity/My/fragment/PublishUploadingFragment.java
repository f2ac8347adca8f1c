/*
 * Shows the uploads that are in progress as a list and keeps that list current. init registers
 * with the app bus, fills uploadingTasks from the task manager's tasks whose state is 1, wires the
 * adapter, and starts a handler loop that rebuilds the list every 3 seconds. Every bus event
 * handler, the timer and a resume after a pause all go through reloadUploadingTasks. That method
 * clears and refills the same list instance the adapter holds, then notifies the view. onDestroy
 * undoes both the bus registration and the timer.
 */
package com.pelmevex.app164890.activity.My.fragment;

import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import event.UploadFailedEvent;
import event.UploadFinishedEvent;
import event.UploadProgressEvent;
import event.UploadTaskChangedEvent;
import upload.UploadTask;
import upload.UploadTaskManager;

public class PublishUploadingFragment extends BaseLazyFragment {
    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    /**
     * Shared with UploadingAdapter by reference and cleared and refilled in place, never replaced,
     * so the adapter always sees the current contents.
     */
    public List<UploadTask> uploadingTasks = new ArrayList<>();
    public boolean paused = false;
    public Handler handler;
    public Runnable refreshRunnable;

    @Override
    public void init() {
        MyApplication.getBus().register(this);
        mLoadingView.showLoading(false);
        setupUploadingTasks();
        // The handler is bound to the looper of the thread running init. The runnable reposts
        // itself after each run, so the refresh repeats until onDestroy removes it.
        handler = new Handler();
        // reload the list every 3 seconds
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                refreshUploadingList(PublishUploadingFragment.this);
                handler.postDelayed(this, 3000);

            }
        };
        handler.postDelayed(refreshRunnable, 3000);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        this.paused = true;
    }

    @Override
    public void onFragmentResume() {
        // Reloads only once onFragmentPause has run at least once. resetPage runs before the
        // refill so the list starts again from its first page.
        if (paused) {
            this.pullRecyclerView.resetPage();
            reloadUploadingTasks();
        }
    }


    private void setupUploadingTasks() {
        // Only tasks whose state is 1 are collected. If there are none, the empty view with its
        // hint text replaces the loading view.
        for (UploadTask uploadTask : UploadTaskManager.getInstance().allUploadTasks) {
            if (uploadTask.getTaskState() == 1) {
                this.uploadingTasks.add(uploadTask);
            }
        }
        if (this.uploadingTasks.size() == 0) {
            mLoadingView.showEmpty(false, "取消发送或发送失败的内容可以被存为草稿");
        } else {
            mLoadingView.dismissLoadingView();
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(new UploadingAdapter(this, R.layout.item_my_draft_uploading, uploadingTasks));
        pullRecyclerView.setmPageSize(999);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtils.dp2px(getActivity(), 14.0f), true));
    }

    private void reloadUploadingTasks() {
        // Clearing first keeps a task from being listed twice when reloads come from several
        // events and the timer.
        this.uploadingTasks.clear();
        for (UploadTask uploadTask : UploadTaskManager.getInstance().allUploadTasks) {
            if (uploadTask.getTaskState() == 1) {
                this.uploadingTasks.add(uploadTask);
            }
        }
        this.pullRecyclerView.notifyDataSetChanged();
        if (this.uploadingTasks.size() == 0) {
            mLoadingView.showEmpty(false, "取消发送或发送失败的内容可以被存为草稿");
        } else {
            mLoadingView.dismissLoadingView();
        }
    }

    /**
     * The timer runnable uses this static entry point to reach the private reload.
     */
    public static void refreshUploadingList(PublishUploadingFragment publishUploadingFragment) {
        publishUploadingFragment.reloadUploadingTasks();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_uploading;
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Both null checks cover onDestroy running before init has created the handler and
        // runnable.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * Each bus event, whatever its payload, triggers a full rebuild of the list rather than an
     * update of one row.
     */
    public void onEvent(FileEntity entity) {
        reloadUploadingTasks();
    }

    public void onEvent(UploadProgressEvent progressEvent) {
        reloadUploadingTasks();
    }

    public void onEvent(UploadTaskChangedEvent changedEvent) {
        reloadUploadingTasks();
    }

    public void onEvent(UploadFinishedEvent finishedEvent) {
        reloadUploadingTasks();
    }

    public void onEvent(UploadFailedEvent failedEvent) {
        reloadUploadingTasks();
    }

}
