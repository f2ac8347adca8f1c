package network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.pelmevex.app164890.base.retrofit.HostManager;

import httpclient.HttpClientManager;
import retrofit2.Retrofit;

/**
 * Builds the app's Retrofit on HostManager's base URL (R.string.host) with fastjson's converter,
 * and hands out the API interfaces (one instance per interface).
 */
public class ApiManager {

    private static volatile ApiManager instance;

    private final Retrofit retrofit;
    private final java.util.Map<Class<?>, Object> services = new java.util.concurrent.ConcurrentHashMap<>();

    private ApiManager() {
        retrofit = new Retrofit.Builder()
                .baseUrl(HostManager.HOST)
                .client(HttpClientManager.getInstance().getClient())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(new net.RequestManager.ObservableCallAdapterFactory())
                // Callbacks update views, so they run on the main thread.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        Object api = services.get(service);
        if (api == null) {
            api = retrofit.create(service);
            services.put(service, api);
        }
        return (T) api;
    }
}
