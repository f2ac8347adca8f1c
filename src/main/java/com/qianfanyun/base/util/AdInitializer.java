package com.qianfanyun.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelmevex.app164890.R;
import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Starts the third-party ad network (GDT) when this build has it turned on (R.bool.open_gdt) and
 * has an app id for it; AdUtils only shows third-party ads after that.
 */
public final class AdInitializer {

    private AdInitializer() {
    }

    public static void init(Context context, String gdtAppId) {
        if (!context.getResources().getBoolean(R.bool.open_gdt) || TextUtils.isEmpty(gdtAppId)) {
            return;
        }
        GDTAdSdk.init(context.getApplicationContext(), gdtAppId);
        AdUtils.adOpen = true;
    }
}
