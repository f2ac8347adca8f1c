package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmevex.app164890.util.AppNavigator;
import com.qianfanyun.base.entity.forum.TaskReplyInfo;

/**
 * The red-packet strip under a thread page: the floating-frame entry (an icon that opens its
 * link) and the tip of the thread's reply/like red-packet task.
 */
public class PostBottomRedPacket extends LinearLayout {

    private final ImageView floatFrameView;
    private final TextView taskTipView;
    private TaskReplyInfo taskReplyInfo;
    private TaskReplyInfo taskInfo;

    public PostBottomRedPacket(Context context) {
        this(context, null);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        setPadding(padding, padding / 2, padding, padding / 2);

        taskTipView = new TextView(context);
        taskTipView.setTextColor(Color.parseColor("#FF4A4A"));
        taskTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        taskTipView.setVisibility(GONE);
        addView(taskTipView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        floatFrameView = new ImageView(context);
        floatFrameView.setVisibility(GONE);
        int size = (int) (40 * density);
        addView(floatFrameView, new LayoutParams(size, size));
    }

    /** Shows the floating-frame icon when show is 1; tapping it opens direct. */
    public void setFloatFrame(int show, String icon, final String direct) {
        if (show == 1 && !TextUtils.isEmpty(icon)) {
            Glide.with(floatFrameView).load(icon).into(floatFrameView);
            floatFrameView.setVisibility(VISIBLE);
            floatFrameView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(direct)) {
                        AppNavigator.openWebPage(getContext(), direct);
                    }
                }
            });
        } else {
            floatFrameView.setVisibility(GONE);
        }
        updateVisibility();
    }

    /** The thread's reply red-packet task, as the page parameters give it. */
    public void setTaskReplyInfo(TaskReplyInfo taskReplyInfo) {
        this.taskReplyInfo = taskReplyInfo;
    }

    public void showTaskReplyTip(TaskReplyInfo info) {
        showTip(info, "回帖领红包");
    }

    /** After a reply: the task was rewarded. */
    public void showTaskReward(TaskReplyInfo info) {
        showTip(info, "回帖红包已发放");
    }

    /** After a reply: the task as it now stands. */
    public void updateTaskInfo(TaskReplyInfo info) {
        this.taskReplyInfo = info;
    }

    /** The like task, as a like reply gives it. */
    public void setTaskInfo(TaskReplyInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public void showTaskInfo(TaskReplyInfo info) {
        showTip(info, info != null && info.ping_open == 1 ? "点赞有礼" : "回帖领红包");
    }

    /** Shows the stored reply task again (the page came back to the front). */
    public void getReplyPackageTaskInfo() {
        if (taskReplyInfo != null) {
            showTaskReplyTip(taskReplyInfo);
        }
    }

    private void showTip(TaskReplyInfo info, String text) {
        taskTipView.setText(text);
        taskTipView.setVisibility(info == null ? GONE : VISIBLE);
        updateVisibility();
    }

    private void updateVisibility() {
        setVisibility(taskTipView.getVisibility() == VISIBLE || floatFrameView.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }
}
