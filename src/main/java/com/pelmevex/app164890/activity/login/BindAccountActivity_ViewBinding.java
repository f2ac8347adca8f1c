/*
 * Assigns the eight @BindView fields of BindAccountActivity from its view tree, and sets them back
 * to null on unbind. Each lookup needs its id to be present; the typed lookups also cast the view
 * to the stated class. unbind works only once after construction.
 */
package com.pelmevex.app164890.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

public class BindAccountActivity_ViewBinding implements Unbinder {
    public BindAccountActivity target;

    @UiThread
    public BindAccountActivity_ViewBinding(BindAccountActivity target) {
        // Searches from the decor view, so the activity's content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
        this.target = target;
        // The two divider views need no cast; findRequiredView throws when the id is absent.
        target.v_edit_username = Utils.findRequiredView(source, R.id.v_edit_username, "field 'v_edit_username'");
        target.v_edit_password = Utils.findRequiredView(source, R.id.v_edit_password, "field 'v_edit_password'");
        // findRequiredViewAsType also fails when the found view is not of the given class, naming
        // the field in the error.
        target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
        target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", VariableStateButton.class);
        target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
        target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAccountActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of clearing
        // the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing these fields means any later use of them in the activity meets null.
        target.v_edit_username = null;
        target.v_edit_password = null;
        target.edit_username = null;
        target.edit_password = null;
        target.btn_login = null;
        target.tv_forget = null;
        target.btn_finish = null;
        target.toolbar = null;
    }
}
