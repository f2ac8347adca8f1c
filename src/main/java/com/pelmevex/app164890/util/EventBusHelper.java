package com.pelmevex.app164890.util;

import com.pelmevex.app164890.MyApplication;

/**
 * Registers screens on the app's EventBus (MyApplication.getBus()), once each.
 */
public class EventBusHelper {

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (!MyApplication.getBus().isRegistered(subscriber)) {
            MyApplication.getBus().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (MyApplication.getBus().isRegistered(subscriber)) {
            MyApplication.getBus().unregister(subscriber);
        }
    }
}
