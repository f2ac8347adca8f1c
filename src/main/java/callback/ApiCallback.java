package callback;

import com.qianfanyun.base.entity.BaseEntity;

import neterror.NetErrorReporter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's retrofit2.Callback for replies wrapped in BaseEntity. onAfter runs first on every
 * outcome; then ret 0 goes to onSuc, any other ret is reported to NetErrorReporter and goes to
 * onOtherRet, and a failed request (or an HTTP error) goes to onFail with the HTTP code (0 when
 * no reply came).
 */
public abstract class ApiCallback<T extends BaseEntity> implements Callback<T> {

    public abstract void onSuc(T data);

    public void onOtherRet(T data, int ret) {
    }

    public void onFail(Call<T> call, Throwable t, int httpCode) {
    }

    public void onAfter() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onAfter();
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            String uri = call.request().url().toString();
            NetErrorReporter.INSTANCE.reportError("" + response.code(), uri);
            onFail(call, new Exception("http " + response.code() + " " + uri), response.code());
            return;
        }
        if (body.getRet() == 0) {
            onSuc(body);
        } else {
            NetErrorReporter.INSTANCE.reportRet(body.getRet(), body.getText(), call.request().url().toString());
            onOtherRet(body, body.getRet());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onAfter();
        onFail(call, t, 0);
    }
}
