/*
 * Shows one list of threads for a forum plate. onCreateView inflates a RecyclerView, attaches a
 * ThreadAdapter and calls loadThreads, which asks ForumApi for page 1 of the plate data using fid,
 * typeid, tabid and sortid from the arguments. The arguments Bundle doubles as the fragment's
 * state: bus events overwrite typeid or sortid in it and then call loadThreads again. Each
 * successful reply replaces the threads list that the adapter reads. The fragment is registered on
 * the application bus from onCreateView to onDestroyView, so events reach it only while its view
 * exists.
 */
package com.pelmevex.app164890.fragment.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.util.AppNavigator;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app164890.MyApplication;

import event.ForumRefreshEvent;
import event.ForumSortSelectEvent;
import event.TypeSelectEvent;
import network.ApiManager;
import api.ForumApi;
import callback.ApiCallback;
import retrofit2.Call;

/**
 * One thread tab of a forum plate: the threads ForumApi returns for the plate, tab, type and sort.
 */
public class ForumPlateThreadFragment extends Fragment {

    /**
     * Filled only by a successful loadThreads and read by ThreadAdapter; each entry is the data
     * object of one feed item.
     */
    public final List<JSONObject> threads = new ArrayList<>();

    /**
     * Null until onCreateView runs.
     */
    public RecyclerView recyclerView;

    public static ForumPlateThreadFragment newInstance(String fid, int typeId, int tabId, int sortId) {
        ForumPlateThreadFragment fragment = new ForumPlateThreadFragment();
        Bundle args = new Bundle();
        args.putString("fid", fid);
        args.putInt("typeid", typeId);
        args.putInt("tabid", tabId);
        args.putInt("sortid", sortId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_forum_plate_threads, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ThreadAdapter());
        loadThreads();
        // Registered after the first load has started and paired with unregister in onDestroyView,
        // so a recreated view registers again.
        MyApplication.getBus().register(this);
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        MyApplication.getBus().unregister(this);
        super.onDestroyView();
    }

    /** A type picked in the plate's type popup reloads every tab with it. */
    public void onEvent(TypeSelectEvent event) {
        // Written into the arguments, so a later reload, or a fragment recreated from them, keeps
        // the picked type.
        requireArguments().putInt("typeid", event.b());
        loadThreads();
    }

    /** A sort picked in the filter popup reloads the tab it was picked for. */
    public void onEvent(ForumSortSelectEvent event) {
        // A Bundle without a page key reads as 0, so this matches only events for page 0 unless
        // the arguments carry a page.
        if (event.getPage() == requireArguments().getInt("page")) {
            requireArguments().putInt("sortid", event.getSortId());
            loadThreads();
        }
    }

    /**
     * Reloads with the type id that the refresh event carries, overwriting the stored typeid just
     * as a type pick does.
     */
    public void onEvent(ForumRefreshEvent event) {
        requireArguments().putInt("typeid", event.getTypeId());
        loadThreads();
    }

    public void scrollToTop() {
        // Guards against calls made before onCreateView has set the view.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    public final void loadThreads() {
        Bundle args = requireArguments();
        // Only page 1 is requested, so a tab shows a single page of threads.
        ApiManager.getInstance().create(ForumApi.class)
                .getForumPlateData(1, args.getInt("typeid"), args.getString("fid"), args.getInt("tabid"), args.getInt("sortid"), null)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        // Cleared first, so the reply replaces the list instead of adding to it; a
                        // reply with no data or no feed leaves the list empty.
                        threads.clear();
                        if (entity.getData() != null && entity.getData().getFeed() != null) {
                            for (ModuleItemEntity item : entity.getData().getFeed()) {
                                // Feed items whose data is not a JSONObject are skipped.
                                if (item.getData() instanceof JSONObject) {
                                    threads.add((JSONObject) item.getData());
                                }
                            }
                        }
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }

                    // Backend refusals and network failures leave the current list on screen
                    // unchanged.
                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    public class ThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forum_thread, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves; the
            // row's text views are looked up by id again on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The position indexes the same list whose size getItemCount reports.
            JSONObject thread = threads.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_thread_title)).setText(thread.getString("title"));
            ((TextView) holder.itemView.findViewById(R.id.tv_thread_author)).setText(thread.getString("user_name"));
            // A thread row opens the thread's post page.
            holder.itemView.setOnClickListener(v -> v.getContext().startActivity(
                    AppNavigator.createSystemPostIntent(thread.getString("tid"), "", "0")));
        }

        @Override
        public int getItemCount() {
            return threads.size();
        }
    }
}
