package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import neterror.NetErrorReporter;
import retrofit2.HttpException;

/**
 * Observer for Rx requests that return a BaseEntity: ret 0 gives onSuccess(data), another ret is
 * reported to NetErrorReporter and gives onOtherRet, an error gives onFail with the HTTP code (0
 * when there was no reply). onAfter runs once the stream ends, whatever the outcome.
 */
public abstract class ResultObserver<T> implements Observer<BaseEntity<T>> {

    public abstract void onSuccess(T data);

    public abstract void onOtherRet(BaseEntity<T> data, int ret);

    public abstract void onFail(Throwable e, int errorCode);

    public abstract void onAfter();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (entity.getRet() == 0) {
            onSuccess(entity.getData());
        } else {
            NetErrorReporter.INSTANCE.reportRet(entity.getRet(), entity.getText(), "");
            onOtherRet(entity, entity.getRet());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(e, e instanceof HttpException ? ((HttpException) e).code() : 0);
        onAfter();
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
