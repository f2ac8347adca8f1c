package like;

import android.view.View;

/**
 * The like button of a thread page: keeps whether the thread is liked and ignores taps while a
 * like or unlike request is still running.
 */
public class LikeHelper {

    public static final int STATE_UNLIKED = 0;
    public static final int STATE_LIKED = 1;
    /** A like request is running. */
    public static final int STATE_LIKING = 2;
    /** An unlike request is running. */
    public static final int STATE_UNLIKING = 3;

    public interface OnLikeClickListener {
        void onClick();
    }

    private int likeState = STATE_UNLIKED;

    /** Taps on the like area reach the listener unless a request is running. */
    public void bindLikeView(View likeArea, final OnLikeClickListener listener) {
        likeArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeState != STATE_LIKING && likeState != STATE_UNLIKING) {
                    listener.onClick();
                }
            }
        });
    }

    /** Marks a request as started: {@link #STATE_LIKING} or {@link #STATE_UNLIKING}. */
    public void updateLikeState(int state) {
        likeState = state;
    }

    /** Sets the settled state once a request ended: {@link #STATE_UNLIKED} or {@link #STATE_LIKED}. */
    public void setLikeState(int state) {
        likeState = state;
    }

    /** The thread's like status as the server reports it: 1 liked, otherwise not. */
    public void setPraiseStatus(int isPing) {
        likeState = isPing == 1 ? STATE_LIKED : STATE_UNLIKED;
    }
}
