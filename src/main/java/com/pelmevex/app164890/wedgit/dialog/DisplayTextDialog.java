/*
 * Shows a string across the screen and closes when the text is tapped or Back is pressed. The
 * string is passed through SmileUtils.getSmiledText with a color resource. It must be given
 * through setText2 before the content is built, because initData reads it once when filling the
 * view.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.util.SmileUtils;
import com.qianfanyun.base.base.dialog.BaseDialogFragment;

public class DisplayTextDialog extends BaseDialogFragment {
    public TextView contentView;
    public String text;
    @Override
    public int getLayoutId() {
        return R.layout.layout_dispaly_text;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        contentView = (TextView) getContentView().findViewById(R.id.tv_content);
        // The text is read only here, so calling setText2 afterwards does not change what is
        // shown.
        contentView.setText(SmileUtils.getSmiledText(getContext(),text, contentView,R.color.color_15bfff));
        contentView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.NoFullScreenDialogTheme);
    }

    /**
     * Reapplied on every resume, and skipped when there is no window to size. Width and height
     * fill the screen and the gravity pins the window to the top.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window dialogWindow = getDialog().getWindow();
        if (null == dialogWindow) {
            return;
        }
        //LayoutParams窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
        dialogWindow.setAttributes(lp);
    }


    @Override
    public void setupDialogWindow(Dialog dialog) {
        Window window = getDialog().getWindow();
        if (null != window) {
            // A transparent background lets the layout alone define the visible area.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses the dialog and consumes the key. Every other key returns false
                // and gets default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void setText2(String text){
        this.text = text;
    }

}
