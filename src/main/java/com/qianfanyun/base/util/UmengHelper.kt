package com.qianfanyun.base.util

import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.wangjing.utilslibrary.AppContextHolder

/**
 * The statistics and push ids of this installation, for the debug pages.
 */
object UmengHelper {

    @JvmStatic
    fun getUmid(): String = UMConfigure.getUMIDString(AppContextHolder.getContext())

    /**
     * The push device token, kept in the default MMKV under umeng_device_token once push has
     * registered; empty before that.
     */
    @JvmStatic
    fun getDeviceToken(): String = MMKV.defaultMMKV().decodeString("umeng_device_token", "") ?: ""
}
