package com.pelmevex.app164890.wedgit.dialog;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The dating-profile prompts: 0 the photo limit is reached (become a member for more), 1 become a
 * member to send a message, 2 offer to use the first photo as avatar, 3 the server's own text about
 * membership. Confirming closes the
 * dialog and calls back with the type.
 */
public class ChargeDialog extends ConfirmDialog {

    public static final int TYPE_PHOTO_LIMIT = 0;
    public static final int TYPE_MESSAGE = 1;
    public static final int TYPE_SYNC_AVATAR = 2;
    public static final int TYPE_SERVER_TEXT = 3;

    public ChargeDialog(Context context, final int type, String text, final Function1<Integer, Unit> onConfirm) {
        super(context);
        getCancelButton().setText("取消");
        switch (type) {
            case TYPE_PHOTO_LIMIT:
                getContentText().setText("照片数量已达上限，开通会员可上传更多照片");
                getConfirmButton().setText("去开通");
                break;
            case TYPE_MESSAGE:
                getContentText().setText("开通会员后即可给对方发消息");
                getConfirmButton().setText("去开通");
                break;
            case TYPE_SYNC_AVATAR:
                getContentText().setText("是否将第一张照片同步为头像？");
                getConfirmButton().setText("同步");
                break;
            default:
                getContentText().setText(text);
                getConfirmButton().setText("去开通");
                break;
        }
        getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onConfirm.invoke(type);
            }
        });
    }
}
