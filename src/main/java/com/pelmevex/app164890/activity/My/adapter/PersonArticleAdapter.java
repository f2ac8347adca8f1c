package com.pelmevex.app164890.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.qianfanyun.base.entity.my.PayListEntity;

/** A user's content works: their module items as the info flow draws them. */
public class PersonArticleAdapter extends InfoFlowDelegateAdapter {

    public PersonArticleAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    /** Replaces the list with a first page. */
    public void setData(PayListEntity.DataEntity data) {
        cleanData();
        addData(data.getFeed());
    }

    /** Appends a later page. */
    public void addData(PayListEntity.DataEntity data) {
        addData(data.getFeed());
    }
}
