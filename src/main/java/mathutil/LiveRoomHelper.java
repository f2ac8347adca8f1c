package mathutil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size arithmetic for laying out a video.
 */
public class LiveRoomHelper {

    public static final LiveRoomHelper instance = new LiveRoomHelper();

    /** total / part to scale decimal places, rounded half up; 1080 / 720 at scale 1 gives 1.5. */
    public double calcHeight(int total, int part, int scale) {
        return new BigDecimal(total).divide(new BigDecimal(part), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
