/*
 * Starts the FMAgent risk SDK in its production environment with the application context and an
 * options map holding only the partner code.
 */
package risk;

import android.content.Context;

import com.pelmevex.app164890.R;
import com.wangjing.utilslibrary.DimenUtil;

import java.util.HashMap;
import java.util.Map;

import cn.tongdun.android.shell.FMAgent;

/**
 * Starts the device-risk SDK with the site's partner code (R.string.tongdun_partner_code).
 */
public final class TongdunHelper {

    public static String partnerCode = DimenUtil.getString(R.string.tongdun_partner_code);

    private TongdunHelper() {
    }

    /**
     * Reads only its partnerCode argument, which shadows the static field of the same name.
     */
    public static void init(Context context, String partnerCode) {
        Map<String, Object> options = new HashMap<>();
        options.put("partnerCode", partnerCode);
        FMAgent.initWithOptions(context.getApplicationContext(), FMAgent.ENV_PRODUCTION, options);
    }
}
