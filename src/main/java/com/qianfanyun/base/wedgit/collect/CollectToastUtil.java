package com.qianfanyun.base.wedgit.collect;

import android.content.Context;
import android.widget.Toast;

import com.wangjing.utilslibrary.AppContextHolder;

/**
 * Tells the user the result of tapping "collect" on a thread (type 2) or another item.
 */
public class CollectToastUtil {

    public static final CollectToastUtil INSTANCE = new CollectToastUtil();

    private CollectToastUtil() {
    }

    /**
     * favorite 1 means the item is now collected, anything else that it was removed.
     */
    public void show(int favorite, int id, int type) {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        String text = favorite == 1 ? "收藏成功，可在“我的收藏”中查看" : "已取消收藏";
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
