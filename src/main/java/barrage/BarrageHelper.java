package barrage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.activity.live.LiveBarrageAdapter;
import com.pelmevex.app164890.entity.live.LiveBarrageEntity;
import com.pelmevex.app164890.entity.live.LiveEntity;
import com.qianfanyun.base.router.QfRouterClass;

import java.util.Collections;
import java.util.List;

import router.RouterManager;

/**
 * Keeps the state of the floating barrage (bullet comment) display across pages: the app pauses
 * it when it leaves the foreground and resumes it when a page comes back.
 */
public class BarrageHelper {

    public static final BarrageHelper INSTANCE = new BarrageHelper();

    private Context context;
    private boolean showing;

    private BarrageHelper() {
    }

    /** Turns the barrage display back on for the resumed page. */
    public void resume(Context context) {
        this.context = context.getApplicationContext();
        this.showing = true;
    }

    /** Opens the go-live screen the router table registers. */
    public static void openCreateLive(Context context) {
        Intent intent = new Intent(context, RouterManager.getCallback().getActivityClass(QfRouterClass.StartLiveActivity));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Shows a gift's sender and count over the room for three seconds. */
    public static void showGiftAnimation(String avatar, String hint, String username, String cover, Integer num, FragmentManager manager) {
        if (manager.isStateSaved()) {
            return;
        }
        GiftAnimation animation = new GiftAnimation();
        Bundle args = new Bundle();
        args.putString("text", username + " " + hint + " x" + (num == null ? 1 : num));
        animation.setArguments(args);
        animation.show(manager, "gift");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (animation.isAdded()) {
                animation.dismissAllowingStateLoss();
            }
        }, 3000);
    }

    /** Puts a gift's sender first in the room's sender row, once, unless it is the anchor. */
    public static void addGiftSender(Context context, LiveEntity.User user, List<LiveEntity.User> senders, int anchorId) {
        if (user.uid == null || user.uid == anchorId) {
            return;
        }
        senders.removeIf(sender -> user.uid.equals(sender.uid));
        senders.add(0, user);
    }

    /** The barrage rows of a gift. */
    public static List<LiveBarrageEntity> buildGiftBarrages(Integer id, Integer roomId, String username, String level, String hint,
                                                            String num, String cover, Integer uid) {
        return Collections.singletonList(new LiveBarrageEntity(id, 0, roomId, level == null ? "" : level, username, hint,
                cover, num, 1, uid));
    }

    public static void addBarrages(Context context, List<LiveBarrageEntity> barrages, LiveBarrageAdapter adapter, RecyclerView list,
                                   Handler handler) {
        addBarrages(context, barrages, adapter, list, handler, false);
    }

    /** Adds rows to the room's barrage and scrolls to the newest (smoothly for a replay's rows). */
    public static void addBarrages(Context context, List<LiveBarrageEntity> barrages, LiveBarrageAdapter adapter, RecyclerView list,
                                   Handler handler, boolean replay) {
        if (adapter == null || barrages.isEmpty()) {
            return;
        }
        adapter.add(barrages);
        int last = adapter.getItemCount() - 1;
        handler.post(() -> {
            if (replay) {
                list.smoothScrollToPosition(last);
            } else {
                list.scrollToPosition(last);
            }
        });
    }

    public static class GiftAnimation extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext()).setMessage(requireArguments().getString("text")).create();
        }
    }
}
