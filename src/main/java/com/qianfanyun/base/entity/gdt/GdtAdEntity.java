package com.qianfanyun.base.entity.gdt;

import java.io.Serializable;

/**
 * An ad slot of a feed: the ad network's id of the Android ad.
 */
public class GdtAdEntity implements Serializable {
    public String android_ad_id;

    public String getAndroid_ad_id() { return android_ad_id; }
}
