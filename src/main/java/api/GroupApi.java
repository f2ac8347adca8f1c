package api;

import com.pelmevex.app164890.entity.chat.GroupCanCreateEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GroupApi {

    /** Whether the user may create another chat group: the group limit, the member cap and how many groups they have. */
    @GET("group/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> canCreate();
}
