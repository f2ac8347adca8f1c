/*
 * Builds its content in setData: one padded row per step, marked selected from the step's flag. A
 * tap marks only that step as selected in the caller's list, passes it to the callback and closes
 * the dialog. Calling setData again replaces the whole content view.
 */
package com.pelmevex.app164890.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.forum.newforum.RewardStepBean;

import java.util.List;

import callback.AddressResultCallback;

/**
 * Lists the reward steps; the tapped one becomes the selected step and goes to the callback.
 */
public class RewardDialog extends Dialog {

    public RewardDialog(Context context) {
        super(context);
    }

    public void setData(List<RewardStepBean> steps, AddressResultCallback<RewardStepBean> callback) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (RewardStepBean step : steps) {
            TextView row = new TextView(getContext());
            row.setPadding(40, 30, 40, 30);
            row.setText(step.title);
            row.setSelected(step.isSelect);
            row.setOnClickListener(v -> {
                for (RewardStepBean other : steps) {
                    // The flags are changed on the caller's beans, so the next setData with the
                    // same list shows the new choice.
                    other.isSelect = other == step;
                }
                callback.getData(step);
                dismiss();
            });
            list.addView(row);
        }
        setContentView(list);
    }
}
