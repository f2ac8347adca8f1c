package uihelper;

import android.widget.Toast;

import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.wangjing.utilslibrary.AppContextHolder;

/**
 * Tips after a like.
 */
public class ThumbsUpUtils {

    /** A like that earns a reward says so. */
    public static void showThumbsUpTip(ThumbsUpEntity data) {
        if (data != null && data.task_info != null && data.task_info.ping_open == 1) {
            Toast.makeText(AppContextHolder.getContext(), "点赞有礼", Toast.LENGTH_SHORT).show();
        }
    }
}
