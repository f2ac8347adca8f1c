package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * Applying for the deletion of the logged-in account; the server reviews the application.
 */
public interface AccountDeleteApi {

    @POST("user/apply-delete-account")
    Call<BaseEntity<String>> applyDeleteAccount();
}
