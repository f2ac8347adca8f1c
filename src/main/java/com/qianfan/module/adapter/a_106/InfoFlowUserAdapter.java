/*
 * Renders one user entity as a single row in a vlayout list. BaseQfDelegateAdapter builds this
 * adapter when a module item's type equals TYPE. Binding fills in the user name and makes the row
 * open PersonHomeActivity for that user.
 */
package com.qianfan.module.adapter.a_106;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.PersonHomeActivity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * A plain user row (module type 106): the user's name; a tap opens the user's page.
 */
public class InfoFlowUserAdapter extends QfModuleAdapter<UserDataEntity, RecyclerView.ViewHolder> {
    /**
     * Serves both as the row's view type and as the module item type that BaseQfDelegateAdapter
     * matches to pick this adapter.
     */
    public static final int TYPE = 106;
    private final Context context;
    private final UserDataEntity user;

    public InfoFlowUserAdapter(Context context, UserDataEntity user) {
        this.context = context;
        this.user = user;
    }

    @Override
    public UserDataEntity getEntity() {
        return user;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, so binding ignores position and reads the single user.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps no view references, so the name view is looked up again on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_user, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_name)).setText(user.getUsername());
        // Concatenating with "" sends the uid extra as a String, e.g. id 42 becomes "42". Each
        // bind replaces the row's click listener, so a recycled row opens the user it currently
        // shows.
        row.setOnClickListener(v -> context.startActivity(new Intent(context, PersonHomeActivity.class).putExtra("uid", user.getUser_id() + "")));
    }
}
