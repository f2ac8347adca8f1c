package follow;

import android.content.Context;

import com.pelmevex.app164890.util.AppNavigator;
import com.qianfanyun.base.entity.BaseEntity;

import account.UserManager;
import api.CashApi;
import callback.ApiCallback;
import network.ApiManager;

/**
 * Follows a user from a row that offers it: a logged-out user is sent to log in; otherwise the
 * follow goes to the server, and the listener hears onFollow once it is stored.
 */
public class FollowUserHelper {

    public interface OnFollowUserListener {
        void onFollow(int id);

        void onDeleteUser(int uid);
    }

    public static void follow(Context context, int uid, OnFollowUserListener listener) {
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.openLogin(context);
            return;
        }
        ApiManager.getInstance().create(CashApi.class).followUser(uid + "", 1).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                listener.onFollow(uid);
            }
        });
    }
}
