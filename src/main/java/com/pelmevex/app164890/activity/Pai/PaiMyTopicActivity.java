/*
 * Loads a user's topic modules in one request and shows them in a RecyclerView laid out by
 * VirtualLayoutManager. The adapter's footer starts in the loading state and moves to no-more on
 * success or to failed on either error path.
 */
package com.pelmevex.app164890.activity.Pai;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.fragment.pai.adapter.PaiTopicDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import callback.ApiCallback;
import network.ApiManager;
import retrofit2.Call;
import service.ForumService;

/**
 * A user's topics (extra uid): the topic modules the server sends, drawn by PaiTopicDelegateAdapter.
 */
public class PaiMyTopicActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.my_topic_title);
        RecyclerView recyclerView = new RecyclerView(this);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same recycled-view pool and layout manager that the RecyclerView
        // uses, so its item views are laid out and recycled through them.
        PaiTopicDelegateAdapter adapter = new PaiTopicDelegateAdapter(this, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        // This is set before the request is queued, so the footer shows loading while the call is
        // in flight.
        adapter.setFooterState(PaiTopicDelegateAdapter.FOOTER_LOADING);
        // A missing "uid" extra falls back to 0, and that value is still sent to the server.
        ApiManager.getInstance().create(ForumService.class).getMyTopics(getIntent().getIntExtra("uid", 0)).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                adapter.setData(data.getData());
                // Only one page is ever requested, so a success marks the list as complete.
                adapter.setFooterState(PaiTopicDelegateAdapter.FOOTER_NO_MORE);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // The server answered, but the callback did not treat the ret as success. No data
                // is shown.
                adapter.setFooterState(PaiTopicDelegateAdapter.FOOTER_FAILED);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                // This covers a request that failed outright. The throwable and httpCode are not
                // used here.
                adapter.setFooterState(PaiTopicDelegateAdapter.FOOTER_FAILED);
            }
        });
    }
}
