/*
 * Shows a centered confirm dialog with a title, a content text and sure and cancel buttons. Either
 * constructor runs initView, which inflates dialog_normal_hint, binds the four views through
 * ButterKnife, sizes the window and wires both buttons. Callers then fill the texts with
 * setContent, and the labels plus an UmengButtonListener with setButtons. Each button notifies the
 * listener, if there is one, and then dismisses.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.wangjing.utilslibrary.DensityUtils;

public class UmengDialog extends Dialog {

    public Context context;
    public UmengButtonListener listener;


    public UmengDialog(Context context) {
        super(context,R.style.DialogTheme);
        this.context = context;
        initView();
    }

    // The theme argument is ignored; DialogTheme is always used.
    public UmengDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    @BindView(R.id.dialog_title)
    TextView dialog_title;

    @BindView(R.id.dialog_content)
    TextView dialog_content;


    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @BindView(R.id.btn_sure)
    Button btnSure;

    public final void setupListeners() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            // listener is read at tap time, not when the handler is wired, so a listener given
            // later through setButtons still gets the click. With none set, the tap only
            // dismisses.
            @Override
            public void onClick(View v) {
            if (listener != null) {
                    listener.onCancelClick(v);
                }
                UmengDialog.this.dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSureClick(v);
                }
                UmengDialog.this.dismiss();
            }
        });
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_hint, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // Width is the screen width minus 36dp. For example, 1080 pixels at density 3 gives 1080 -
        // 108 = 972 pixels.
        window.setLayout(DensityUtils.getScreenWidth(context)
            - DensityUtils.dp2px(context, 36.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        setupListeners();
    }

    /**
     * Replaces any earlier listener. Passing null makes both buttons only dismiss.
     */
    public void setButtons(String sure, String cancel, UmengButtonListener listener) {
        btnSure.setText(sure);
        btnCancel.setText(cancel);
        this.listener = listener;
    }

    public void setContent(String title,String content){
        dialog_title.setText(title);
        dialog_content.setText(content);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public interface UmengButtonListener {
        void onSureClick(View v);

        void onCancelClick(View v);
    }
}
