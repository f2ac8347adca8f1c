package event;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

/**
 * Another forum was chosen for the post being written: its id, name and thread types.
 */
public class ForumSelectEvent {

    private final int fid;
    private final String forumName;
    private final ThemeTypeEntity themeTypeEntity;

    public ForumSelectEvent(int fid, String forumName, ThemeTypeEntity themeTypeEntity) {
        this.fid = fid;
        this.forumName = forumName;
        this.themeTypeEntity = themeTypeEntity;
    }

    public int getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }
}
