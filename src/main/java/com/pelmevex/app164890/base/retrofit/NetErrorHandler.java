/*
 * Turns a numeric result code from a network response into a user-facing reaction on the current
 * top activity. The code chooses the branch. The server message text fills the dialogs and toasts.
 * The request path matters only for code 2006 and for the default branch. Depending on the code,
 * the reaction is a frozen-account or confirm dialog, a centered custom toast, a hand-off to
 * LoginStateHelper, LoginAccountManager or ErrorCodeDialogHelper, or nothing at all. Every code
 * without its own case falls to the default branch. That branch shows a short toast unless the
 * path is on a suppression list or the text is empty.
 */
package com.pelmevex.app164890.base.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Chat.ChatActivity;
import com.pelmevex.app164890.activity.My.EditPersonInfoActivity;
import com.pelmevex.app164890.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app164890.activity.My.PersonDetailActivity;
import com.pelmevex.app164890.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app164890.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app164890.util.ErrorCodeDialogHelper;
import com.pelmevex.app164890.util.LoginAccountManager;
import com.pelmevex.app164890.util.LoginStateHelper;
import com.pelmevex.app164890.wedgit.dialog.ChargeDialog;
import com.pelmevex.app164890.wedgit.PhoneBindDialog;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.AppContextHolder;

import dialog.CashResultDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import config.AppConfig;

public class NetErrorHandler {
    // 这些接口出错时不弹toast
    private static final String[] noToastPath = {"user/account-del", "evnelope/consume-v2", "encourage/view-counts", "site/share-sum","forum/reply-thread","forum/reply-inner"};

