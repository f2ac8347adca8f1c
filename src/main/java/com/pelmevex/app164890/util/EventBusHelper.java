package com.pelmevex.app164890.util;

import com.pelmevex.app164890.MyApplication;

/**
 * Registers screens on the app's EventBus (MyApplication.getBus()), once each, and only those
 * that have onEvent methods (the bus refuses a subscriber without any).
 */
public class EventBusHelper {

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (!MyApplication.getBus().isRegistered(subscriber) && hasOnEvent(subscriber)) {
            MyApplication.getBus().register(subscriber);
        }
    }

    private static boolean hasOnEvent(Object subscriber) {
        for (java.lang.reflect.Method method : subscriber.getClass().getMethods()) {
            if (method.getName().startsWith("onEvent")) {
                return true;
            }
        }
        return false;
    }

    public void unregister(Object subscriber) {
        if (MyApplication.getBus().isRegistered(subscriber)) {
            MyApplication.getBus().unregister(subscriber);
        }
    }
}
