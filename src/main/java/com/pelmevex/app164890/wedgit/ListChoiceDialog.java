/*
 * Single-choice list dialog whose items come from a string-array resource or a String array. Each
 * constructor stores the context before calling initList, which inflates dialog_custom_list with
 * that context and installs the item click handler. showWithSelection must be called to fill the
 * list, since the adapter is only created there. It also records the index that is later sent as
 * the event type. A tap posts an OptionSelectedEvent on the application bus and dismisses the
 * dialog.
 */
package com.pelmevex.app164890.wedgit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;

import event.OptionSelectedEvent;

// 自定义列表dialog
public class ListChoiceDialog extends Dialog {

    public ListView listView;
    public String[] items;
    /**
     * Set only by showWithSelection, and 0 until then.
     */
    public int selectedIndex; // 当前选中项索引
    public Context context;

    public ListChoiceDialog(Context context, int arrayResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        String[] strs = context.getResources().getStringArray(arrayResId);
        initList(strs);

    }

    public ListChoiceDialog(Context context, String[] items) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initList(items);
    }

    /**
     * items must be non-null, because its length picks the size. More than six entries give a
     * fixed 600x580 pixel box. Six or fewer get width 600 and a wrap-content height.
     */
    public final void initList(String[] items) {
        this.items = items;
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);

        LinearLayout.LayoutParams params;
        if (this.items.length > 6) {
            params = new LinearLayout.LayoutParams(600, 580);
        } else params = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        //居中对齐
        params.gravity = Gravity.CENTER_HORIZONTAL;

        setContentView(view, params);
        listView = view.findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The event carries the tapped text, the stored selectedIndex as its type and a
                // 1-based value. Tapping the third row gives value 3, whatever index was passed to
                // showWithSelection.
                String content = getItems(ListChoiceDialog.this)[position];
                OptionSelectedEvent listSelectEvent = new OptionSelectedEvent();
                listSelectEvent.setType(getSelectedIndex(ListChoiceDialog.this));
                listSelectEvent.setText(content);
                listSelectEvent.setValue(position + 1);
                MyApplication.getBus().post(listSelectEvent);
                dismiss();
            }
        });
    }

    public ListView getListView() {
        return listView;
    }

    public void showWithSelection(int index) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_content_detail, R.id.tv_content, items);
        listView.setAdapter(adapter);
        selectedIndex = index;
        show();
    }

    public static int getSelectedIndex(ListChoiceDialog listChoiceDialog) {
        return listChoiceDialog.selectedIndex;
    }

    public static String[] getItems(ListChoiceDialog listChoiceDialog) {
        return listChoiceDialog.items;
    }
}
