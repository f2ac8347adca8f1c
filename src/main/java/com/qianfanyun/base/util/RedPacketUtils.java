/*
 * The send method only opens the detail page of the packet's pid, from the activity currently on
 * top.
 */
package com.qianfanyun.base.util;

import com.pelmevex.app164890.util.AppNavigator;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.wangjing.utilslibrary.ActivityTracker;

/** Opens a chat's red packet: its detail page. */
public final class RedPacketUtils {
    private RedPacketUtils() {
    }

    public static void send(ChatRedPacketEntity entity) {
        AppNavigator.openRedPacketDetail(ActivityTracker.getTopActivity(), entity.getPid());
    }
}
