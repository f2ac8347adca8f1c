package com.pelmevex.app164890.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelmevex.app164890.MyApplication;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import event.TypeSelectEvent;

/**
 * The thread-type popup of a forum plate. It shows the list it was given (re-read each time it
 * opens, the selected entry highlighted); choosing an entry posts {@link TypeSelectEvent}. The
 * short method names are the ones its caller uses.
 */
public class TypePopup extends PopupWindow {

    private final Activity activity;
    private final LinearLayout container;
    private List<TypesBean> types = new ArrayList<>();

    public TypePopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        ScrollView scrollView = new ScrollView(activity);
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        scrollView.addView(container);
        setContentView(scrollView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** Sets the list of types; the same list instance is read again on every show. */
    public void b(List<TypesBean> types) {
        this.types = types;
    }

    /** Shows the popup under the anchor. */
    public void c(View anchor) {
        buildRows();
        showAsDropDown(anchor);
    }

    /** Closes the popup. */
    public void a() {
        dismiss();
    }

    private void buildRows() {
        container.removeAllViews();
        float density = activity.getResources().getDisplayMetrics().density;
        for (final TypesBean type : types) {
            TextView row = new TextView(activity);
            row.setText(type.getTypename());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setTextColor(type.isSelect() ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getBus().post(new TypeSelectEvent(type.getTypeid()));
                }
            });
            container.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        }
    }
}
