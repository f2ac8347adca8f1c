/*
 * Lazily loads one tab of a tribe's info-flow module list into a paging recycler. newInstance
 * stores the tab id and tribe id as arguments, and initView reads them back and attaches an
 * InfoFlowDelegateAdapter. onLazyLoad shows the loading view and calls loadData, which sends the
 * tribe id, tab id, the recycler's current page and the server cursor. The response goes to the
 * recycler and the next cursor is saved, so later page requests continue from it. refresh resets
 * both page and cursor before reloading.
 */
package com.pelmevex.app164890.fragment.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app164890.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

import service.TribeService;

import callback.ApiCallback;

import retrofit2.Call;

import network.ApiManager;

public class DangZhiBuChildFragment extends BaseLazyFragment {


    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    public int tabId = -1;
    public int tribeId = -1;
    // Paging cursor returned by the server; "0" requests from the start.
    public String cursors = "0";

    /**
     * The keys "tabid" and "tribe_id" must match the ones initView reads.
     */
    public static DangZhiBuChildFragment newInstance(int id, int systemId) {
        DangZhiBuChildFragment fragment = new DangZhiBuChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabid", id);
        bundle.putInt("tribe_id", systemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void refresh() {
        // The page is reset along with the cursor so the next request starts from the first page.
        recyclerView.resetPage();
        cursors = "0";
        loadData();
    }
    @Override
    public void onLazyLoad() {
        mLoadingView.showLoading(false);
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_child;
    }

    @Override
    public void initView() {
        // get() returns Object and the cast unboxes it, so both arguments must have been set
        // through newInstance.
        tabId = (int) getArguments().get("tabid");
        tribeId = (int) getArguments().get("tribe_id");

        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A zero change duration makes updated items redraw without a change animation.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }

        // Pull-to-refresh is disabled, so refresh() is the way to reload from the start; the
        // listener handles the recycler's further page requests.
        recyclerView.setLoadingView(mLoadingView).setEmptyText(mContext.getString(R.string.loading_empty)).setPullRefreshEnabled(false).setRefreshListener(this::onRetry).setAdapter(new InfoFlowDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()));
    }

    /**
     * The page argument is unused because loadData reads the page from the recycler itself.
     */
    private void onRetry(int page) {
        loadData();
    }

    private void loadData() {
        // Page and cursor are sent as strings, so page 1 goes as "1".
        ApiManager.getInstance().create(TribeService.class).getTribeTabData(tribeId, "" + tabId, "" + recyclerView.getmPage(), cursors).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int errCode) {
                recyclerView.onFailure(errCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> bean, int errCode) {
                recyclerView.onFailure(errCode);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> bean) {
                mLoadingView.dismissLoadingView();
                recyclerView.onSuccess(bean);
                if (bean.getData() != null) {
                    // When data is null the previous cursor is kept for the next request.
                    cursors = bean.getData().getCursors();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }
}
