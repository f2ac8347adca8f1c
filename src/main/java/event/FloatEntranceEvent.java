package event;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

/**
 * Posted on the app bus by the visible page of a channel: the float entrance the channel should
 * show, with the page's share data and the channel's auth.
 */
public class FloatEntranceEvent {

    private final FloatEntrance floatEntrance;
    private final String shareUrl;
    private final String shareTitle;
    private final ForumPlateShareEntity shareModel;
    private final ChannelAuthEntity channelAuth;

    public FloatEntranceEvent(FloatEntrance floatEntrance, String shareUrl, String shareTitle,
                              ForumPlateShareEntity shareModel, ChannelAuthEntity channelAuth) {
        this.floatEntrance = floatEntrance;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareModel = shareModel;
        this.channelAuth = channelAuth;
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public ForumPlateShareEntity getShareModel() {
        return shareModel;
    }

    public ChannelAuthEntity getChannelAuth() {
        return channelAuth;
    }
}
