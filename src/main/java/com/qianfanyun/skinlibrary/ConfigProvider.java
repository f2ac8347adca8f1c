package com.qianfanyun.skinlibrary;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.skinlibrary.bean.config.Config;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's layout and skin config, read once from the asset config.json: the main tabs
 * (layout_setting.modules), the login style (base_setting) and copy texts (other_setting).
 */
public class ConfigProvider {

    public static final String CONFIG_FILE = "config.json";

    private static ConfigProvider instance;

    private final Config config;

    private ConfigProvider(Context context) {
        Config parsed = JSON.parseObject(getJson(context.getAssets(), CONFIG_FILE), Config.class);
        config = parsed == null ? new Config() : parsed;
    }

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigProvider(context.getApplicationContext());
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The first main-tab module of this type, or null when the layout has none.
     */
    public Module getModuleByType(String type) {
        for (Module module : config.getLayout_setting().getModules()) {
            if (type.equals(module.getType())) {
                return module;
            }
        }
        return null;
    }

    /**
     * The text of an asset file, or "" when it cannot be read.
     */
    public static String getJson(AssetManager assets, String fileName) {
        try (InputStream in = assets.open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
