package com.pelmevex.app164890.qfim.sync

import com.pelmevex.app164890.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import cm.f_2
import cm.t_2
import retrofit2.Call

interface GroupIdsApi {
    @f_2("chatgroup/im-group-ids")
    fun getImGroupIds(@t_2("huanxin_group_ids[]") ids: Array<String>): Call<BaseEntity<GroupIdsEntity>>
}
