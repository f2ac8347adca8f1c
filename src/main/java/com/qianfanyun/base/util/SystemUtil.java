package com.qianfanyun.base.util;

import android.os.Build;

import java.util.Locale;

/**
 * What the phone runs, for the debug pages.
 */
public final class SystemUtil {

    private SystemUtil() {
    }

    /**
     * The maker's system name (MIUI, EMUI, ColorOS...) guessed from the manufacturer, with the
     * Android version; plain Android for other makers.
     */
    public static String getOsName() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String os;
        switch (maker) {
            case "xiaomi":
            case "redmi":
                os = "MIUI";
                break;
            case "huawei":
            case "honor":
                os = "EMUI";
                break;
            case "oppo":
            case "realme":
            case "oneplus":
                os = "ColorOS";
                break;
            case "vivo":
                os = "OriginOS";
                break;
            case "meizu":
                os = "Flyme";
                break;
            case "samsung":
                os = "One UI";
                break;
            default:
                os = "Android";
                break;
        }
        return os + " (Android " + Build.VERSION.RELEASE + ")";
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
