/*
 * Shows a bottom-anchored action sheet of six rows for one item and forwards taps to a listener
 * supplied by the caller. The constructor inflates the layout, pins the window to the bottom at
 * full screen width, then calls initViews, which looks up every row and makes the dialog itself
 * their click handler. Callers then use setOptions to hide rows that do not apply and to hand over
 * the PaiItemListener. onClick maps the tapped row's id to one listener method. Only the cancel
 * row dismisses the dialog here, so the listener decides whether the other actions close it.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.pelmevex.app164890.R;
import com.wangjing.utilslibrary.DensityUtils;

/**
 * 派item操作菜单
 */

public class PaiItemDialog extends Dialog implements View.OnClickListener {

    public LinearLayout btnManager;

    public LinearLayout btnCopy;



    public LinearLayout btnBlacklist;



    public LinearLayout btnDelete;

    public LinearLayout btnReport;

    public LinearLayout btnCancel;

    public LinearLayout rootView;

    public Context context;
    public PaiItemListener listener;

    public PaiItemDialog(Context context) {
        super(context, R.style.DialogTheme);

        this.context = context;
        rootView = (LinearLayout) LayoutInflater.from(context)
            .inflate(R.layout.dialog_pai_item, null);
        setContentView(rootView);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // Width is the full screen width in pixels from DensityUtils. Height wraps the inflated
        // rows, so rows hidden later shrink the sheet.
        window.setLayout(DensityUtils.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        initViews();
    }

    public final void initViews() {

        // Each row must exist in dialog_pai_item under the expected id. If one is missing,
        // findViewById returns null and the matching setOnClickListener call below throws.
        btnManager = (LinearLayout)rootView.findViewById(R.id.pai_item_manager);
        btnCopy = (LinearLayout)rootView.findViewById(R.id.pai_item_copy);
        btnBlacklist = (LinearLayout)rootView.findViewById(R.id.pai_item_blacklist);
        btnDelete = (LinearLayout)rootView.findViewById(R.id.pai_item_delete);
        btnReport = (LinearLayout)rootView.findViewById(R.id.pai_item_report);
        btnCancel = (LinearLayout)rootView.findViewById(R.id.pai_item_cancel);

        btnManager.setOnClickListener(this);
        btnCopy.setOnClickListener(this);
        btnBlacklist.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnReport.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    public void onShown() {
    }

    /**
     * Rows are only ever hidden here and never shown again, so repeated calls on one instance add
     * up. Example: isUserSelf true and isCanManager false hide blacklist, report and manager,
     * leaving copy, delete and cancel. isUserSelf false and isCanManager true hide only delete.
     */
    public void setOptions(boolean isUserSelf, boolean isCanManager, PaiItemListener listener) {
        //当前用户自身的内容不需要 加黑和举报的操作
        if(isUserSelf){
            btnBlacklist.setVisibility(View.GONE);
            btnReport.setVisibility(View.GONE);
        } else {
            btnDelete.setVisibility(View.GONE);
        }
        if(!isCanManager){
            btnManager.setVisibility(View.GONE);
        }
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Until setOptions supplies a listener, the five action rows do nothing when tapped;
        // cancel still dismisses.
        switch (v.getId()) {
            case R.id.pai_item_manager:
                if (listener != null) {
                    listener.onManagerClick();
                }
                break;
            case R.id.pai_item_copy:
                if (listener != null) {
                    listener.onCopyClick();
                }
                break;
            case R.id.pai_item_blacklist:
                if (listener != null) {
                    listener.onBlacklistClick();
                }
                break;
            case R.id.pai_item_delete:
                if (listener != null) {
                    listener.onDeleteClick();
                }
                break;
            case R.id.pai_item_report:
                if (listener != null) {
                    listener.onReportClick();
                }
                break;
            case R.id.pai_item_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface PaiItemListener {
        void onManagerClick();
        void onCopyClick();
        void onBlacklistClick();
        void onDeleteClick();
        void onReportClick();
    }
}
