/*
 * Loads a column's data page by page from ForumService.getColumnData and splits it across two
 * RecyclerViews: the first page fills the vlayout head adapter and the two-column grid, later
 * pages only append to the grid. The grid's footer state decides whether more loading happens:
 * 1104 after a page of at least 10 feed items, 1105 after a shorter one, 1106 after a failure.
 * Scrolling to the bottom at 1104, or the adapter's load-more callback, sets 1103 and calls load
 * again; page advances only on success.
 */
package com.pelmevex.app164890.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app164890.fragment.adapter.JiaoyouFragmentTopAdapter;
import com.pelmevex.app164890.util.ClientInfo;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import callback.ApiCallback;
import network.ApiManager;
import prefs.PrefsStore;
import retrofit2.Call;
import service.ForumService;

/**
 * The channel's dating column: its head modules (the notice) in JiaoyouFragmentTopAdapter above a
 * two-column grid of dating cards (JiaoyouFragmentAdapter), paged from the column's data.
 */
public class TopJiaoYouFragment extends BaseColumnFragment {

    public JiaoyouFragmentTopAdapter topAdapter;
    public JiaoyouFragmentAdapter adapter;
    /**
     * Next page to request; starts at 1, and page 1 is the only one that also feeds topAdapter.
     */
    public int page = 1;

    /**
     * Stores the values under tab_id, channel_id, is_in_channel and channel_auth; none of these
     * keys is read in this class.
     */
    public static TopJiaoYouFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        TopJiaoYouFragment fragment = new TopJiaoYouFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_top_jiaoyou;
    }

    @Override
    public void initViews() {
        RecyclerView top = rootView.findViewById(R.id.rv_top_jiaoyou);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        top.setLayoutManager(layoutManager);
        topAdapter = new JiaoyouFragmentTopAdapter(context, top.getRecycledViewPool(), layoutManager);
        // The head list shows no footer of its own; paging state lives only on the grid's adapter.
        topAdapter.setShowFoot(false);
        top.setAdapter(topAdapter);
        RecyclerView grid = rootView.findViewById(R.id.rv_jiaoyou);
        grid.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new JiaoyouFragmentAdapter(context);
        // Sets 1103 before load so that the scroll listener below, which acts only at 1104, does
        // not start another request meanwhile.
        adapter.setLoadMoreListener(() -> {
            adapter.setFooterState(1103);
            load();
        });
        grid.setAdapter(adapter);
        grid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (adapter.getFooterState() == 1104 && !rv.canScrollVertically(1)) {
                    adapter.setFooterState(1103);
                    load();
                }
            }
        });
    }

    @Override
    public void initData() {
        load();
    }

    private void load() {
        // select_name is read from prefs on every call, so a change there takes effect on the next
        // page; when it is absent the default is an empty string.
        String selectName = PrefsStore.getInstance().getString("select_name", "");
        ApiManager.getInstance().create(ForumService.class).getColumnData(tabId, channelId, page, "0", selectName, ClientInfo.INSTANCE.getInfo())
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        if (page == 1) {
                            topAdapter.setData(entity.getData());
                            adapter.setData(entity.getData());
                        } else {
                            adapter.addData(entity.getData());
                        }
                        page++;
                        // Example: a page of 10 feed items sets 1104, so reaching the bottom loads
                        // the next page; 7 items set 1105 and the scroll listener stops loading.
                        adapter.setFooterState(entity.getData().getFeed().size() >= 10 ? 1104 : 1105);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        adapter.setFooterState(1106);
                    }
                });
    }

    @Override
    public String getPageName() {
        return "TopJiaoYouFragment";
    }

    @Override
    public FloatEntrance getDefaultFloatEntrance() {
        return null;
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onModuleReady(Module module) {
    }
}
