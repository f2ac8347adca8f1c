/*
 * Draws one title module as a single list row. onCreateViewHolder builds the row in code as a
 * white vertical LinearLayout with a bold title TextView above a grey description TextView.
 * onBindViewHolder fills both from the entity given at construction. The fixed view type and the
 * item count of 1 mean each instance adds exactly one row of its own type.
 */
package com.pelmevex.app164890.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app164890.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * One title row of an info-flow list (e.g. "热门评论"), with the module's description under it when
 * it has one.
 */
public class InfoFlowTitleAdapter extends QfModuleAdapter<InfoFlowTitleModelEntity, RecyclerView.ViewHolder> {

    /**
     * Returned for every position, so all title rows share one view type and one holder shape.
     * PayContentVideoDetailAdapter also compares item types against this value to recognise title
     * items.
     */
    public static final int VIEW_TYPE = 999999;

    private final Context context;
    private final InfoFlowTitleModelEntity entity;

    public InfoFlowTitleAdapter(Context context, InfoFlowTitleModelEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowTitleModelEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper lays the single row out as one full-width line of the list.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Paddings are given in dp and scaled by the screen density. At density 3.0, 14 dp becomes
        // 42 px and 8 dp becomes 24 px; the cast truncates fractions.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding((int) (14 * density), (int) (12 * density), (int) (14 * density), (int) (8 * density));
        // A view added to a RecyclerView needs RecyclerView.LayoutParams. The row spans the full
        // width and wraps its two texts in height.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView desc = new TextView(context);
        desc.setTextColor(Color.GRAY);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The order matters: onBindViewHolder reads the title at child 0 and the description at
        // child 1.
        row.addView(title);
        row.addView(desc);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter's single view type only ever gets rows built by its
        // own onCreateViewHolder.
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(entity.getTitle());
        TextView desc = (TextView) row.getChildAt(1);
        desc.setText(entity.getDesc_content());
        // An empty or null description hides its view, so a title alone leaves no blank line under
        // it.
        desc.setVisibility(TextUtils.isEmpty(entity.getDesc_content()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the entity holds.
        return 1;
    }
}
