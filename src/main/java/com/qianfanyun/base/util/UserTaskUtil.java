package com.qianfanyun.base.util;

import android.content.Context;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import network.ApiManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Tells the server the user has done a task action (2 a follow, 4 a reply...), for the task
 * centre's rewards. Only for a logged-in user; the answer is not used.
 */
public final class UserTaskUtil {

    public static final UserTaskUtil INSTANCE = new UserTaskUtil();

    private UserTaskUtil() {
    }

    public void report(Context context, int taskType) {
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", taskType);
        ApiManager.getInstance().create(TaskApi.class).report(params).enqueue(new Callback<BaseEntity<Object>>() {
            @Override
            public void onResponse(Call<BaseEntity<Object>> call, Response<BaseEntity<Object>> response) {
            }

            @Override
            public void onFailure(Call<BaseEntity<Object>> call, Throwable t) {
            }
        });
    }

    interface TaskApi {
        @POST("user/task-report")
        Call<BaseEntity<Object>> report(@Body Map<String, Object> params);
    }
}
