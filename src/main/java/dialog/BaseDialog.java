package dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

import com.pelmevex.app164890.R;

/**
 * A dialog built from its layout at construction: the layout is set and bound, then the subclass's
 * steps run in order, so its setters can be called before show().
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initContext();
        initListener();
        initData();
        setupWindow(this);
    }

    public abstract int getLayoutId();

    public abstract void initContext();

    public abstract void initListener();

    public abstract void initData();

    public abstract void setupWindow(Dialog dialog);
}
