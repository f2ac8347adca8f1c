package com.qianfanyun.base.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * Third-party ads placed in a page's ad container. The ad network's SDK serves no ads in this
 * build, so a container is always cleared and hidden.
 */
public final class AdUtils {

    /** True once AdInitializer has started the ad network. */
    public static boolean adOpen;

    private AdUtils() {
    }

    /**
     * Fills container with the ad for the given placement (for example "8_3") of a page whose top
     * modules are given.
     */
    public static void showTopAd(Activity activity, List<ModuleItemEntity> top, ViewGroup container, String placement) {
        if (container == null) {
            return;
        }
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            destroyAdView(container.getChildAt(i));
        }
        container.setVisibility(View.GONE);
    }

    /**
     * Releases an ad view: takes it out of its parent, and a web ad's page is destroyed.
     */
    public static void destroyAdView(View adView) {
        if (adView == null) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        if (adView instanceof WebView) {
            ((WebView) adView).destroy();
        }
    }
}
