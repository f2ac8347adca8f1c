package com.qianfanyun.base.entity.channel;

import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

import java.io.Serializable;

/**
 * What a channel hands to the column pages it holds (passed as the "channel_auth" argument): its tag,
 * how it is shared, and its float entrance, which wins over a column's own when its level is higher.
 */
public class ChannelAuthEntity implements Serializable {

    private String tag;
    private ShareBean share;
    private FloatEntrance floatEntrance;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public void setFloatEntrance(FloatEntrance floatEntrance) {
        this.floatEntrance = floatEntrance;
    }

    /**
     * How the channel is shared; content is the share text.
     */
    public static class ShareBean implements Serializable {

        private String title;
        private String content;
        private String url;
        private String image;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
