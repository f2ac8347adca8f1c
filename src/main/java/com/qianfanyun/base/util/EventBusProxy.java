package com.qianfanyun.base.util;

/**
 * Lets the base library use the app's event bus without depending on the app: the app hands in a
 * Callback at startup and every call here is forwarded to it. Calls made before that are dropped.
 */
public final class EventBusProxy {

    public static final EventBusProxy INSTANCE = new EventBusProxy();

    private Callback callback;

    private EventBusProxy() {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void register(Object subscriber) {
        if (callback != null) {
            callback.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (callback != null) {
            callback.unregister(subscriber);
        }
    }

    public void post(Object event) {
        if (callback != null) {
            callback.post(event);
        }
    }

    public void postSticky(Object event) {
        if (callback != null) {
            callback.postSticky(event);
        }
    }

    public interface Callback {
        void register(Object subscriber);

        void unregister(Object subscriber);

        void postSticky(Object event);

        void post(Object event);
    }
}
