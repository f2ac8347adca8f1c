/*
 * Shows a paged list of wallet asset records for the type passed in the intent. onCreate builds a
 * title above a RecyclerView and loads page 1. A scroll listener bumps the page and loads again
 * when the list reaches its bottom and the footer is 1104. Two sources share load(): the scroll
 * listener and the Handler given to the adapter. load() first sets the footer to 1103, which
 * blocks further scroll loads until a result sets the footer again.
 */
package com.pelmevex.app164890.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app164890.fragment.adapter.MyAssetBalanceAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.WalletService;
import callback.ApiCallback;
import network.ApiManager;

/**
 * Asset records of the wallet; the type picks which records and the gold name is the site's name
 * for its gold currency. Ten records a page; the next page loads when the list is scrolled to its end.
 */
public class MyAssetDetailActivity extends AppCompatActivity {

    /**
     * These extra keys are shared by navToActivity, which writes them, and the code that reads the
     * intent.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_GOLD_NAME = "gold_name";

    private MyAssetBalanceAdapter adapter;
    /**
     * The page number starts at 1 and is raised only by the scroll listener, just before load().
     * It is never reset.
     */
    private int page = 1;

    /**
     * Starts this screen with the type and gold name as extras. The context only needs to be able
     * to start an activity.
     */
    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_GOLD_NAME, goldName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Asset Detail");
        setTitle("Asset Detail");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleView);
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Any message from the adapter runs load() again for the current page. The callback
        // returns load()'s true, so the message counts as handled.
        adapter = new MyAssetBalanceAdapter(this, new Handler(Looper.getMainLooper(), msg -> load()));
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false only at the bottom. The 1104 check blocks any
                // load while a request is in flight or after a short last page. For example, 10
                // records leave 1104 and the next scroll to the end loads page 2; 7 records leave
                // 1105 and nothing more loads.
                if (!recyclerView.canScrollVertically(1) && adapter.footerState == 1104) {
                    page++;
                    load();
                }
            }
        });
        root.addView(rv);
        setContentView(root);
        load();
    }

    private boolean load() {
        // Setting the footer before sending the request moves it off 1104, so scroll events during
        // the request do not send another one.
        adapter.setFooterState(1103);
        // A missing type extra requests type 0.
        ApiManager.getInstance().create(WalletService.class).getAssetDetail(getIntent().getIntExtra(KEY_TYPE, 0), page)
                .enqueue(new ApiCallback<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> entity) {
                        // Page 1 replaces the list and later pages are appended. A retry through
                        // the Handler keeps the current page, so it follows the same rule.
                        if (page == 1) {
                            adapter.setData(entity.getData());
                        } else {
                            adapter.addData(entity.getData());
                        }
                        // Exactly 10 records leave 1104, so a total that is a multiple of 10 costs
                        // one extra request. For example, with 20 records page 3 returns 0 records
                        // and gives 1105.
                        adapter.setFooterState(entity.getData().size() < 10 ? 1105 : 1104);
                    }

                    /** Runs first on every outcome: the retry footer unless a page arrives. */
                    @Override
                    public void onAfter() {
                        adapter.setFooterState(1106);
                    }
                });
        // Always returns true, which is the value the Handler's callback passes on.
        return true;
    }
}
