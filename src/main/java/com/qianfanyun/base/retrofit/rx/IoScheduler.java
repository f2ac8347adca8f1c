package com.qianfanyun.base.retrofit.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * compose() step that runs the upstream (the request) on the IO pool.
 */
public class IoScheduler {

    public static <T> ObservableTransformer<T, T> get() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }
}
