/*
 * Shows a paged, searchable list of ZhiBu entries fetched through ZhiBuService, and colours its
 * header from the "tribe" skin module. initView builds the adapter, wires the search bar and back
 * button, and sends the first request. Later loads come from paging, typing or cancel, and each
 * one resets or advances the list's page before calling requestList. requestList reads the keyword
 * and page from shared state, and each request bumps requestSeq so that onSuc drops a reply from
 * an older request. The fromMainActivity argument set by newInstance decides whether the back
 * button is shown.
 */
package com.pelmevex.app164890.fragment.circle;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.entity.ZhiBuEntity;
import com.pelmevex.app164890.entity.ZhiBuResponseEntity;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.util.AvatarLoadUtil;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

import service.ZhiBuService;

import callback.ApiCallback;

import retrofit2.Call;

import network.ApiManager;

public class ZhiBuListFragment extends BaseHomeFragment {

    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.recyclerView)
    PullRefreshRecycleView recyclerView;
    @BindView(R.id.rl_search_bar)
    RelativeLayout rlSearchBar;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.rl_real_search)
    RelativeLayout rlRealSearch;
    @BindView(R.id.edit_contacts_name)
    EditText editContactsName;
    /**
     * Filter text sent with every request; cancel sets it back to empty before reloading.
     */
    public String searchKeyword = "";
    /**
     * Counts the requests sent so far; onSuc accepts a reply only when its captured number still
     * equals this field.
     */
    private int requestSeq;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    public static void refreshList(ZhiBuListFragment dz) {
        dz.requestList();
    }

    /**
     * Turns a fastjson JSONObject into tClass by writing it back to JSON text and parsing that
     * text. If object is not a JSONObject, the cast fails and null is returned. The cast to T is
     * unchecked, so only the JSONObject cast can raise the caught exception.
     */
    public static <T> T parseJsonObject(Object object, Class tClass) {
        T mode = null;
        try {
            mode = (T) JSON.parseObject(((JSONObject) object).toJSONString(), tClass);
        } catch (ClassCastException cce) {
            mode = null;
        }
        return mode;
    }

    @Override
    public void onResumeVisible() {

    }

    @Override
    public void onModuleReady(Module module) {
        // Falls back to the "tribe" module from the config provider when none is passed; if
        // neither exists, the header keeps its current look.
        if (module == null) {
            module = ConfigProvider.getInstance(getActivity()).getModuleByType("tribe");
        }
        if (module == null) {
            return;
        }
        mainTabBar.setConfig(module);

        // Blank entries are dropped before parsing. For example, {"#FF0000", "", "#0000FF"} yields
        // two colours and so a left-to-right gradient. A malformed string makes Color.parseColor
        // throw.
        String[] colors = module.getBar_color();
        List<String> colorList = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            if (!TextUtils.isEmpty(colors[i])) {
                colorList.add(colors[i]);
            }
        }
        int len = colorList.size();
        int[] iColors = new int[len];
        for (int i = 0; i < colorList.size(); i++) {
            iColors[i] = Color.parseColor(colorList.get(i));
        }
        if (len > 1) {
            //代表是渐变
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, iColors);
            mainTabBar.setBackground(gd);
            rootView.setBackground(gd);
        } else if (len == 1) {
            //纯色
            ColorDrawable drawable = new ColorDrawable(iColors[0]);
            mainTabBar.setBackground(drawable);
            rootView.setBackground(drawable);
        } else {
            //默认色
            ColorDrawable drawable = new ColorDrawable(ConfigHelper.getColorMainInt(context));
            mainTabBar.setBackground(drawable);
            rootView.setBackground(drawable);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_list;
    }

    @Override
    public void initView() {
        // Page size 30 matches the limit that requestList sends.
        recyclerView.setmPageSize(30);
        // The loading view stays up until a reply arrives; the fail, other-result and success
        // callbacks each dismiss it.
        mLoadingView.showLoading(false);
        recyclerView.initAdapter(new BaseQuickAdapter<ZhiBuEntity, BaseView>(R.layout.item_zhibu) {
            @Override
            public void convert(@NonNull BaseView holder, ZhiBuEntity entity) {
                AvatarLoadUtil.INSTANCE.load((ImageView) holder.getView(R.id.image),entity.cover);
                holder.setText(R.id.tv_name, entity.name);
                holder.itemView.setOnClickListener(v->{
                    ChannelJumpUtils.jump(ZhiBuListFragment.this.context,entity.direct,false);
                });
            }
        }, (page, limit) -> onPageLoad(page, limit));
        // Tapping the placeholder bar swaps it for the real input; no request is sent until the
        // text changes.
        rlSearchBar.setOnClickListener(v -> {
            rlSearchBar.setVisibility(View.GONE);
            rlRealSearch.setVisibility(View.VISIBLE);
        });
        // Restores the placeholder bar and reloads with no keyword after resetting the page.
        cancel.setOnClickListener(v -> {
            searchKeyword = "";//空置并刷新
            rlSearchBar.setVisibility(View.VISIBLE);
            rlRealSearch.setVisibility(View.GONE);
            recyclerView.resetPage();
            refreshList(ZhiBuListFragment.this);
        });
        editContactsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit, deletions included, resets the page and sends a new request, so fast
            // typing can send several requests in a row.
            @Override
            public void afterTextChanged(Editable s) {
                searchKeyword = s.toString();
                recyclerView.resetPage();
                refreshList(ZhiBuListFragment.this);
            }
        });
        requestList();
        // Requires arguments built by newInstance: a missing bundle makes this line throw, and a
        // missing key makes the unboxing cast below throw.
        Object isFromMainActivity = getArguments().get("fromMainActivity");
        boolean fromMainActivity = (boolean) isFromMainActivity;
        if(fromMainActivity){
            rl_back.setVisibility(View.GONE);
        }else {
            rl_back.setVisibility(View.VISIBLE);
        }
        rl_back.setOnClickListener(v -> {
            // Checked again so that a tap never finishes the host when the fragment sits in the
            // main activity.
            if(!((boolean) isFromMainActivity)){
                getActivity().finish();
            }
        });
    }

    /**
     * Called when the list wants another page. The page and limit given here are not passed on;
     * requestList reads the page from recyclerView and asks for 30.
     */
    public final void onPageLoad(int page, int limit) {
        requestList();
    }

    public final void requestList() {
        // The number is captured before sending, so the callback can compare it with the field
        // when the reply comes back.
        final int seq = ++requestSeq;
        ApiManager.getInstance().create(ZhiBuService.class)
                .getZhiBuList(searchKeyword, recyclerView.getmPage(), 30)
                .enqueue(new ApiCallback<BaseEntity<ZhiBuResponseEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ZhiBuResponseEntity>> call, Throwable t, int err_code) {
                        ZhiBuListFragment.this.mLoadingView.dismissLoadingView();
                        // A failure on page 1 means no rows are shown yet, so the full-screen
                        // failure view is used. On later pages, load-more is only marked as
                        // failed.
                        if (recyclerView.getmPage() == 1) {
                            ZhiBuListFragment.this.mLoadingView.showFailed(0);
                        } else {
                            recyclerView.loadMoreFailed();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ZhiBuResponseEntity> ret, int err_code) {
                        // Non-success results only hide the loading view; no rows are added and no
                        // error is shown.
                        ZhiBuListFragment.this.mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onSuc(BaseEntity<ZhiBuResponseEntity> entity) {
                        // Dismissed before the staleness check, so the spinner hides on any
                        // success reply.
                        ZhiBuListFragment.this.mLoadingView.dismissLoadingView();
                        // Example: typing "a" then "b" sends requests 1 and 2. When reply 1
                        // arrives, requestSeq is already 2, so it is dropped and only reply 2 adds
                        // rows.
                        if (seq != requestSeq) {
                            return;
                        }
                        // A missing or empty page adds nothing to the list.
                        if (entity.getData() == null || entity.getData().list.size() <= 0) {
                            return;
                        }
                        recyclerView.addData(entity.getData().list);
                    }
                });
    }

    @Override
    public void onFirstHidden() {

    }

    @Override
    public void onLazyLoad() {
        LogUtil.d("dangzhibu=================onFirstUserVisible");
    }

    @Override
    public void onPauseVisible() {

    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    /**
     * Stores the flag under the key that initView reads; pass true when the main activity hosts
     * the fragment, which hides the back button.
     */
    public static ZhiBuListFragment newInstance(boolean isMainActivityFrom) {
        ZhiBuListFragment dangZhiBuListFragment = new ZhiBuListFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromMainActivity", isMainActivityFrom);
        dangZhiBuListFragment.setArguments(args);
        return dangZhiBuListFragment;
    }

    public void onEventMainThread(LoginEvent event) {

    }
}
