/*
 * Holds one barrage row as immutable values: every field is final and set once by the constructor,
 * and there are no setters. The ten constructor arguments must be given in the order the fields
 * are listed.
 */
package com.pelmevex.app164890.entity.live;

/**
 * One row of a live room's barrage: a bullet (type 0) or a gift (type 1).
 */
public class LiveBarrageEntity {
    /**
     * id, roomId and uid are boxed Integers and may be null; userLevel and type are primitives and
     * always hold a number, so a missing value there must be given as a number such as 0.
     */
    public final Integer id;
    public final int userLevel;
    public final Integer roomId;
    public final String level;
    public final String username;
    public final String content;
    public final String giftCover;
    public final String giftNum;
    public final int type;
    public final Integer uid;

    /**
     * Copies each argument into its field as given; nothing is checked, so a type other than 0 or
     * 1, or a null username, is stored unchanged.
     */
    public LiveBarrageEntity(Integer id, int userLevel, Integer roomId, String level, String username, String content,
                             String giftCover, String giftNum, int type, Integer uid) {
        this.id = id;
        this.userLevel = userLevel;
        this.roomId = roomId;
        this.level = level;
        this.username = username;
        this.content = content;
        this.giftCover = giftCover;
        this.giftNum = giftNum;
        this.type = type;
        this.uid = uid;
    }
}
