/*
 * Shows a paged list of the user's rewards. getRewardDetail takes only the page number. onCreate
 * builds a title above a RecyclerView and loads page 1. A scroll listener bumps the page and loads
 * again when the list reaches its bottom and the footer is 1104. Both the scroll listener and the
 * adapter's Handler call load(), and load() sets the footer to 1103 before each request so the
 * scroll listener cannot fire twice.
 */
package com.pelmevex.app164890.activity.My.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app164890.fragment.adapter.MyRewardBalanceAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.WalletService;
import callback.ApiCallback;
import network.ApiManager;

/**
 * The rewards the user was given. Ten a page; the next page loads when the list is scrolled to its end.
 */
public class MyRewardDetailActivity extends AppCompatActivity {

    private MyRewardBalanceAdapter adapter;
    /**
     * The page number starts at 1 and is raised only by the scroll listener, just before load().
     * It is never reset.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("My Reward Detail");
        setTitle("My Reward Detail");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleView);
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Any message from the adapter runs load() for the current page. The callback returns
        // load()'s true, so the message counts as handled.
        adapter = new MyRewardBalanceAdapter(this, new Handler(Looper.getMainLooper(), msg -> load()), 0);
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The bottom of the list triggers the next page only while the footer is 1104,
                // which is left after a full page of 10. A short page or a request in flight
                // blocks it.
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
        // Moving the footer off 1104 before the request keeps scroll events from sending a second
        // request for the same page.
        adapter.setFooterState(1103);
        ApiManager.getInstance().create(WalletService.class).getRewardDetail(page)
                .enqueue(new ApiCallback<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity) {
                        // Page 1 replaces the list and later pages are appended to it.
                        if (page == 1) {
                            adapter.setData(entity.getData());
                        } else {
                            adapter.addData(entity.getData());
                        }
                        // Fewer than 10 records end paging with 1105. For example, 3 records stop
                        // loading, while 10 leave 1104 and allow one more request.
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
