package takeout;

import com.pelmevex.app164890.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app164890.entity.WaiMaiLinkEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Takeout: platform 1 Meituan, 2 others, 3 Ele.me. */
public interface WaiMaiApi {

    /** Whether the user's takeout account is bound (bind 1). */
    @GET("takeout/authorization")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> getAuthorization(@Query("platform") int platform);

    /** The platform's WeChat mini-program link. */
    @GET("takeout/wechat-link")
    Call<BaseEntity<WaiMaiLinkEntity>> getWechatLink(@Query("platform") int platform);
}
