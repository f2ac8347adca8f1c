package com.qianfanyun.base.retrofit.rx;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * compose() step that delivers results on the main thread (posted through a main-looper Handler).
 */
public class MainScheduler {

    private static Scheduler main;

    public static synchronized Scheduler scheduler() {
        if (main == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            main = Schedulers.from(handler::post);
        }
        return main;
    }

    public static <T> ObservableTransformer<T, T> get() {
        return upstream -> upstream.observeOn(scheduler());
    }
}
