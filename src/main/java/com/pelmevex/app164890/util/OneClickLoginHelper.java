/*
 * Supports one-click phone-number login through the UMVerify SDK: it builds and configures the
 * verify helper and appends a diagnostic record of each login result to a log file. Each record
 * holds device, Android level, SDK version, a SIM count from active subscriptions, network type,
 * carrier, time and result. getSimCardType depends on getSubscriptionSlots, which returns null
 * without READ_PHONE_STATE, so without that permission records report no card.
 */
package com.pelmevex.app164890.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.SparseIntArray;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.util.DeviceUtils;
import com.qianfanyun.base.util.LogFileWriter;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.wangjing.utilslibrary.ResourceHelper;
import network.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OneClickLoginHelper {

    /**
     * Active-subscription counts that getSimCardType compares against.
     */
    final public static int SINGLE_SIM = 1;//单卡
    final public static int DUAL_SIM = 2;//双卡

    /**
     * Result codes "700000" and "600008" return early with nothing written; any exception while
     * building or writing the record is caught and printed, so logging never throws to the caller.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static void logOneClickLoginResult(Context context, String verifyVersion, String carrierName, String resultCode, String errorMsg) {
        try {
            if ("700000".equals(resultCode) || "600008".equals(resultCode)) {
                return;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date nowDate = new Date(System.currentTimeMillis());

            // Each record ends with four newlines to keep entries apart in the shared log file.
            String str = "====================================一键登录=========================" + "\n"
                    + "device-->" + DeviceUtils.getDeviceName() + "\n"
                    + "android_version-->" + Build.VERSION.SDK_INT + "\n"
                    + "uverify_sdkVersion-->" + verifyVersion + "\n"
                    + "sim_info-->" + getSimCardType(context) + "\n"
                    + "network-->" + NetworkUtils.getNetworkType(context) + "\n"
                    + "carrierName-->" + carrierName + "\n"
                    + "time-->" + format.format(nowDate) + "\n"
                    + "code-->" + resultCode + "\n"
                    + "msg-->" + errorMsg + "\n\n\n\n";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            sdf.format(new Date());
            LogFileWriter.getInstance().write(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each active subscription id to its SIM slot index, for example ids 1 and 3 to slots 0
     * and 1. Returns null when READ_PHONE_STATE is missing, when the list is null or empty, or on
     * any exception, never an empty array.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static SparseIntArray getSubscriptionSlots(Context context) {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                List<SubscriptionInfo> subscriptionInfos = subscriptionManager.getActiveSubscriptionInfoList();
                SparseIntArray slots = new SparseIntArray();
                if (subscriptionInfos != null) {
                    for (SubscriptionInfo subscriptionInfo : subscriptionInfos) {
                        if (subscriptionInfo == null) {
                            continue;
                        }
                        // Keyed by subscription id, so repeated ids collapse into one entry.
                        slots.put(subscriptionInfo.getSubscriptionId(), subscriptionInfo.getSimSlotIndex());
                    }
                }
                // An empty result becomes null, so callers need only a null check.
                return slots.size() > 0 ? slots : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Counts active subscriptions: 1 gives "单卡", 2 gives "双卡", and 0, null, 3 or more, or an
     * exception give "无卡".
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static String getSimCardType(Context context) {
        try {
            // 获取所有激活的卡的信息
            SparseIntArray slots = getSubscriptionSlots(context.getApplicationContext());
            int count = (slots != null ? slots.size() : 0);
            if (count == SINGLE_SIM) {
                return "单卡";
            } else if (count == DUAL_SIM) {
                return "双卡";
            } else {
                return "无卡";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "无卡";
    }

    /**
     * Gets the SDK helper bound to the token listener, sets its SDK info from a string resource,
     * runs the environment check with type 2, registers the listeners, turns logging on from a
     * resource flag, and passes 5000 with the pre-login listener to accelerateLoginPage.
     */
    public static UMVerifyHelper createUMVerifyHelper(Context context,
                                                      UMTokenResultListener mTokenResultListener,
                                                      UMPreLoginResultListener mPreLoginResultListener,
                                                      UMAuthUIControlClickListener mUIControlClickListener) {
        UMVerifyHelper mAlicomAuthHelper = UMVerifyHelper.getInstance(context, mTokenResultListener);
        //设置sdk

        String id = "";
        try {
            // If the resource lookup throws, id stays empty and the SDK receives an empty string.
            id = context.getString(R.string.umeng_login_secret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAlicomAuthHelper.setAuthSDKInfo(id + "");
        int type = 2;
        mAlicomAuthHelper.checkEnvAvailable(type);//检查当前网络环境是否支持本机认证
        mAlicomAuthHelper.setAuthListener(mTokenResultListener);
        mAlicomAuthHelper.setLoggerEnable(ResourceHelper.getBoolean(R.string.debug));
        mAlicomAuthHelper.accelerateLoginPage(5000, mPreLoginResultListener);
        mAlicomAuthHelper.setUIClickListener(mUIControlClickListener);
        return mAlicomAuthHelper;
    }
}
