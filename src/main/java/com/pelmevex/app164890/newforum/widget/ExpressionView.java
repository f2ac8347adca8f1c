package com.pelmevex.app164890.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;

import callback.AddressResultCallback;

/**
 * The post editor's emoji panel; a chosen emoji goes to the callback given to initView.
 */
public class ExpressionView extends ChatExpressionView {

    private AddressResultCallback<Emojicon> callback;

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(FragmentManager fragmentManager, AddressResultCallback<Emojicon> callback) {
        this.callback = callback;
    }
}
