package callback;

import com.qianfanyun.base.entity.BaseEntity;

/**
 * An ApiCallback whose caller handles only success (ret 0), through onSuccess.
 */
public abstract class SuccessCallback<T extends BaseEntity> extends ApiCallback<T> {

    public abstract void onSuccess(T data);

    @Override
    public void onSuc(T data) {
        onSuccess(data);
    }
}
