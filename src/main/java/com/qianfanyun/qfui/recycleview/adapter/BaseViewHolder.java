package com.qianfanyun.qfui.recycleview.adapter;

import android.view.View;

import com.qianfanyun.base.BaseView;

/**
 * A list row holder; its convert view is the row itself.
 */
public class BaseViewHolder extends BaseView {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getConvertView() {
        return itemView;
    }

    public static BaseViewHolder create(View itemView, android.content.Context context) {
        return new BaseViewHolder(itemView);
    }
}
