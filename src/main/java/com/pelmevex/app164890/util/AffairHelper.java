package com.pelmevex.app164890.util;

import com.pelmevex.app164890.MyApplication;
import com.qianfanyun.base.entity.gold.AffairEntity;

/**
 * Affair commands from IM (a pending task for the user): when the command says there is one, it
 * is posted on the app's EventBus for the screen on top to show.
 */
public class AffairHelper {

    public static void handleAffair(int hasAffair, AffairEntity affair) {
        if (hasAffair == 1 && affair != null) {
            MyApplication.getBus().post(affair);
        }
    }
}
