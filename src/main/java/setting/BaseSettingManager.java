/*
 * A lazily created singleton loads the last saved settings from PrefsStore when it is built, so
 * getters answer from that copy before any request. requestBaseSetting replaces the copy with the
 * server's object and saves it back. Callers that arrive meanwhile wait in a queue and are all
 * told through finish when the one shared request ends. Typed getters read keys from the current
 * copy and fall back to the caller's default.
 */
package setting;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import callback.ApiCallback;
import config.BaseSettingCallback;
import network.ApiManager;
import prefs.PrefsStore;
import retrofit2.Call;

/**
 * The site's base settings (GET site/base-setting): a flat JSON object kept in memory and in
 * PrefsStore ("base_setting"). Callers that ask while a request is running are told when it ends.
 */
public class BaseSettingManager {

    private static final String PREFS_KEY = "base_setting";

    private static volatile BaseSettingManager instance;

    private JSONObject data;
    private boolean loaded;
    private boolean requesting;
    private final List<BaseSettingCallback> waiting = new ArrayList<>();

    private BaseSettingManager() {
        // An empty saved string starts an empty object, so every getter returns its default until
        // a response arrives.
        String cached = PrefsStore.getInstance().getString(PREFS_KEY, "");
        data = TextUtils.isEmpty(cached) ? new JSONObject() : JSON.parseObject(cached);
    }

    public static BaseSettingManager getInstance() {
        if (instance == null) {
            synchronized (BaseSettingManager.class) {
                if (instance == null) {
                    instance = new BaseSettingManager();
                }
            }
        }
        return instance;
    }

    public boolean isBaseSettingLoaded() {
        return loaded;
    }

    /**
     * Asks the server again (or joins the request already running) and tells callback the result.
     */
    public void requestBaseSetting(BaseSettingCallback callback) {
        // Queued before the requesting check, so a caller joining a running request is still told
        // when it ends; a callback added twice is told twice.
        if (callback != null) {
            waiting.add(callback);
        }
        if (requesting) {
            return;
        }
        // Set before enqueue, so a second call made before the response joins this request instead
        // of starting another.
        requesting = true;
        ApiManager.getInstance().create(ApiService.class).getBaseSetting().enqueue(new ApiCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> entity) {
                // A success with null data keeps the previous copy yet still marks loaded and
                // reports success.
                if (entity.getData() != null) {
                    data = entity.getData();
                    PrefsStore.getInstance().putString(PREFS_KEY, data.toJSONString());
                }
                loaded = true;
                finish(true);
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                // Server errors and network failures leave data and loaded unchanged, so a saved
                // copy stays in use.
                finish(false);
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int httpCode) {
                finish(false);
            }
        });
    }

    private void finish(boolean success) {
        requesting = false;
        // The queue is copied and cleared before any callback runs, so a callback that calls
        // requestBaseSetting again is queued for a new request, not for this finished one.
        List<BaseSettingCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (BaseSettingCallback callback : callbacks) {
            callback.onBaseSettingReceived(success);
        }
    }

    /**
     * fastjson converts a numeric string such as "1" to 1; a missing key or a JSON null gives def.
     */
    public int getInt(String key, int def) {
        Integer value = data.getInteger(key);
        return value == null ? def : value;
    }

    public String getString(String key, String def) {
        String value = data.getString(key);
        return value == null ? def : value;
    }

    public String getClearWalletNoticeUrl() {
        return getString("clear_wallet_notice_url", "");
    }

    public int getRegisterMode() {
        return getInt("register_mode", 0);
    }

    public int getChatForbidden() {
        return getInt("chat_forbidden", 0);
    }

    public String getChatForbiddenMessage() {
        return getString("chat_forbidden_message", "");
    }
}
