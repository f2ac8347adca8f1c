/*
 * Mirrors config.json as ConfigProvider parses it with fastjson, and ConfigProvider uses a plain
 * new Config when parsing gives null. layout_setting, base_setting and other_setting each start as
 * an empty object, so a config that leaves a section out still yields a non-null section with
 * empty defaults. ConfigHelper and getModuleByType read through these getters and rely on those
 * defaults.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole config.json: main tabs, base settings and copy texts.
 */
public class Config {

    private LayoutSetting layout_setting = new LayoutSetting();

    private BaseSetting base_setting = new BaseSetting();

    private OtherSetting other_setting = new OtherSetting();

    public LayoutSetting getLayout_setting() {
        return layout_setting;
    }

    public void setLayout_setting(LayoutSetting layout_setting) {
        this.layout_setting = layout_setting;
    }

    public BaseSetting getBase_setting() {
        return base_setting;
    }

    public void setBase_setting(BaseSetting base_setting) {
        this.base_setting = base_setting;
    }

    public OtherSetting getOther_setting() {
        return other_setting;
    }

    public void setOther_setting(OtherSetting other_setting) {
        this.other_setting = other_setting;
    }

    public static class LayoutSetting {

        /**
         * An empty list by default, so getModuleByType finds nothing and returns null instead of
         * failing.
         */
        private List<Module> modules = new ArrayList<>();

        public List<Module> getModules() {
            return modules;
        }

        public void setModules(List<Module> modules) {
            this.modules = modules;
        }
    }

    public static class BaseSetting {

        /**
         * An empty value makes ConfigHelper.getColorMainInt fall back to its dark blue.
         */
        private String color_main = "";

        private String pai_name = "";
        /**
         * Public and read directly by ConfigHelper.getAnonymous.
         */
        public String anonymous = "";

        /**
         * There is no default, so this is null when the config has no login block;
         * isLoginStatusWhite checks for that before reading the style.
         */
        private Login login;

        public String getColor_main() {
            return color_main;
        }

        public void setColor_main(String color_main) {
            this.color_main = color_main;
        }

        public String getPai_name() {
            return pai_name;
        }

        public void setPai_name(String pai_name) {
            this.pai_name = pai_name;
        }

        public Login getLogin() {
            return login;
        }

        public void setLogin(Login login) {
            this.login = login;
        }
    }

    public static class OtherSetting {

        private Copywriting copywriting = new Copywriting();
        /**
         * There is no default, so this is null when the config sets no global icons.
         */
        public Global_icon global_icon;

        public Global_icon getGlobal_icon() {
            return global_icon;
        }

        public Copywriting getCopywriting() {
            return copywriting;
        }

        public void setCopywriting(Copywriting copywriting) {
            this.copywriting = copywriting;
        }
    }

    public static class Copywriting {

        private String service_provision_content = "";

        public String getService_provision_content() {
            return service_provision_content;
        }

        public void setService_provision_content(String service_provision_content) {
            this.service_provision_content = service_provision_content;
        }
    }
}
