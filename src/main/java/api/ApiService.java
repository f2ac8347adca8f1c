/*
 * Declares Retrofit calls for sign-up, sign-in, SMS and image verification, and a few site calls.
 * Each method yields a Call that is enqueued or executed once, and the @Body methods send their
 * Map through the converter the Retrofit instance was built with.
 */
package api;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.entity.login.v5_0.ImgVerifyCodeEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Account and site endpoints: image captcha, SMS codes, registration, SMS login, base settings.
 */
public interface ApiService {

    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String, Object> params);

    @POST("user/check-image-verify")
    Call<BaseEntity<ImgVerifyCodeEntity>> checkImageVerify(@Body Map<String, Object> params);

    /**
     * sendRegisterCode and sendSmsCode post to the same path; the two differ only in the params
     * the caller builds.
     */
    @POST("user/send-verify-code")
    Call<BaseEntity<String>> sendRegisterCode(@Body Map<String, Object> params);

    @POST("user/send-verify-code")
    Call<BaseEntity<String>> sendSmsCode(@Body Map<String, Object> params);

    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> params);

    @POST("user/sms-login")
    Call<BaseEntity<UserDataEntity>> smsLogin(@Body Map<String, Object> params);

    @POST("user/logout")
    Call<BaseEntity<String>> logout();

    /**
     * Sent as form fields rather than a JSON body, unlike the other posts here; all three ids are
     * ints.
     */
    @FormUrlEncoded
    @POST("encourage/view-counts")
    Call<BaseEntity<String>> recordView(@Field("type") int type, @Field("id") int id, @Field("fid") int fid);

    /**
     * The settings stay untyped as a fastjson JSONObject.
     */
    @GET("site/base-setting")
    Call<BaseEntity<JSONObject>> getBaseSetting();

    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Body Map<String, Object> params);

    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdPartyLogin(@Body Map<String, Object> params);

    @POST("user/third-register")
    Call<BaseEntity<UserDataEntity>> thirdPartyRegister(@Body Map<String, Object> params);

    /** Binds a third-party account to the account of the given user name and password. */
    @POST("user/third-bind")
    Call<BaseEntity<String>> postJson(@Body Map<String, Object> params);

    @GET("user/country-list")
    Call<BaseEntity<java.util.List<com.pelmevex.app164890.entity.login.SelectCountryEntity.CountryDataEntity>>> getCountryList();

    @POST("user/check-sms-code")
    Call<BaseEntity<String>> checkSmsCode(@Body Map<String, Object> params);
}
