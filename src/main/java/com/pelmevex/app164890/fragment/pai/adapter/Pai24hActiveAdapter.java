/*
 * Renders one InfoFlowPaiEntity as a single item_pai_active row inside the vlayout delegate list.
 * Like and collect taps call PaiActiveApi, and only on success write the new state back into pai
 * and rebind. The more button opens PaiItemDialog, with owner options when the pai's user_id is
 * the logged-in uid. Delete calls the API and then asks the delegate to drop this sub-adapter. The
 * delegate also supplies the dialog's context and can replace pai through updateItem.
 */
package com.pelmevex.app164890.fragment.pai.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.dialog.PaiItemDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import account.UserManager;
import api.PaiActiveApi;
import callback.ApiCallback;
import network.ApiManager;

/** One pai row of the activity list: author, text, like and collect toggles, and the item menu. */
public class Pai24hActiveAdapter extends QfModuleAdapter<InfoFlowPaiEntity, RecyclerView.ViewHolder> {

    /**
     * The owning list, used for its context and to remove this adapter after a delete.
     */
    private final PaiActiveDeletgateAdapter delegate;
    /**
     * Package-visible so PaiActiveDeletgateAdapter.updateItem can replace it; each bind reads it
     * fresh.
     */
    InfoFlowPaiEntity pai;

    public Pai24hActiveAdapter(PaiActiveDeletgateAdapter delegate, InfoFlowPaiEntity pai) {
        this.delegate = delegate;
        this.pai = pai;
    }

    @Override
    public InfoFlowPaiEntity getEntity() {
        return pai;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Each sub-adapter shows exactly one pai.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type.
        return R.layout.item_pai_active;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A plain ViewHolder; views are looked up by id on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pai_active, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_name)).setText(pai.user_name);
        ((TextView) v.findViewById(R.id.tv_content)).setText(pai.content);
        TextView like = v.findViewById(R.id.tv_like);
        // The label is the like state followed by the count; for example, is_like 1 and like_num 5
        // gives the liked label then 5.
        like.setText((pai.is_like == 1 ? "已赞 " : "赞 ") + pai.like_num);
        like.setOnClickListener(view -> like());
        TextView collect = v.findViewById(R.id.tv_collect);
        collect.setText(pai.is_collect == 1 ? "已收藏" : "收藏");
        collect.setOnClickListener(view -> collect());
        v.findViewById(R.id.iv_more).setOnClickListener(view -> showMenu());
    }

    private PaiActiveApi api() {
        return ApiManager.getInstance().create(PaiActiveApi.class);
    }

    private void like() {
        // Requests the opposite of the current state: is_like 1 sends 0, and any other value sends
        // 1.
        final int like = pai.is_like == 1 ? 0 : 1;
        api().like(pai.id + "", like, 1).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                // Local state changes only after the server accepts, so a failed call leaves the
                // row as it was; like_num 5 becomes 6 on a like and 4 on an unlike.
                pai.is_like = like;
                pai.like_num += like == 1 ? 1 : -1;
                notifyDataSetChanged();
            }
        });
    }

    private void collect() {
        api().collectPai(pai.id + "").enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onSuc(BaseEntity<CollectResponse> data) {
                // The new collect state is taken from the response's favorite value rather than
                // computed here.
                pai.is_collect = data.getData().getFavorite();
                notifyDataSetChanged();
            }
        });
    }

    private void showMenu() {
        final Context context = delegate.mContext;
        final PaiItemDialog dialog = new PaiItemDialog(context);
        // Owner options appear only when the pai's user_id equals the logged-in uid; the second
        // flag is passed as false.
        dialog.setOptions(pai.user_id == UserManager.getInstance().getUid(), false, new PaiItemDialog.PaiItemListener() {
            @Override
            public void onManagerClick() {
                dialog.dismiss();
            }

            @Override
            public void onCopyClick() {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("pai", pai.content));
                dialog.dismiss();
            }

            @Override
            public void onBlacklistClick() {
                dialog.dismiss();
            }

            @Override
            public void onDeleteClick() {
                dialog.dismiss();
                api().deletePai(pai.id).enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        // The row is removed from the list only after the server confirms the
                        // delete.
                        delegate.removeQfAdapter(Pai24hActiveAdapter.this);
                    }
                });
            }

            @Override
            public void onReportClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
