package com.qianfan.qfim.core;

import com.pelmevex.app164890.qfim.entity.EmSyncMessage;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The IM server's message paths: sending one message, and taking the messages waiting for the user. */
public interface ImApi {

    @FormUrlEncoded
    @POST("im/send")
    Call<BaseEntity<String>> send(@Field("msg_id") String msgId, @Field("chat_type") int chatType, @Field("to") String to, @Field("type") int type,
                                  @Field("content") String content, @Field("ext") String ext);

    @GET("im/sync")
    Call<BaseEntity<List<EmSyncMessage>>> sync();
}
