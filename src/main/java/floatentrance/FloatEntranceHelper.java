package floatentrance;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.pelmevex.app164890.util.AppNavigator;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * The floating entrance button of a page: an icon in the lower right corner that opens its link,
 * or shares the page when it has no link.
 */
public class FloatEntranceHelper {

    private static final String TAG_ENTRANCE = "float_entrance";

    /** The entrance described by a float button of the page data, or null if there is none. */
    public static FloatEntrance fromFloatButtonEntity(InfoFlowFloatButtonEntity button, Context context) {
        if (button == null || TextUtils.isEmpty(button.getIcon())) {
            return null;
        }
        FloatEntrance entrance = new FloatEntrance();
        entrance.setIcon(button.getIcon());
        entrance.setDirect(button.getDirect());
        return entrance;
    }

    /** Shows the entrance configured on the module (its float_entrance), if any. */
    public static void showModuleFloatEntrance(Module module, Runnable onShare, FrameLayout containerView) {
        FloatEntrance entrance = null;
        if (module != null && module.getFloat_entrance() != null) {
            entrance = JSON.parseObject(JSON.toJSONString(module.getFloat_entrance()), FloatEntrance.class);
        }
        showFloatEntrance(entrance, onShare, containerView);
    }

    /** Replaces the entrance shown in the container; a null entrance just removes it. */
    public static void showFloatEntrance(final FloatEntrance entrance, final Runnable onShare, FrameLayout containerView) {
        View old = containerView.findViewWithTag(TAG_ENTRANCE);
        if (old != null) {
            containerView.removeView(old);
        }
        if (entrance == null || TextUtils.isEmpty(entrance.getIcon())) {
            return;
        }
        final Context context = containerView.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        ImageView icon = new ImageView(context);
        icon.setTag(TAG_ENTRANCE);
        Glide.with(icon).load(entrance.getIcon()).into(icon);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(entrance.getDirect())) {
                    AppNavigator.openWebPage(context, entrance.getDirect());
                } else if (onShare != null) {
                    onShare.run();
                }
            }
        });
        int size = (int) (56 * density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        params.rightMargin = (int) (16 * density);
        params.bottomMargin = (int) (80 * density);
        containerView.addView(icon, params);
    }
}
