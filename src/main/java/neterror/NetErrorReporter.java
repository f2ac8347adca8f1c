package neterror;

/**
 * Hands server ret codes and request errors from the network layer to whoever the application
 * registered (MyApplication.initNetErrorHandler), so the network classes need no UI code.
 */
public class NetErrorReporter {

    public static final NetErrorReporter INSTANCE = new NetErrorReporter();

    public interface Callback {
        void onRetCode(int ret, String msg, String uri);

        void onError(String code, String content);
    }

    private Callback callback;

    private NetErrorReporter() {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void reportRet(int ret, String msg, String uri) {
        if (callback != null) {
            callback.onRetCode(ret, msg, uri);
        }
    }

    public void reportError(String code, String content) {
        if (callback != null) {
            callback.onError(code, content);
        }
    }
}
