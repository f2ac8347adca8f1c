/*
 * Shows the folder's name as the title and a single 删除 item. Tapping it asks the server to delete
 * that folder by id; on success it runs the listener from setOnDeleteListener, and any other
 * server answer shows its text in a toast. The folder id and name travel in the fragment
 * arguments, so the no-argument constructor can rebuild the dialog.
 */
package com.qianfanyun.base.wedgit.dialog.collect;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.CollectFolderEntity;

import api.CashApi;
import callback.ApiCallback;
import network.ApiManager;

/**
 * A collect folder's menu: 删除 deletes the folder on the server (CashApi.deleteCollectFolder),
 * then runs the delete listener; a refusal (the default folder) is shown as a toast.
 */
public class CollectFolderMenuDialog extends DialogFragment {

    /**
     * Held only by this instance, not in the arguments. After the fragment manager recreates the
     * dialog it stays null until set again, and a successful delete then runs nothing.
     */
    private Runnable onDelete;

    /** For the fragment manager, which rebuilds the dialog from its arguments. */
    public CollectFolderMenuDialog() {
    }

    public CollectFolderMenuDialog(CollectFolderEntity folder) {
        Bundle args = new Bundle();
        args.putInt("id", folder.getId());
        args.putString("name", folder.getName());
        setArguments(args);
    }

    public void setOnDeleteListener(Runnable listener) {
        onDelete = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The application context outlives this fragment, so the toast in the callback can still
        // be built after the dialog is gone.
        Context context = requireContext().getApplicationContext();
        return new AlertDialog.Builder(requireContext()).setTitle(requireArguments().getString("name"))
                .setItems(new String[]{"删除"}, (dialog, which) -> ApiManager.getInstance().create(CashApi.class)
                        .deleteCollectFolder(requireArguments().getInt("id")).enqueue(new ApiCallback<BaseEntity<Void>>() {
                            @Override
                            public void onSuc(BaseEntity<Void> data) {
                                if (onDelete != null) {
                                    onDelete.run();
                                }
                            }

                            @Override
                            public void onOtherRet(BaseEntity<Void> data, int ret) {
                                Toast.makeText(context, data.getText(), Toast.LENGTH_SHORT).show();
                            }
                        })).create();
    }
}
