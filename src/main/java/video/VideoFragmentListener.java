/*
 * Callbacks a column's short-video page reports through, given to VideoFragmentManager's
 * createVideoFragment or createGridFragment. Most callbacks carry a map of string keys to values
 * about the current item or request. The manager's own code reaches only onRequestSuccess, through
 * the callback it hands the SDK.
 */
package video;

import java.util.List;
import java.util.Map;

/** Callbacks of a column's short-video page from VideoFragmentManager. */
public interface VideoFragmentListener {
    void onVideoPlay(Map<String, Object> param);

    void onClickLike(boolean isFirst, Map<String, Object> param);

    void onClickComment(Map<String, Object> param);

    void onClose();

    void onRefreshFinish();

    void onVideoPause(Map<String, Object> param);

    void onVideoContinue(Map<String, Object> param);

    void onPageChange(int position);

    void onPageSelected(int actionId, Map<String, Object> param);

    void onVideoCompletion(Map<String, Object> param);

    void onVideoOver(Map<String, Object> param);

    void onClickAvatar(Map<String, Object> param);

    void onClickAuthorName(Map<String, Object> param);

    void onReportResult(boolean isFirst);

    /**
     * VideoFragmentManager calls this with a new empty list, so an implementation must accept a
     * list with no entries.
     */
    void onRequestSuccess(List<Map<String, Object>> paramsList);

    void onRequestStart(Map<String, Object> param);

    void onClickShare(Map<String, Object> param);

    void onRequestFail(int code, String msg, Map<String, Object> param);

    void onListDataChange(Map<String, Object> param);

    void onItemClick(Map<String, Object> param);

    void onReportFinished(boolean isFirst, Map<String, Object> param);
}
