/*
 * A mutable bus payload that the poster fills through setters. Fields left unset keep Java
 * defaults, so isFollow reads as 0. Only isFollow and fid have getters; fromSourceByAllPlat, name,
 * logo and childPlatIndex are stored but cannot be read through this class.
 */
package event;

/**
 * Posted on the app's bus when a forum plate is followed (isFollow 1) or unfollowed (0).
 */
public class FollowForumEvent {
    private int isFollow;
    private boolean fromSourceByAllPlat;
    private int fid;
    private String name;
    private String logo;
    private int childPlatIndex;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setFromSourceByAllPlat(boolean fromSourceByAllPlat) {
        this.fromSourceByAllPlat = fromSourceByAllPlat;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }
}
