/* Stand-in for the ByteDance novel SDK (com.bytedance.novel.pangolin): its settings. */
package com.bytedance.novel.pangolin;

public final class NovelConfig {

    private final String appId;
    private final String appName;
    private final int appVersionCode;
    private final String channel;
    private final String jsonFileName;
    private final boolean personalRecommend;
    private final boolean debug;

    private NovelConfig(Builder builder) {
        this.appId = builder.appId;
        this.appName = builder.appName;
        this.appVersionCode = builder.appVersionCode;
        this.channel = builder.channel;
        this.jsonFileName = builder.jsonFileName;
        this.personalRecommend = builder.personalRecommend;
        this.debug = builder.debug;
    }

    public String getJsonFileName() {
        return jsonFileName;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private int appVersionCode;
        private String channel;
        private String jsonFileName;
        private boolean personalRecommend;
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder jsonFileName(String jsonFileName) {
            this.jsonFileName = jsonFileName;
            return this;
        }

        public Builder personalRecommend(boolean personalRecommend) {
            this.personalRecommend = personalRecommend;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public NovelConfig build() {
            return new NovelConfig(this);
        }
    }
}
