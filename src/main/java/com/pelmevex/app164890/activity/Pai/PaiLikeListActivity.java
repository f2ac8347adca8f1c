/*
 * Shows the list of users who liked a post, from either the Pai API or the forum API depending on
 * an Intent extra. init reads the extras, sets up the pull-refresh list with a delegate adapter
 * and requests the first page. After that, the list's refresh and load-more callback drives
 * loadData with the page number it supplies. Both requests use one callback factory, which hands
 * each result or error code back to the list view. The activity registers on the application event
 * bus in init and unregisters in onDestroy.
 */
package com.pelmevex.app164890.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.QfPullRefreshRecycleView;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

import callback.ApiCallback;

import api.ForumApi;
import api.PaiActiveApi;

import event.EventMessage;

import retrofit2.Call;

import network.ApiManager;

import androidx.annotation.NonNull;

/**
 * @desc 派广场点赞列表和论坛点赞列表
 */
public class PaiLikeListActivity extends BaseActivity implements QfPullRefreshRecycleView.RefreshListener {

    public static final String LIST_TYPE = "list_type"; //列表类型 1-派，2-论坛
    public static final int TYPE_PAI = 1;
    public static final int TYPE_FORUM = 2;
    /**
     * Post id taken from the "side_id" extra and sent with every request; for forum lists it must
     * parse as an int.
     */
    public String sideId;
    public int listType;//列表类型 1-派，2-论坛
    /**
     * Starts true and is cleared on the first successful response, so hideLoadingIfEnabled only
     * acts before any data has arrived.
     */
    public boolean showLoading = true;
    public static final int FootView_GET_DATA_AGAIN = 1204;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;//返回
    @BindView(R.id.recyclerView_participate_list)
    QfPullRefreshRecycleView recyclerView;//recycleView


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle arg0) {
        setContentView(R.layout.activity_praise_list);
        ButterKnife.bind(this);
        setSlideBack();
        MyApplication.getBus().register(this);
        // Only the value 2 selects the forum list; a missing extra (default 1) or any other value,
        // such as 3, falls back to TYPE_PAI.
        if (getIntent().getIntExtra(LIST_TYPE, 1) == 2)
            listType = TYPE_FORUM;
        else
            listType = TYPE_PAI;
        sideId = getIntent().getStringExtra("side_id");
        initView();
        // The first page number is read from the list view, which also tracks the paging from then
        // on.
        loadData(recyclerView.getmPage());
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void initView() {
        recyclerView.setRefreshListener(this);
        recyclerView.setLoadingView(mLoadingView);
        //去掉刷新点赞页面的闪动
        if (recyclerView.getRecycleView().getItemAnimator() != null)
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        // The override adds no extra items, so rows come only from the module data the list view
        // passes to this adapter.
        recyclerView.setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {

            @Override
            public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
            }

        });
        initListener();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 加载点赞列表数据
     */
    private void loadData(int page) {
        // Pai requests take the page first and the id as a string, while forum requests take the
        // id as an int followed by the page.
        if (listType == TYPE_PAI) {
            ApiManager.getInstance().create(PaiActiveApi.class).getPaiLikeList(page, sideId)
                    .enqueue(createDataCallback());
        } else {
            // Only the forum branch calls this, and it has an effect only until the first success
            // clears showLoading.
            hideLoadingIfEnabled();
            // A null or non-numeric sideId makes parseInt throw NumberFormatException before any
            // request is sent.
            ApiManager.getInstance().create(ForumApi.class).getForumLikeList(Integer.parseInt(sideId), page)
                    .enqueue(createDataCallback());
        }
    }

    @NonNull
    public final ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>> createDataCallback() {
        return new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int errCode) {
                // The list view gets the error code so it can show its failure state for the page
                // that failed.
                recyclerView.onFailure(errCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> old, int position) {
                recyclerView.onFailure(position);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                // The loading view is dismissed and the flag is cleared before handing the data to
                // the list, so later page loads skip the forum loading view.
                mLoadingView.dismissLoadingView();
                showLoading = false;
                recyclerView.onSuccess(result);
            }

        };
    }

    public final void hideLoadingIfEnabled() {
        if (showLoading) {
            mLoadingView.showLoading(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(EventMessage messageEvent) {
        if (messageEvent.isValid()) {
            messageEvent.getFrom();
            messageEvent.getData();
        }
    }

    /**
     * Called by the list view for both pull-to-refresh and load-more, with the page number to
     * fetch.
     */
    @Override
    public void refrishOrLoadMore(int page) {
        loadData(page);
    }
}
