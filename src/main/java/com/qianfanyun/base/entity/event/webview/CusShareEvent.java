package com.qianfanyun.base.entity.event.webview;

import java.util.List;

import com.qianfanyun.base.entity.CusShareEntity;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it.
 */
public class CusShareEvent {
    private final List<CusShareEntity> list;

    public CusShareEvent(List<CusShareEntity> list) {
        this.list = list;
    }

    public List<CusShareEntity> getList() {
        return list;
    }
}
