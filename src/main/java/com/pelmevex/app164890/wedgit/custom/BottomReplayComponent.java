/*
 * Renders a bottom bar of up to five buttons from a list of button data and forwards their clicks
 * as actions to a listener. setButtonData stores the listener and the list, hides the bar when
 * there is nothing to show, and otherwise rebuilds every child from scratch. A button can require
 * a signed-in user, and then a tap while signed out opens the login screen instead of dispatching.
 */
package com.pelmevex.app164890.wedgit.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.qianfanyun.base.entity.EveryButtonData;

import java.util.ArrayList;
import java.util.List;

import action.ActionDispatcher;
import account.UserManager;
import callback.ButtonClickListener;
import listener.NoDoubleClickListener;

public class BottomReplayComponent extends LinearLayout {
    public Context context;
    public List<EveryButtonData> buttonDataList = new ArrayList<>();
    public List<EveryButton> buttons = new ArrayList<>();
    public LinearLayout container;
    public ButtonClickListener clickListener;

    public BottomReplayComponent(Context context) {
        this(context, null);
    }

    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }

    public final void inflateLayout() {
        // Inflates the bar layout into this view; container is the row that receives the buttons.
        View root = inflate(context, R.layout.bottom_reply_component, this);
        container = root.findViewById(R.id.ll_bottom);
    }

    public void setButtonData(List<EveryButtonData> buttonDataList,ButtonClickListener listener) {
        this.clickListener = listener;
        // The list is stored before the empty check, so after a null or empty call buttonDataList
        // holds that value and the bar is GONE.
        this.buttonDataList = buttonDataList;
        if (buttonDataList == null || buttonDataList.size() == 0) {
            setVisibility(GONE);
            return;
        }
        if (buttonDataList.size() > 5) {
            // subList returns a view backed by the caller's list. With seven entries, only indexes
            // 0 to 4 are shown.
            this.buttonDataList = buttonDataList.subList(0, 5);
        }
        setVisibility(VISIBLE);
        buildButtons();
    }

    /**
     * Clears the old children and button references first, so repeated calls never stack duplicate
     * buttons.
     */
    public final void buildButtons() {
        container.removeAllViews();
        buttons.clear();
        for (int i = 0; i < buttonDataList.size(); i++) {
            EveryButtonData data = buttonDataList.get(i);
            EveryButton button = new EveryButton(context);
            button.bind(buttonDataList.size(), i, data);
            button.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // 无须登录 直接调用
                    if (data.login == 0){
                        // Both branches dispatch type 1 with an empty JSON object and the callback
                        // name. Because of the concatenation with an empty string, a null callBack
                        // is sent as the text null.
                        JSONObject jsonObject = new JSONObject();
                        ActionDispatcher.dispatch(clickListener, 1, jsonObject.toString(), data.callBack + "");
                    } else {
                        // 未登录 跳转登录页
                        if (!UserManager.getInstance().isLogin()) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            // The tap is dropped at this point, so the action only dispatches on a
                            // later tap made while signed in.
                            return;
                        }

                        JSONObject jsonObject = new JSONObject();
                        ActionDispatcher.dispatch(clickListener, 1, jsonObject.toString(), data.callBack + "");
                    }
                }
            });
            buttons.add(button);
            container.addView(button);
        }
        // 更新布局参数 居中编辑栏
        for (int i = 0; i < buttonDataList.size(); i++) {
            // This second pass runs only after every addView because each button casts
            // getLayoutParams, and that value is null until the button is added to the container.
            buttons.get(i).updateLayoutParams(buttonDataList.size(), i, buttonDataList.get(i));
        }
    }

    /**
     * Builds a single sample entry with badge 11 and login 0, so its click would dispatch without
     * a login check.
     */
    public final List<EveryButtonData> createDefaultButtons() {
        List<EveryButtonData> defaultDatas = new ArrayList<>();
        EveryButtonData data = new EveryButtonData();
        data.icon = "input-pencil";
        data.icon_url = "input";
        data.msg = "去你大爷";
        data.badge = 11 + "";
        data.login = 0;
        data.callBack = "回调的方法名";
        defaultDatas.add(data);
        return defaultDatas;
    }
}
