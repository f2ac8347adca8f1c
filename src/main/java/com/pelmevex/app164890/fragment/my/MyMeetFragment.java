/*
 * Shows one meet list in a RecyclerView built in code, and reloads it from DatingApi.getMeetList
 * with the stored type and sort, always asking for page 1. A load starts when the view is created,
 * when the adapter posts any message to the handler it was given, when a RefreshEvent carries this
 * list's type, and when setSort is called after the view exists. Swiping a user row left hands
 * that row's user id and position to the adapter's deleteItem. The bus registration lasts from
 * onCreateView to onDestroyView.
 */
package com.pelmevex.app164890.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.entity.MeetRecordListUserEntity;
import com.pelmevex.app164890.fragment.adapter.MyMeetFragmentAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import api.DatingApi;
import callback.ApiCallback;
import event.RefreshEvent;
import network.ApiManager;
import retrofit2.Call;

/**
 * One meet list (args type: 2 mutual, 1 my likes, 0 likes me, 3 special remind) in the given sort;
 * a row swiped away is deleted.
 */
public class MyMeetFragment extends Fragment {

    /**
     * Receives this page's sort each time setUserVisibleHint reports the page visible.
     */
    public interface OnMeetChangeListener {
        void onMeetChange(int mode);
    }

    /**
     * Set only through newInstance and not kept in the arguments, so a fragment the system
     * rebuilds from its arguments has no listener.
     */
    private OnMeetChangeListener listener;
    private MyMeetFragmentAdapter adapter;
    private int type;
    /**
     * Starts at 0 and is not read from the arguments; only setSort changes it.
     */
    private int sort;

    public static MyMeetFragment newInstance(Bundle args, OnMeetChangeListener listener) {
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        // Any message the adapter sends to this main-thread handler reloads the list, whatever its
        // what value.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            load();
            return true;
        });
        adapter = new MyMeetFragmentAdapter(getContext(), handler, type);
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public int getSwipeDirs(RecyclerView rv, RecyclerView.ViewHolder holder) {
                // Only user rows can be swiped; any other holder kind gets 0 swipe directions.
                return holder instanceof MyMeetFragmentAdapter.MeetItemViewHolder ? super.getSwipeDirs(rv, holder) : 0;
            }

            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // Drag reordering is off, so only swipes are handled.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                // The row's user id arrives as a string and is parsed here; a non-numeric id
                // throws NumberFormatException.
                int position = holder.getAdapterPosition();
                adapter.deleteItem(Integer.parseInt(adapter.items.get(position).getData().getUser_id()), position);
            }
        }).attachToRecyclerView(list);
        // Registered before the first load so a matching RefreshEvent reloads the list while the
        // view is alive.
        MyApplication.getBus().register(this);
        load();
        return list;
    }

    @Override
    public void onDestroyView() {
        MyApplication.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // listener is null when the fragment was not made through newInstance.
        if (isVisibleToUser && listener != null) {
            listener.onMeetChange(sort);
        }
    }

    public void onEvent(RefreshEvent event) {
        // Events for other list types are ignored.
        if (event.getType() == type) {
            load();
        }
    }

    public void setSort(int sort) {
        this.sort = sort;
        // Before onCreateView the adapter is null, so an early setSort only stores the value and
        // the first load uses it.
        if (adapter != null) {
            load();
        }
    }

    private void load() {
        // The footer is in state 1103 while the request is out; success moves it to 1105, and a
        // server or network failure moves it to 1106.
        adapter.setFooterState(1103);
        ApiManager.getInstance().create(DatingApi.class).getMeetList(type, sort, 1).enqueue(new ApiCallback<BaseEntity<MeetRecordListUserEntity.Page>>() {
            @Override
            public void onSuc(BaseEntity<MeetRecordListUserEntity.Page> entity) {
                // The adapter gets page 1's list together with login_vip.
                adapter.setData(entity.getData().list, entity.getData().login_vip);
                adapter.setFooterState(1105);
            }

            @Override
            public void onOtherRet(BaseEntity<MeetRecordListUserEntity.Page> entity, int ret) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onFail(Call<BaseEntity<MeetRecordListUserEntity.Page>> call, Throwable t, int httpCode) {
                adapter.setFooterState(1106);
            }
        });
    }
}
