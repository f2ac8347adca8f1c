/*
 * When constructed, fetches the filter settings from DatingApi. On success it fills a RecyclerView
 * through MeetFilterAdapter with the option groups and the stored place. Every pick in the adapter
 * goes straight to save, which sends one name-value pair to setFilter; nothing is kept locally.
 * The list stays empty until the request answers.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.wedgit.adapter.MeetFilterAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import api.DatingApi;
import callback.ApiCallback;
import network.ApiManager;

/**
 * The meet filter panel: the filter groups from the backend in MeetFilterAdapter. Each choice is
 * stored at once, and the dating column then lists only the people it matches.
 */
public class MeetFilterDialog extends Dialog {

    public final RecyclerView list;

    public MeetFilterDialog(Context context) {
        super(context);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        setContentView(list);
        ApiManager.getInstance().create(DatingApi.class).getFilter().enqueue(new ApiCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onSuc(BaseEntity<MakeFriendsData> entity) {
                // The stored habitation is passed as both place arguments of the adapter.
                String place = entity.getData().getList().getHabitation();
                MeetFilterAdapter adapter = new MeetFilterAdapter(context, place, place, new MeetFilterAdapter.FilterCallback() {
                    @Override
                    public void onLocationClicked(TextView tv) {
                        // A location tap sends an empty value together with the row's TextView,
                        // and the reply text is then written into that view.
                        save("habitation", "", tv);
                    }

                    @Override
                    public void onOptionPicked(MakeFriendsData.OptionsEntity bean) {
                        // Each option carries its own filter name and value, so a single call
                        // stores it.
                        save(bean.getName(), bean.getVal(), null);
                    }

                    @Override
                    public void onAddressPicked(String addr) {
                        save("habitation", addr, null);
                    }
                });
                list.setAdapter(adapter);
                adapter.setData(entity.getData().getList_options());
            }
        });
    }

    /** Stores one choice; an empty place stands for the user's own, which then shows in placeView. */
    private void save(String name, String val, TextView placeView) {
        ApiManager.getInstance().create(DatingApi.class).setFilter(name, val).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // Only the location tap passes a view; option and address picks ignore the reply.
                if (placeView != null) {
                    placeView.setText(entity.getData());
                }
            }
        });
    }
}
