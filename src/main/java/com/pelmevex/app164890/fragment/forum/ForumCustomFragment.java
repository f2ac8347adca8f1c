/*
 * Builds a vertical page in code: a title TextView over a RecyclerView laid out by vlayout's
 * VirtualLayoutManager and fed by a ForumPlateHeadDelegateAdapter. The title is chosen from the
 * arguments. The adapter is filled with the head modules that ForumApi returns for top_tab_name,
 * once the request succeeds.
 */
package com.pelmevex.app164890.fragment.forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import api.ForumApi;
import callback.ApiCallback;
import network.ApiManager;

/**
 * A custom forum page: its title (pagettitle, else top_tab_name) over the modules the backend
 * gives for that tab.
 */
public class ForumCustomFragment extends Fragment {

    public static ForumCustomFragment newInstance(Bundle args) {
        ForumCustomFragment fragment = new ForumCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without arguments, so newInstance
        // needs a Bundle.
        Bundle args = requireArguments();
        String tabName = args.getString("top_tab_name");
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        // Example: with pagettitle empty or absent and top_tab_name "Hot", the title is "Hot";
        // with pagettitle "Weekly", it is "Weekly".
        title.setText(TextUtils.isEmpty(args.getString("pagettitle")) ? tabName : args.getString("pagettitle"));
        page.addView(title);
        RecyclerView modules = new RecyclerView(getContext());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        modules.setLayoutManager(layoutManager);
        // The adapter is built with the RecyclerView's recycled view pool and the same layout
        // manager that was set on the view just above.
        final ForumPlateHeadDelegateAdapter adapter = new ForumPlateHeadDelegateAdapter(getContext(), modules.getRecycledViewPool(), layoutManager);
        modules.setAdapter(adapter);
        page.addView(modules);
        // The request is keyed by the tab name, not by the shown title, so a page with a
        // pagettitle still loads its tab's modules.
        ApiManager.getInstance().create(ForumApi.class).getForumCustom(tabName)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        // Only the head part of the returned data goes to the adapter.
                        adapter.setData(entity.getData().getHead());
                    }
                });
        return page;
    }
}
