/*
 * Pages recommended people from PaiFriendApi.getRecommend into a PaiFriendGoddessAdapter, and uses
 * the adapter's footer state as the paging flag. initData loads the first page. After that,
 * scrolling to the bottom while the footer is 1104, or a 1103 message from the adapter, sets the
 * footer to 1103 and requests the current page. page rises by one after each successful response,
 * and a greet message opens the login screen or the greeting picker for the user in msg.arg1.
 */
package com.pelmevex.app164890.fragment.pai;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app164890.fragment.pai.adapter.PaiFriendGoddessAdapter;
import com.pelmevex.app164890.util.AppNavigator;
import com.pelmevex.app164890.util.DatingHiUtil;
import com.pelmevex.app164890.wedgit.dialog.GreetDialog;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import api.PaiFriendApi;
import callback.ApiCallback;
import network.ApiManager;
import retrofit2.Call;

/**
 * The make-friends tab: recommended people, 10 a page, in PaiFriendGoddessAdapter; its footer's
 * retry (what 1103) loads the page again, a row's hello (what 0) greets the person.
 */
public class PaiFriendFragment extends BaseHomeFragment {

    public PaiFriendGoddessAdapter adapter;
    /**
     * The next page to request; a failure leaves it unchanged, so the next load asks for the same
     * page again.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend;
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter talks back through this main-thread handler; what values other than 1103 and
        // 0 are ignored.
        adapter = new PaiFriendGoddessAdapter(getContext(), new ArrayList<>(), new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1103) {
                adapter.setFooterState(1103);
                load();
            } else if (msg.what == 0) {
                // msg.arg1 carries the user id and msg.obj the row's data; the cast fails if obj
                // holds another type.
                greet(msg.arg1, (PaiFriendRecommendEntity.PaiFriendRecommendData) msg.obj);
            }
            return true;
        }));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Only a full page sets 1104. Switching to 1103 before loading keeps later
                // onScrolled calls from starting a second request for the same page.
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

    /**
     * Nothing is left for lazy loading, because initData already starts the first page.
     */
    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onModuleReady(Module module) {
    }

    /**
     * Hello on a row (what 0): logged out, the login opens; else the greetings to pick one from
     * (sending it passes DatingHiUtil.sayHi's charge gate).
     */
    private void greet(int uid, PaiFriendRecommendEntity.PaiFriendRecommendData user) {
        // A logged-out user gets the login screen and no greeting request is made.
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.openLoginInNewTask();
            return;
        }
        DatingHiUtil.INSTANCE.loadHiList(uid, (entity, code) -> {
            // Only code 0 is handled; any other code does nothing here.
            if (code == 0) {
                // A missing or empty greeting list shows the server's text in a toast instead of
                // the dialog.
                if (entity.getData() != null && entity.getData().size() > 0) {
                    new GreetDialog(getContext(), "PaiFriendFragment").showDialog(uid, entity.getData(), user.getAvatar(), user.getUser_name(), false);
                } else {
                    Toast.makeText(getContext(), "" + entity.getText(), Toast.LENGTH_SHORT).show();
                }
            }
            return null;
        });
    }

    private void load() {
        ApiManager.getInstance().create(PaiFriendApi.class).getRecommend(page)
                .enqueue(new ApiCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity) {
                        List<PaiFriendRecommendEntity.PaiFriendRecommendData> list = entity.getData();
                        adapter.addData(list);
                        // page advances even when the list is short or empty.
                        page++;
                        // Ten or more rows means another page may exist (1104), while fewer rows
                        // or a null list ends paging (1105). For example, 10 rows gives 1104 and 7
                        // rows gives 1105.
                        adapter.setFooterState(list != null && list.size() >= 10 ? 1104 : 1105);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable t, int code) {
                        // Network and server failures both put the footer in 1106 without changing
                        // page.
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity, int ret) {
                        adapter.setFooterState(1106);
                    }
                });
    }
}
