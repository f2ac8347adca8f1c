/*
 * A single-row vlayout module built on QfModuleAdapter with a linear layout helper, holding the
 * one announcement entity passed in. Binding fills the notice text and wires the close icon, which
 * writes the preference first and then asks the hosting JiaoyouFragmentTopAdapter to drop this
 * module.
 */
package com.pelmevex.app164890.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.entity.home.DatingAnnouncementEntity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import prefs.PrefsStore;

/**
 * The dating column's notice row; closing it hides notices from now on ("show_meet_notice") and
 * removes the row from its list.
 */
public class JiaoyouFragmentNoticeAdapter extends QfModuleAdapter<DatingAnnouncementEntity, BaseView> {

    private final Context context;
    private final DatingAnnouncementEntity entity;

    public JiaoyouFragmentNoticeAdapter(Context context, DatingAnnouncementEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public DatingAnnouncementEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the entity holds.
        return 1;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_jiaoyou_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseView holder, int position) {
        holder.setText(R.id.tv_notice_jiaoyou, entity.getText());
        holder.getView(R.id.iv_close_notice_jiaoyou).setOnClickListener(v -> {
            // The flag is stored before the row is removed, so it is kept even if the removal
            // throws. The cast assumes the row's direct parent is a RecyclerView whose adapter is
            // a JiaoyouFragmentTopAdapter; anywhere else it throws ClassCastException.
            PrefsStore.getInstance().putBoolean("show_meet_notice", false);
            ((JiaoyouFragmentTopAdapter) ((RecyclerView) holder.itemView.getParent()).getAdapter()).removeNoticeAdapter();
        });
    }
}
