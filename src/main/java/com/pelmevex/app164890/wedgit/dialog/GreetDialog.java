/*
 * Each call to showDialog builds a vertical list headed by the person's name, with one row per
 * greeting. Tapping a row closes the dialog and sends that greeting's id to uid through
 * DatingHiUtil.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app164890.entity.pai.PaiHiEntity;
import com.pelmevex.app164890.util.DatingHiUtil;

import java.util.List;

/** Lists the greetings the user can send to someone; picking one sends it. */
public class GreetDialog extends Dialog {

    public final String from;

    public GreetDialog(Context context, String from) {
        super(context);
        this.from = from;
    }

    public void showDialog(final int uid, List<PaiHiEntity.PaiHiData> hiList, String avatar, String name, boolean isVip) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(name);
        list.addView(title);
        // An empty hiList leaves only the name row.
        for (final PaiHiEntity.PaiHiData hi : hiList) {
            TextView row = new TextView(getContext());
            // The padding is in raw pixels, 24 above and 24 below each row.
            row.setPadding(0, 24, 0, 24);
            row.setText(hi.getText());
            row.setOnClickListener(v -> {
                dismiss();
                DatingHiUtil.INSTANCE.sayHi(uid, hi.getId());
            });
            list.addView(row);
        }
        setContentView(list);
        show();
    }
}
