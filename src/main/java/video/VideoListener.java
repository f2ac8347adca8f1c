/*
 * Callbacks a short-video page reports through, given to VideoHelper's full-screen and grid
 * getters. Most carry a map of string keys to values about the current item or request.
 */
package video;

import java.util.List;
import java.util.Map;

/** Callbacks of a short-video page from VideoHelper. */
public interface VideoListener {
    void onRefreshFinish();

    void onListDataChange(Map<String, Object> map);

    void onClose();

    void onVideoPause(Map<String, Object> map);

    void onVideoPlay(Map<String, Object> map);

    void onVideoContinue(Map<String, Object> map);

    void onVideoCompletion(Map<String, Object> map);

    void onVideoOver(Map<String, Object> map);

    void onClickAvatar(Map<String, Object> map);

    void onPageStateChanged(int state);

    void onPageChange(int state, Map<String, Object> map);

    void onClickComment(Map<String, Object> map);

    void onReportResult(boolean isSuccess, Map<String, Object> map);

    void onVisibilityChanged(boolean isShow);

    /**
     * VideoHelper calls this with a new empty list, so implementations must handle a list with no
     * entries.
     */
    void onRequestSuccess(List<Map<String, Object>> data);

    void onRequestStart(Map<String, Object> map);

    void onClickAuthorName(Map<String, Object> params);

    void onRequestFail(int code, String msg, Map<String, Object> extraData);

    void onClickShare(Map<String, Object> params);

    void onClickFollow(Map<String, Object> map);

    void onPullFinish(boolean isLastOncePulling, Map<String, Object> map);
}
