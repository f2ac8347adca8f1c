/*
 * Lists the show_range choices from ForumPublishDataManager's publish config as plain text rows
 * and colours the row whose type equals the current choice. Tapping a row makes its type the
 * choice and redraws all rows. onViewClicked closes the screen for any view, and only the complete
 * button first hands the choice to the static callback that navToActivity set.
 */
package com.pelmevex.app164890.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;

import java.util.List;

import butterknife.ButterKnife;
import callback.AddressResultCallback;

/**
 * Chooses who may see a post among the forum's show_range choices; complete returns the chosen
 * type to the editor.
 */
public class ChooseWatchLimitsActivity extends AppCompatActivity {

    TextView tvFinish;
    TextView tvTitle;
    TextView tvComplete;
    RelativeLayout rlTitleBar;
    RecyclerView recyclerView;

    private static AddressResultCallback<String> callback;
    /**
     * Starts as the intent extra. If that is null, no row is coloured red, because equals(null) is
     * false.
     */
    private String showRange;

    /**
     * The callback is static, so a later call replaces the one stored by an earlier call.
     */
    public static void navToActivity(Context context, String showRange, AddressResultCallback<String> resultCallback) {
        callback = resultCallback;
        context.startActivity(new Intent(context, ChooseWatchLimitsActivity.class).putExtra("showRange", showRange));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_watch_limits);
        ButterKnife.bind(this);
        showRange = getIntent().getStringExtra("showRange");
        final List<ShowRangeBean> ranges = ForumPublishDataManager.getInstance().publishInitConfig.show_range;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // Padding is given in raw pixels: 30 on each side.
                view.setPadding(30, 30, 30, 30);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final ShowRangeBean range = ranges.get(position);
                TextView view = (TextView) holder.itemView;
                view.setText(range.name);
                // Only the chosen row is red. For example, a showRange of "1" colours just the row
                // whose type is "1".
                view.setTextColor(range.type.equals(showRange) ? Color.RED : Color.BLACK);
                view.setOnClickListener(v -> {
                    showRange = range.type;
                    // Rebinding every row turns the previously red row back to black.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                // A missing show_range list shows no rows instead of failing.
                return ranges == null ? 0 : ranges.size();
            }
        });
    }

    /**
     * Only tv_complete reports a result. It reports the current choice even when it is unchanged
     * from the extra, and every other view just closes the screen.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_complete) {
            callback.getData(showRange);
        }
        finish();
    }
}
