/*
 * Shows the drafts returned by DraftManager.getDraftsByType(0) in a pull-refresh list, wrapping
 * each stored draft in a NewDraftDelegateEntity before handing them to a NewDraftListAdapter.
 * onLazyLoad marks those drafts read, shows the loading view and does the first load.
 * onPauseVisible sets needReload, so the next onResumeVisible resets paging and rebuilds the list.
 * reloadDrafts runs the same rebuild on demand.
 */
package com.pelmevex.app164890.activity.My.fragment;

import butterknife.BindView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.MyDraftActivity;
import com.pelmevex.app164890.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app164890.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app164890.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

import draft.DraftManager;

public class WaitForPublishDraftFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    public NewDraftListAdapter draftAdapter;
    public List<NewDraftEntity> draftEntities;
    public List<NewDraftDelegateEntity> draftDelegates;

    /**
     * Rebuilds everything on each call: a new delegate list and a new adapter replace the old ones
     * instead of updating them. The empty message shows when there are no type 0 drafts, and the
     * list is still built and attached.
     */
    private void loadDraftList() {
        draftEntities = DraftManager.getDraftsByType(0);
        if(draftEntities.size() == 0) {
            mLoadingView.showEmpty(false, "取消发送或发送失败的内容可以被存为草稿");
        }else {
            mLoadingView.dismissLoadingView();
        }
        draftDelegates = new ArrayList<>();
        for (NewDraftEntity draftEntity : draftEntities) {
            NewDraftDelegateEntity draftDelegate = new NewDraftDelegateEntity(draftEntity);
            draftDelegates.add(draftDelegate);
        }
        draftAdapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), draftDelegates);
        // Checks the count so repeated reloads don't stack another 14dp bottom spacing decoration
        // on top of the first one.
        if (pullRecyclerView.getRecycleView().getItemDecorationCount() == 0) {
            pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtils.dp2px(getActivity(), 14f), true));
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(draftAdapter);
        pullRecyclerView.setmPageSize(999);
    }

    /**
     * Set on the first pause and never cleared in this class, so every later visible resume
     * reloads the list.
     */
    public boolean needReload = false;

    @Override
    public void onPauseVisible() {
        super.onPauseVisible();
        needReload = true;
    }

    @Override
    public void onResumeVisible() {
        // Without an earlier pause the list is left as it is; super.onResumeVisible is not called
        // here.
        if (needReload) {
            pullRecyclerView.resetPage();
            loadDraftList();
        }
    }

    public void reloadDrafts() {
        loadDraftList();
    }

    @Override
    public void onLazyLoad() {
        // Uses type 0, the same draft type that loadDraftList reads.
        DraftManager.markDraftsRead(0);
        mLoadingView.showLoading(false);
        loadDraftList();
    }

    @Override
    public void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_for_publish_draft;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.d("hiden" + hidden);
        super.onHiddenChanged(hidden);
    }
}
