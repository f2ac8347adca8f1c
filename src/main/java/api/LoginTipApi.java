package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The tip shown on the phone step of registration (how to recover an account).
 */
public interface LoginTipApi {

    @GET("user/login-tip")
    Call<BaseEntity<FindPwdEntity>> getLoginTip();
}
