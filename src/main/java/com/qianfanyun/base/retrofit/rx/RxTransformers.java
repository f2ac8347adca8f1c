package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * compose() step for requests that reply with a BaseEntity: delivers on the main thread and emits
 * the reply's data when ret is 0, else fails with a {@link RetException} holding the reply.
 */
public class RxTransformers {

    public static <T> ObservableTransformer<BaseEntity<T>, T> mainThread() {
        return upstream -> upstream.observeOn(MainScheduler.scheduler()).flatMap(entity -> entity.getRet() == 0
                ? Observable.just(entity.getData()) : Observable.<T>error(new RetException(entity)));
    }

    /** A reply whose ret is not 0. */
    public static class RetException extends RuntimeException {
        public final BaseEntity<?> entity;

        RetException(BaseEntity<?> entity) {
            super(entity.getText());
            this.entity = entity;
        }
    }
}
