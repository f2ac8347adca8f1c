/*
 * Shows the reader's novel reading history as a three-column grid. After the layout is inflated
 * and its views are bound, the toolbar becomes the action bar with its title hidden, and the
 * RecyclerView gets a grid layout and an adapter. The records are then requested from the
 * NovelHelper singleton, and the callback result goes back onto the UI thread: it either switches
 * the loading view to its empty state or hands the list to the adapter. The close button just
 * finishes the activity.
 */
package com.pelmevex.app164890.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.adapter.NovelReadRecordAdapter;
import com.qianfanyun.base.base.BaseActivity;

import novel.NovelCallback;
import novel.NovelHelper;
import novel.NovelRecord;

import java.util.List;

public class NovelReadRecordActivity extends BaseActivity {
    @BindView(R.id.tool_bar_novel_record)
    Toolbar toolbar;
    @BindView(R.id.finish_novel_record)
    RelativeLayout rl_finish;
    @BindView(R.id.title_novel_record)
    TextView titleTv;
    @BindView(R.id.rv_novel_record)
    RecyclerView rv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel_readrecord);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout that call inflates; before it, every annotated field is null.
        ButterKnife.bind(this);
        setSlideBack();
        // 消除toolbar左侧的空白
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Three columns, so seven records fill two full rows and one cell of a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(gridLayoutManager);
        rv.setHasFixedSize(true);
        NovelReadRecordAdapter adapter = new NovelReadRecordAdapter(this);
        rv.setAdapter(adapter);
        NovelHelper.getInstance().getReadRecords(new NovelCallback<List<NovelRecord>>() {
            @Override
            public void onResult(List<NovelRecord> Listdata) {
                // The callback is not guaranteed to run on the main thread, and both branches
                // below touch views, so the work is posted back to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty result only shows the empty state; the adapter is left
                        // with no data, so the grid stays blank behind it.
                        if (Listdata == null || Listdata.size() == 0) {
                            mLoadingView.showEmpty(true);
                            return;
                        }
                        adapter.setData(Listdata);
                    }
                });
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void setAppTheme() {

    }
}
