package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer for the data that RxTransformers.mainThread() unwraps: onSuccess(data); a reply with
 * another ret gives onOtherRet; any other error gives onFail with the HTTP code (0 when there was
 * no reply). onAfter runs once the stream ends.
 */
public abstract class RxObserver<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onOtherRet(BaseEntity result, int code);

    public abstract void onFail(Throwable e, int code);

    public abstract void onAfter();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RxTransformers.RetException) {
            BaseEntity entity = ((RxTransformers.RetException) e).entity;
            onOtherRet(entity, entity.getRet());
        } else {
            onFail(e, e instanceof HttpException ? ((HttpException) e).code() : 0);
        }
        onAfter();
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
