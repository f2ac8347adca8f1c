/*
 * Declares the Retrofit endpoint that sends group ids as repeated query values and returns a
 * wrapped GroupIdsEntity.
 */
package com.pelmevex.app164890.qfim.sync

import com.pelmevex.app164890.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call

interface GroupIdsApi {
    @GET("chatgroup/im-group-ids")
    fun getImGroupIds(@Query("huanxin_group_ids[]") ids: Array<String>): Call<BaseEntity<GroupIdsEntity>>
}