    /**
     * Each case ends with break or return, so a call triggers at most one reaction. None of the
     * branches return a value. Their effects are dialogs, toasts, activity starts, or delegation.
     */
    public static void handleRet(int code, final String text, String path) {
        switch (code) {
            // Code 2 does nothing. So do 1204, 1205, 1211, 1301, 10001, 1202, 1203, 404, 70004,
            // 1008, 815 and 705 further down. Because each has its own case, these codes also
            // never reach the default toast.
            case 2:
                break;
            case 4:
                // Both the application context and the current activity are checked here. The
                // current activity is what the work is posted to.
                if (AppContextHolder.getContext() != null && AppContextHolder.getTopActivity() != null) {
                    // runOnUiThread runs the work at once when already on the main thread and
                    // posts it otherwise. This lets handleRet be called from a network callback
                    // thread.
                    AppContextHolder.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The top activity is read again when the work actually runs, and that
                            // activity is the one that owns the dialog.
                            Activity activity = AppContextHolder.getTopActivity();
                            final CashResultDialog dialog = new CashResultDialog(activity);
                            // Tapping outside the dialog does not close it. The confirm button's
                            // listener below is what dismisses it.
                            dialog.setCanceledOnTouchOutside(false);
                            // When text is empty, only the fixed notice is shown. Otherwise, two
                            // line breaks and a bold heading are appended, followed by text.
                            // Because the result is parsed as HTML, any markup in text is
                            // rendered.
                            dialog.showInfo("账号已被冻结", TextUtils.isEmpty(text) ? Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录") : Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录<br/><br/><b>解冻方法：</b><br/>" + text), "知道了");
                            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                }
                break;
            case 5:
                if (AppContextHolder.getContext() != null && AppContextHolder.getTopActivity() != null) {
                    AppContextHolder.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Activity activity = AppContextHolder.getTopActivity();
                            Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
                            // The inflated toast_login layout replaces the toast's default view.
                            // The text therefore has to be set again on its toastTv, or the toast
                            // would show the layout's own text.
                            View toastview = LayoutInflater.from(activity).inflate(R.layout.toast_login, null, false);
                            toast.setView(toastview);
                            // Places the toast in the center of the screen with no offset, instead
                            // of at the default position.
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            TextView view = toast.getView().findViewById(R.id.toastTv);
                            view.setText(text);
                            toast.show();
                        }
                    });

                }
                break;
            // Codes 401, 2007 and 2005 are passed unchanged to LoginStateHelper.handle, which
            // decides the reaction from the code.
            case 401:
            case 2007:
            case 2005:
                LoginStateHelper.handle(code);
                break;
            case 2006:
                //发帖接口单独判断处理
                if (path.contains("forum/post-new-thread")) {
                    break;
                } else {
                    LoginStateHelper.handle(code);
                }
                break;
            case 1511:
                if (AppContextHolder.getContext() != null && AppContextHolder.getTopActivity() != null) {
                    AppContextHolder.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Custom2btnDialog mTipDialog = new Custom2btnDialog(AppContextHolder.getTopActivity());
                            mTipDialog.setCanceledOnTouchOutside(false);
                            // text + "" turns a null message into the string "null" instead of
                            // passing null to the dialog.
                            mTipDialog.showInfo(text + "", "去完善", "取消");
                            // The confirm button is drawn in fake bold. Both buttons are recolored
                            // after showInfo has set their labels.
                            mTipDialog.getOkButton().getPaint().setFakeBoldText(true);
                            mTipDialog.getOkButton().setTextColor(Color.parseColor("#007AFF"));
                            mTipDialog.getCancelButton().setTextColor(Color.parseColor("#007AFF"));
                            mTipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipDialog.dismiss();
                                }
                            });
                            mTipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The profile edit screen is started from the current top
                                    // activity with extra type = 2.
                                    Activity activity = AppContextHolder.getTopActivity();
                                    Intent intent = new Intent(activity, EditPersonInfoActivity.class);
                                    intent.putExtra("type", 2);
                                    activity.startActivity(intent);
                                }
                            });
                        }
                    });
                }
                break;
            case 1204:
            case 1205:
            case 1211:
                break;
            case 1301:
                break;
            case 10001:
                break;
            case 1203:
            case 1202:
                break;
            case 1560:
                if (AppContextHolder.getContext() != null) {
                    final Context mContext = AppContextHolder.getTopActivity();
                    // Codes 1560 and 1561 build the same ChargeDialog, with argument 3 and the
                    // server text. Its callback ignores the Integer it receives and opens
                    // PayMakeFriendsActivity from the same context.
                    new ChargeDialog(mContext, 3, text, new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer integer) {
                            mContext.startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                            return null;
                        }
                    }).show();
                }

                break;
            case 1561:
                if (AppContextHolder.getContext() != null) {
                    final Context mContext = AppContextHolder.getTopActivity();
                    new ChargeDialog(mContext, 3, text, new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer integer) {
                            mContext.startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                            return null;
                        }
                    }).show();
                }

                break;
            case 1009:
                // This one checks only the current activity, not the application context.
                Activity mActivity = AppContextHolder.getTopActivity();
                // Unlike most branches, this one is guarded only by a non-null top activity. Also,
                // this dialog is built directly rather than through runOnUiThread.
                if(mActivity!=null){
                    final PhoneBindDialog hasBindPhoneDialog = new PhoneBindDialog(mActivity);
                    hasBindPhoneDialog.showWithTwoButtons(text+"","知道了","联系管理员");
                    hasBindPhoneDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hasBindPhoneDialog.dismiss();
                        }
                    });

                    hasBindPhoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chat screen opens only when the configured admin uid is
                            // positive. With 0 or a negative value, the button simply closes the
                            // dialog. The uid is passed as a string, together with the admin's
                            // nickname and head image.
                            int fuid = AppConfig.getInstance().getAdminUid();
                            if(fuid>0){
                                Intent intent = new Intent(AppContextHolder.getTopActivity(), ChatActivity.class);
                                intent.putExtra("uid", String.valueOf(fuid));
                                intent.putExtra("nickname", AppConfig.getInstance().getAdminNickname());
                                intent.putExtra("headimagename", AppConfig.getInstance().getAdminHeadImage());
                                AppContextHolder.getTopActivity().startActivity(intent);
                            }

                            hasBindPhoneDialog.dismiss();
                        }
                    });
                }

                break;
            case 712:
                // Checks both the application context and the top activity before showing the
                // profile completion dialog.
                Context authorTipContext = AppContextHolder.getContext();
                if (authorTipContext != null && AppContextHolder.getTopActivity() != null) {
                    final Custom2btnDialog dialog= new Custom2btnDialog(AppContextHolder.getTopActivity());
                    dialog.showInfo(text + "", "去完善", "取消");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context context = AppContextHolder.getContext();
                            if (context != null) {
                                Intent intent = new Intent(context, PersonDetailActivity.class);
                                // The person detail screen is started from the application
                                // context, not an activity. Android requires
                                // FLAG_ACTIVITY_NEW_TASK for that, or startActivity fails.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                            dialog.dismiss();
                        }
                    });

                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }
                break;
            case 404:
                break;
            case 70004:
            case 1008:
                break;
            case 815:
            case 705:
                break;
            case 2008:
                Context authContext = AppContextHolder.getContext();
                if (authContext != null && AppContextHolder.getTopActivity() != null) {
                    final Custom2btnDialog faceDialog = new Custom2btnDialog(AppContextHolder.getTopActivity());
                    // The confirm button is styled before showInfo. Its listener dismisses the
                    // dialog first, then starts IdentificationInfoActivity from the application
                    // context with NEW_TASK.
                    faceDialog.getOkButton().getPaint().setFakeBoldText(true);
                    faceDialog.getOkButton().setTextColor(Color.parseColor("#4B8DFF"));
                    faceDialog.showInfo(text + "", "去实名", "取消");
                    faceDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            faceDialog.dismiss();
                        }
                    });
                    faceDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            faceDialog.dismiss();
                            Context context = AppContextHolder.getContext();
                            if (context != null) {
                                Intent intent = new Intent(context, IdentificationInfoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    });

                }

                break;
            case 10002:
                if (AppContextHolder.getContext() != null) {

                    // The check here covers only the application context. The top activity and the
                    // text, with null converted to "null", are handed to
                    // LoginAccountManager.onAccountError.
                    LoginAccountManager.onAccountError(AppContextHolder.getTopActivity(), text + "");

                }
                break;
            case 10009:
                if (AppContextHolder.getContext() != null && AppContextHolder.getTopActivity() != null) {
                    AppContextHolder.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Activity activity1 = AppContextHolder.getTopActivity();
                            final Custom2btnDialog dialog = new Custom2btnDialog(activity1);
                            // Button labels come from string resources, resolved through the same
                            // activity that owns the dialog.
                            dialog.showInfo(text, activity1.getString(R.string.do_verify), activity1.getString(R.string.cancel));
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(activity1, VerifyBindPhoneActivity.class);
                                    // The verify screen is opened with needQueryBindExcept set to
                                    // true.
                                    intent.putExtra("needQueryBindExcept", true);
                                    activity1.startActivity(intent);
                                }
                            });

                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                }
                break;
            case 80001:
                // Codes 80001 and 80002 pass their own code and the text to ErrorCodeDialogHelper,
                // which decides what to show.
                ErrorCodeDialogHelper.showDialog(AppContextHolder.getTopActivity(), 80001, text + "");
                break;
            case 80002:
                ErrorCodeDialogHelper.showDialog(AppContextHolder.getTopActivity(), 80002, text + "");
                break;
            default:
                // The checks run in order: the suppression list, then the verify-code path on the
                // registration screen, then empty text. Only if all three pass is a toast shown.
                // For example, code 500 with path "site/share-sum" shows nothing, while code 500
                // with path "user/login" and text "x" shows "x".
                for (String path1 : noToastPath) {
                    if (path.contains(path1)) return;
                }
                // Both tests are substring matches. One checks the request path, the other the top
                // activity's local class name. Both must hold for the toast to be skipped.
                if (path.contains("user/send-verify-code") && AppContextHolder.getTopActivity().getLocalClassName().contains("RegistIdentifyPhoneActivity")) {
                    //忽略手机校验手机弹toast
                    return;
                }
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The toast uses the application context, so it does not need an activity. It
                // shows for the short duration.
                Toast.makeText(AppContextHolder.getContext(), text + "", Toast.LENGTH_SHORT).show();
        }
    }
}
