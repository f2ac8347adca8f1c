/*
 * Shows a simple dialog from dialog_remove_lbs with one confirm button. Both constructors inflate
 * the layout and bind btnSure through ButterKnife. No listener is set here, so callers attach
 * behavior through getSureButton.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;

public class RemoveLBSDialog extends Dialog {

    public Context context;

    /**
     * Package-private so the ButterKnife binding in this package can assign it.
     */
    @BindView(R.id.btn_sure)
    Button btnSure;

    public RemoveLBSDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public Button getSureButton() {
        return btnSure;
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remove_lbs, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    // The theme argument is ignored; DialogTheme is always used.
    public RemoveLBSDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }
}
