package checker;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** A message the server marked limited (ext "limitedStr" carries its tip) shows as that tip. */
public final class LimitedMessageChecker {
    private LimitedMessageChecker() {
    }

    public static boolean isLimited(QfMessage message) {
        return message.containsKey("limitedStr");
    }
}
