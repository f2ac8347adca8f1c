/*
 * Shows a list of option names in a dialog and, when one is tapped, posts an OptionSelectedEvent
 * to the application bus and closes. The constructor copies the names into an array and builds the
 * view. showWithSelection then sets the adapter, records the caller-supplied position and shows
 * the dialog, so it is what fills the list. The recorded position is passed back as the event's
 * type, separately from the tapped row's index.
 */
package com.pelmevex.app164890.wedgit;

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
import com.qianfanyun.base.entity.my.MakeFriendsData;

import event.OptionSelectedEvent;

import java.util.List;

/**
 * 列表选择对话框
 */

public class OptionsDialog extends Dialog {

    public String[] optionNames;
    public List<MakeFriendsData.OptionsEntity> options;
    public ListView listView;
    public Context context;
    public int selectedPosition;
    public OptionsDialog(Context context, List<MakeFriendsData.OptionsEntity> options) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.options = options;
        // Each name is stored at the same index as its entity, so a tapped row position maps
        // straight back into options.
        optionNames = new String[options.size()];
        for (int i = 0; i < options.size(); i++) {
            MakeFriendsData.OptionsEntity optionsEntity = options.get(i);
            optionNames[i] = optionsEntity.getName();
        }
        initView();
    }
    public ListView getListView() {
        return listView;
    }
    public final void initView() {
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);
        // Dialog content is a fixed 600 pixels wide, and its height wraps the list.
        LinearLayout.LayoutParams mConhentLp = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 默认最大6个高度 然后添加滚动
        if (options.size() > 6){
            mConhentLp = new LinearLayout.LayoutParams(600, 580);
        }
        mConhentLp.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(content, mConhentLp);
        listView = (ListView) content.findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MakeFriendsData.OptionsEntity optionsEntity =  options.get(position);
                OptionSelectedEvent event = new OptionSelectedEvent();
                // The type carries selectedPosition from showWithSelection, while position picks
                // the tapped entity.
                event.setType(selectedPosition);
                event.setText(optionsEntity.getName());
                event.setValue(Integer.valueOf(optionsEntity.getVal()));
                MyApplication.getBus().post(event);
                dismiss();
            }
        });
    }
    public void showWithSelection(int position) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_content_detail,
                R.id.tv_content, optionNames);
        // A new adapter is built on each call from the same optionNames array.
        listView.setAdapter(adapter);
        this.selectedPosition = position;
        show();
    }
}
