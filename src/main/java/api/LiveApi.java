/*
 * Declares live-room calls. startLive takes no arguments, and the other calls identify the live by
 * its id.
 */
package api;

import com.pelmevex.app164890.entity.live.LiveBulletEntity;
import com.pelmevex.app164890.entity.live.LiveEntity;
import com.pelmevex.app164890.entity.live.LiveGiftEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Live rooms: going live and closing, a room to watch, its gifts and a replay's bullets.
 */
public interface LiveApi {

    @POST("live/start")
    Call<BaseEntity<LiveEntity>> startLive();

    @FormUrlEncoded
    @POST("live/close")
    Call<BaseEntity<LiveEntity>> closeLive(@Field("live_id") int liveId);

    /**
     * room_id and live_id are Strings here, while the other calls take live_id as an int.
     */
    @GET("live/room")
    Call<BaseEntity<LiveEntity>> getRoom(@Query("room_id") String roomId, @Query("live_id") String liveId);

    @GET("live/gifts")
    Call<BaseEntity<List<LiveGiftEntity>>> getGifts(@Query("live_id") int liveId);

    /**
     * play_time is a long, unlike the int ids.
     */
    @GET("live/bullets")
    Call<BaseEntity<List<LiveBulletEntity>>> getBullets(@Query("live_id") int liveId, @Query("play_time") long playTime);
}
