package dateutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the profile pages show them. Birthdays are text of the form yyyy/MM/dd (dashes are
 * accepted too); the server keeps a birthday as seconds since the epoch.
 */
public final class DateUtils {

    private static final String[] CONSTELLATIONS = {
            "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** The day of each month on which the next sign begins, January first. */
    private static final int[] SIGN_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private DateUtils() {
    }

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The sign of the zodiac for a birthday, or "" when the text is not a date.
     */
    public static String getConstellation(String birthday) {
        Date date = parseBirthday(birthday);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day < SIGN_START_DAY[month] ? CONSTELLATIONS[month] : CONSTELLATIONS[month + 1];
    }

    /**
     * The birthday as seconds since the epoch (local midnight), as text; "" when the text is not
     * a date.
     */
    public static String toBirthdayValue(String birthday) {
        Date date = parseBirthday(birthday);
        return date == null ? "" : String.valueOf(date.getTime() / 1000);
    }

    private static Date parseBirthday(String birthday) {
        if (birthday == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        format.setLenient(false);
        try {
            return format.parse(birthday.trim().replace("-", "/"));
        } catch (ParseException e) {
            return null;
        }
    }
}
