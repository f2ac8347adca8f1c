/*
 * Shows a paged list of cash details for the cashType read from the launching intent, with a total
 * and a currency unit above it. init binds the views, builds the adapter and shows the loading
 * view, then requests page 1 and wires the listeners. Pull-to-refresh resets page to 1, and
 * scrolling to the last item while idle increments it; both paths go through requestCashDetails.
 * The callback replaces the list on page 1 and appends on later pages. It then sets the footer
 * through applyFooterState and sets isLoading, which stops further page requests once a page
 * returns fewer than 10 items.
 */
package com.pelmevex.app164890.activity.My.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.adapter.CashDetailAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;
import com.wangjing.utilslibrary.LogUtil;

import java.util.List;

import callback.ApiCallback;

import api.CashApi;

import retrofit2.Call;

import config.AppConfig;

import network.ApiManager;

public class CashDetailActivity extends BaseActivity {
    /**
     * Footer state codes passed to adapter.setFooterState; only Type_No_More and Type_Load_More
     * are used in this class.
     */
    public static final int Type_loading_Progress = 1;
    public static final int Type_No_More = 2;
    public static final int Type_Request_Failed = 3;
    public static final int Type_Load_More = 4;

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_unit)
    TextView tv_unit;

    public CashDetailAdapter adapter;
    /**
     * One-based page number sent to the API; refresh and the failed-view retry reset it to 1.
     */
    public int page = 1;
    public int cashType;
    public LinearLayoutManager layoutManager;
    /**
     * Also stays true after a short page, so load-more stays blocked until a page with at least 10
     * items comes back.
     */
    public boolean isLoading = false; //防止多次点击加载

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cash_detail);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        requestCashDetails();
        initListener();
    }

    @Override
    public void setAppTheme() {
    }

    private void initView() {
        adapter = new CashDetailAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        if (getIntent() != null) {
            // Defaults to 0 when the extra is missing; a cashType of 1 shows the RMB unit, and any
            // other value shows the app currency unit.
            cashType = getIntent().getIntExtra("cash_type", 0);
        }
        mLoadingView.showLoading();
    }


    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //刷新
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only page is reset here; isLoading is recomputed from the size of the page 1
                // response.
                page = 1;
                requestCashDetails();
            }
        });

        //加载更多
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //当前状态为停止滑动状态SCROLL_STATE_IDLE时
                    int count = lastVisiblePosition + 1;
                    // isLoading blocks a second request while one is in flight, and also after the
                    // final short page.
                    if (count == adapter.getItemCount() && !isLoading) {
                        isLoading = true;
                        page++;
                        requestCashDetails();
                        LogUtil.e("onScrollStateChanged==》", "到底啦");
                    }
                }


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cached on every scroll so the idle check can compare it with the adapter's item
                // count.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    private void requestCashDetails() {
        ApiManager.getInstance().create(CashApi.class).getCashDetail(cashType, page).enqueue(new ApiCallback<BaseEntity<GiftCashDetailEntity.DataEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<GiftCashDetailEntity.DataEntity> entity, int ret) {
                //暂无数据
                srf_refresh.setRefreshing(false);
                // Shows the empty view whatever the page is, and leaves isLoading as it was.
                mLoadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));
            }

            @Override
            public void onSuc(BaseEntity<GiftCashDetailEntity.DataEntity> entity) {
                srf_refresh.setRefreshing(false);
                try {
                    // A response whose ret is not 0, or which has no data, only stops the refresh
                    // spinner.
                    if (entity.getRet() == 0 && entity.getData() != null) {
                        mLoadingView.dismissLoadingView();
                        GiftCashDetailEntity.DataEntity data = entity.getData();
                        // Page 1 covers the first load, refresh and retry: it sets the total and
                        // unit and replaces the list, while later pages only append.
                        if (page == 1) {
                            //现金流总额
                            tv_total_num.setText(data.getTotal());
                            //货币单位
                            if (cashType == 1) {
                                tv_unit.setText(getResources().getString(R.string.rmb_unit));
                            } else {
                                tv_unit.setText(AppConfig.getInstance().getCurrencyUnit());
                            }
                            List<GiftCashDetailEntity.DataEntity.CashDetailData> list = data.getList();
                            if (null != list && list.size() > 0) {
                                adapter.setData(list);
                            } else {
                                // For an empty first page, size below becomes 0, so the footer is
                                // set to no-more and isLoading stays true.
                                mLoadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));
                            }
                        } else {
                            List<GiftCashDetailEntity.DataEntity.CashDetailData> list = data.getList();
                            if (null != list) {
                                adapter.addData(list);
                            }
                        }
                        // 加载结束处理
                        // 判断当前返回的数据小于十条。弹出没有数据提示，不显示正在加载。
                        int size = data.getList() == null ? 0 : data.getList().size();
                        applyFooterState(size);
                        if (size < 10) {
                            isLoading = true;
                        } else {
                            isLoading = false;
                        }

                    }
                } catch (Exception e) {
                    // Exceptions thrown while filling the views are printed and not rethrown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<GiftCashDetailEntity.DataEntity>> call, Throwable t, int code) {
                srf_refresh.setRefreshing(false);
                // A failure on any page shows the failed view, and its retry click restarts from
                // page 1.
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        requestCashDetails();
                    }
                });
            }
        });
    }


    /**
     * 刷新底部加载状态
     *
     * @param size
     */
    private void applyFooterState(int size) {
        // Uses the same threshold of 10 as the isLoading check; a negative size sets no footer
        // state, but the caller only passes 0 or more.
        if (size >= 10) {
            adapter.setFooterState(Type_Load_More);
        } else if (size >= 0 && size < 10) {
            adapter.setFooterState(Type_No_More);
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
