package livehelper;

/**
 * Keeps which live room's barrage was last brought up to date, and when.
 */
public class LiveRoomHelper {
    public static String roomId;
    public static long refreshedAt;

    public static void refresh(String roomId) {
        LiveRoomHelper.roomId = roomId;
        refreshedAt = System.currentTimeMillis();
    }
}
