package com.pelmevex.app164890.fragment.pai;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app164890.fragment.pai.adapter.PaiFriendGoddessAdapter;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

import api.PaiFriendApi;
import callback.ApiCallback;
import network.ApiManager;
import retrofit2.Call;

/**
 * The make-friends tab: recommended people, 10 a page, in PaiFriendGoddessAdapter; its footer's
 * retry (what 1103) loads the page again.
 */
public class PaiFriendFragment extends BaseHomeFragment {

    public PaiFriendGoddessAdapter adapter;
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend;
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PaiFriendGoddessAdapter(getContext(), new ArrayList<>(), new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1103) {
                adapter.setFooterState(1103);
                load();
            }
            return true;
        }));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (adapter.footerState == 1104 && !rv.canScrollVertically(1)) {
                    adapter.setFooterState(1103);
                    load();
                }
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        load();
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onModuleReady(Module module) {
    }

    private void load() {
        ApiManager.getInstance().create(PaiFriendApi.class).getRecommend(page)
                .enqueue(new ApiCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity) {
                        List<PaiFriendRecommendEntity.PaiFriendRecommendData> list = entity.getData();
                        adapter.addData(list);
                        page++;
                        adapter.setFooterState(list != null && list.size() >= 10 ? 1104 : 1105);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable t, int code) {
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity, int ret) {
                        adapter.setFooterState(1106);
                    }
                });
    }
}
