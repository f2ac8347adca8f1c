/*
 * Shows a user's content list, chosen by the "uid" intent extra, in a RecyclerView driven by a
 * VirtualLayoutManager and PersonArticleAdapter. getData requests one page through CashApi using
 * the page and cursor fields. On page 1 the response replaces the list and fills the header avatar
 * and name; on later pages it is appended. Scrolling to the last item while idle loads the next
 * page, pull-to-refresh restarts at page 1, and failures go to showFail with a retry. The title
 * bar fades from transparent to white over the first 350 pixels of scroll and shows the user info
 * once past that.
 */
package com.pelmevex.app164890.activity.My;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.adapter.PersonArticleAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PayListEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.wangjing.utilslibrary.ColorUtils;

import imageloader.ImageOptions;
import imageloader.ImageLoader;

import callback.ApiCallback;

import api.CashApi;

import retrofit2.Call;

import network.ApiManager;

public class PersonArticleActivity extends BaseActivity {
    @BindView(R.id.back_article)
    ImageView backIv;
    @BindView(R.id.sw_article)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_article)
    RecyclerView rv;
    @BindView(R.id.rl_title_article)
    RelativeLayout rl_title;
    @BindView(R.id.titlelayout_article)
    RelativeLayout titlelayout;
    @BindView(R.id.ll_info_article)
    LinearLayout ll_info;
    @BindView(R.id.avatar_article)
    ImageView avatarIv;
    @BindView(R.id.username_article)
    TextView nameTv;

    public VirtualLayoutManager layoutManager;
    public PersonArticleAdapter adapter;
    /**
     * Gate for load-more. It becomes true only after a response reports module data, and it is
     * cleared before each next-page request so repeated idle scroll events do not fire duplicate
     * loads.
     */
    public boolean hasMore = false;
    /**
     * Page number sent with each request, starting at 1. Page 1 selects the replace-and-header
     * path in onSuc and the full-screen error in showFail.
     */
    public int page = 1;
    /**
     * Cursor taken from the latest response with data and sent back with the next request; refresh
     * resets it to 0.
     */
    public int cursor;
    public String uid = "";

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_article);
        setSlideBack();
        ButterKnife.bind(this);
        // All setup, including the first request, happens only when an intent is present.
        if (getIntent() != null) {
            mLoadingView.showLoading(false);
            uid = getIntent().getStringExtra("uid");
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
            layoutManager = new VirtualLayoutManager(this);
            adapter = new PersonArticleAdapter(this, rv.getRecycledViewPool(), layoutManager);
            rv.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);

            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public int lastVisiblePosition; //最后可见的Item的position

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // newState 0 is the idle scroll state. The load fires only when the last
                    // adapter item is visible and the previous response allowed more. For example,
                    // with 21 items and last visible position 20, it sets footer 1103, does page++
                    // and calls getData.
                    if (newState == 0 && lastVisiblePosition + 1 == adapter.getItemCount() && hasMore) {
                        hasMore = false;
                        adapter.setFooterState(1103);
                        page++;
                        getData();
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Maps scroll distance to the title bar. A distance of 0 or less gives
                    // transparent with the info hidden. Up to 350, it blends white by
                    // distance/350, so 175 gives a scale of 0.5. Beyond 350 it is solid white with
                    // the info shown.
                    if (getScollYDistance() <= 0) {
                        rl_title.setBackgroundColor(Color.TRANSPARENT);//根据滑动距离修改标题栏颜色透明度
                        ll_info.setVisibility(View.GONE);
                    } else if (getScollYDistance() > 0 && getScollYDistance() <= 350) {
                        float scale = (float) getScollYDistance() / 350;
                        rl_title.setBackgroundColor(ColorUtils.instance.blend(ContextCompat.getColor(mContext, R.color.white), scale));
                        ll_info.setVisibility(View.GONE);
                    } else {
                        rl_title.setBackgroundColor(Color.WHITE);
                        ll_info.setVisibility(View.VISIBLE);
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

            adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
                @Override
                public void onFooterClick(int currentState) {
                    // Only footer state 1106, the state that showFail sets, turns a footer tap
                    // into a retry of the same page.
                    if (currentState == 1106) {
                        getData();
                    }
                }
            });

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull-to-refresh restarts from page 1. Load-more waits for its response.
                    hasMore = false;
                    page = 1;
                    cursor = 0;
                    getData();
                }
            });

            getData();
        }
    }

    //滑动距离
    public int getScollYDistance() {
        // Estimates scroll distance as the first visible position times that item's height, minus
        // its top offset. This treats every earlier item as equal in height to the first visible
        // one. Position 2, height 300 and top -50 give 2*300 - (-50) = 650. When no view is found
        // for that position, it returns 0.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView != null) {
            int itemHeight = firstVisiableChildView.getHeight();
            return (position) * itemHeight - firstVisiableChildView.getTop();
        }
        return 0;
    }

    /**
     * Sends the current uid, page and cursor. The handlers read page when the response arrives to
     * choose first-page or later-page handling, so page must already be set before this call.
     */
    private void getData() {
        ApiManager.getInstance().create(CashApi.class)
                .requestList(uid, page, cursor)
                .enqueue(new ApiCallback<BaseEntity<PayListEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // Runs after either outcome and stops the pull-to-refresh spinner if it is
                        // showing.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<PayListEntity.DataEntity> baseEntity) {
                        // A null data object leaves the list untouched; on page 1 it shows the
                        // empty view instead.
                        if (baseEntity.getData() != null) {
                            cursor = baseEntity.getData().getCursor();
                            if (page == 1) {
                                adapter.setData(baseEntity.getData());
                                // getExt supplies the header user. Its icon is joined with "", so
                                // a null icon becomes the text "null" rather than a null argument.
                                PayListEntity.DataEntity.UserEntity userEntity = baseEntity.getData().getExt();
                                ImageLoader.INSTANCE.loadImage(avatarIv, userEntity.getIcon() + "",
                                        ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
                                nameTv.setText(userEntity.getUsername() + "的内容作品");
                            } else {
                                // Later pages append to the list only when they bring at least one
                                // feed item.
                                if (baseEntity.getData().getFeed() != null && baseEntity.getData().getFeed().size() > 0) {
                                    adapter.addData(baseEntity.getData());
                                }
                            }
                            mLoadingView.dismissLoadingView();
                        } else {
                            if (page == 1) {
                                mLoadingView.showEmpty(true);
                            }
                        }
                        // Footer and hasMore depend only on hasModuleData, not on whether items
                        // were added. With module data, the footer goes to 1104 and load-more is
                        // enabled again; otherwise it goes to 1105.
                        if (baseEntity.getData() != null && baseEntity.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            hasMore = false;
                            adapter.setFooterState(1105); //显示没有更多项了
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PayListEntity.DataEntity>> call, Throwable t, int code) {
                        // Network failures and non-success responses are handled the same way.
                        showFail(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PayListEntity.DataEntity> baseEntity, int code) {
                        showFail(code);
                    }
                });
    }

    //显示加载失败
    private void showFail(int code) {
        // Every failure sets footer state 1106. Only a first-page failure also shows the full-screen
        // error with retry.
        adapter.setFooterState(1106);
        if (page == 1) {
            mLoadingView.showFailed(true, code);
            // The retry handler calls getData again with page unchanged.
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        }
    }
}
