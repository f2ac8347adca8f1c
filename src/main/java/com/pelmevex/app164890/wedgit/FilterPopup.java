package com.pelmevex.app164890.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app164890.MyApplication;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;

import java.util.ArrayList;
import java.util.List;

import event.ForumSortSelectEvent;

/**
 * The sort-order popup of a forum plate. Each tab page keeps its own chosen sort; choosing one
 * posts {@link ForumSortSelectEvent} for the current page. The short method names are the ones
 * its caller uses.
 */
public class FilterPopup extends PopupWindow {

    private final Activity activity;
    private final LinearLayout container;
    private final List<ForumPlateFilterEntity> options = new ArrayList<>();
    private final SparseIntArray sortByPage = new SparseIntArray();
    private int defaultSortId;
    private int page;

    public FilterPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        setContentView(container);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** Sets the sort options and the sort preselected on every page. */
    public void m(List<ForumPlateFilterEntity> filterList, int sortId) {
        options.clear();
        options.addAll(filterList);
        defaultSortId = sortId;
        sortByPage.clear();
        buildRows();
    }

    /** Switches to the given tab page, showing that page's chosen sort. */
    public void l(int page) {
        this.page = page;
        buildRows();
    }

    /** Shows the popup under the anchor. */
    public void n(View anchor) {
        showAsDropDown(anchor);
    }

    /** Closes the popup. */
    public void j() {
        dismiss();
    }

    private void buildRows() {
        container.removeAllViews();
        float density = activity.getResources().getDisplayMetrics().density;
        int selected = sortByPage.get(page, defaultSortId);
        for (final ForumPlateFilterEntity option : options) {
            TextView row = new TextView(activity);
            row.setText(option.getName());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setTextColor(option.getSortid() == selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortByPage.put(page, option.getSortid());
                    buildRows();
                    MyApplication.getBus().post(new ForumSortSelectEvent(page, option.getSortid()));
                    dismiss();
                }
            });
            container.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        }
    }
}
