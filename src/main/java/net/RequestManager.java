/*
 * Builds one process-wide Retrofit whose interface methods may return an Observable of the reply
 * body, and creates service proxies from it. getInstance builds it on first use, and
 * ObservableCallAdapterFactory turns each call into an Observable that runs a fresh copy of the
 * request on the subscribing thread.
 */
package net;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.pelmevex.app164890.base.retrofit.HostManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import httpclient.HttpClientManager;
import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Retrofit for the Rx-style APIs: interface methods return io.reactivex.Observable of the reply
 * body. Same host, client and converter as network.ApiManager.
 */
public class RequestManager {

    private static volatile RequestManager instance;

    private final Retrofit retrofit;

    private RequestManager() {
        retrofit = new Retrofit.Builder()
                .baseUrl(HostManager.HOST)
                .client(HttpClientManager.getInstance().getClient())
                .addCallAdapterFactory(new ObservableCallAdapterFactory())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build();
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Observable&lt;Body&gt;: runs the call when subscribed, emits the body, or fails with
     * HttpException on a non-2xx reply.
     */
    public static final class ObservableCallAdapterFactory extends CallAdapter.Factory {
        /**
         * Returning null for any other return type lets Retrofit offer the method to its next call
         * adapter; a raw Observable without a type argument is declined as well.
         */
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            // For Observable<? extends User> the upper bound is User, and Retrofit's converter
            // parses the body into that type.
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Observable<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public Observable<Object> adapt(final Call<Object> call) {
                    return Observable.fromCallable(() -> {
                        // Each subscription clones the call, because a Retrofit Call can run only
                        // once; resubscribing, as a retry does, sends the request again.
                        Response<Object> response = call.clone().execute();
                        // A 2xx reply without a body is treated as a failure too, since
                        // fromCallable cannot emit null.
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new HttpException(response);
                        }
                        return response.body();
                    });
                }
            };
        }
    }
}
