/*
 * Renders a share sheet's action buttons from a list of integer item codes, giving each row an
 * icon, title, optional "new" badge and click behavior that all depend on the LocalShareEntity
 * passed to setShareEntity. A click either acts locally (clipboard, dialogs, starting activities,
 * flipping entity flags) or calls a network API through ApiManager. Nearly every path then sends a
 * message code to the Handler given to the constructor, which decides what happens next. The
 * entity is shared mutable state: binding reads it, while click handlers and API callbacks write
 * back collect, view-master and order flags and then call notifyItemChanged so the row rebinds.
 * setShareEntity must run before any row binds, because several branches read the entity during
 * binding.
 */
package com.pelmevex.app164890.wedgit.share.adapter;

import prefs.PrefsStore;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.SetBakNameActivity;
import com.pelmevex.app164890.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app164890.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.util.ClipboardUtil;
import com.qianfanyun.base.util.PermissionSettingUtil;
import com.qianfanyun.base.util.PublishPermissionUtil;
import com.qianfanyun.base.util.ReportUtil;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.qianfanyun.base.wedgit.dialog.videodownload.DownVideoDialog;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.StringUtils;

import permissions.PermissionCallback;
import permissions.Permissions;

import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;

import java.util.List;

import callback.ApiCallback;
import callback.SuccessCallback;

import server.ServerConfig;
import com.pelmevex.app164890.base.retrofit.HostManager;

import media.ImManager;

import api.PaiActiveApi;
import api.ForumApi;
import service.ForumService;

import retrofit2.Call;

import config.AppConfig;

import network.ApiManager;

import account.UserManager;

import permissiontip.PermissionTipHelper;

import event.FollowForumEvent;

/**
 * Only one view type is used for all rows, since getItemViewType is not overridden; the item code
 * decides the content, so onBindViewHolder must reset whatever a recycled holder carried over.
 */
public class ShareManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Null until setShareEntity is called; cases 5, 7, 10, 12, 13 and 16 read it while binding,
     * and the other cases read it only on click.
     */
    public LocalShareEntity shareEntity;
    /**
     * Receives the outcome codes: 999 after most actions, plus 1, 4, 7, 10, 11, 12, 13, 14 and 20
     * for specific ones; arg1 carries extra state for codes 7, 12 and 13.
     */
    public Handler handler;
    /**
     * One entry per row, and its value picks the switch branch in onBindViewHolder; a code with no
     * branch (such as 11) binds nothing and leaves the holder as inflated or as last bound, apart
     * from alpha.
     */
    public List<Integer> itemTypes;
    /**
     * Created lazily on the first save click and reused for later saves from this adapter.
     */
    public DownVideoDialog videoDialog;

    /**
     * The item list is kept by reference, so a change the caller makes to it shows up in
     * getItemCount; notifying the adapter is left to the caller.
     */
    public ShareManagerAdapter(Context context, Handler handler, List<Integer> itemTypes) {
        this.context = context;
        this.handler = handler;
        this.itemTypes = itemTypes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates ShareViewHolder.
        ShareViewHolder shareViewHolder = (ShareViewHolder) holder;
        int itemType = itemTypes.get(position);
        // Alpha is reset first because case 16 dims the row to 0.5 when downloading is off, and a
        // recycled holder bound to another code would otherwise stay dimmed.
        shareViewHolder.itemView.setAlpha(1f);
        switch (itemType) {
            case 1:
                // Refresh does no work here; it only sends code 1 for the handler to act on.
                shareViewHolder.icon.setImageResource(R.mipmap.icon_refresh);
                shareViewHolder.title.setText(context.getString(R.string.forum_refresh));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1);
                    }
                });
                break;
            case 2:
                shareViewHolder.icon.setImageResource(R.mipmap.icon_copy_url);
                shareViewHolder.title.setText(context.getString(R.string.forum_copy_url));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Link precedence: a non-empty share word wins, then the entity link, then
                        // (only when from is 0 and the link is empty) the THREAD_URL base plus
                        // tid. Example: from 0, empty link, tid "123" and no share word copies the
                        // THREAD_URL base followed by "123"; if a share word is set, that word is
                        // copied instead.
                        String link = shareEntity.getLink();
                        if (shareEntity.getFrom() == 0 && StringUtils.isEmpty(link)) {
                            link = ServerConfig.getUrl(ServerConfig.THREAD_URL) + shareEntity.getTid();
                        }
                        if (!TextUtils.isEmpty(shareEntity.getShareWord())) {
                            link = shareEntity.getShareWord();
                        }
                        final String finalLink = link;
                        // The "" + prefix turns the value into a String before copying; the
                        // success toast runs inside the clipboard callback, which returns null to
                        // satisfy the callback's return type.
                        ClipboardUtil.INSTANCE.copyText("QFCommand", "" + finalLink, () -> {
                                    Toast.makeText(context, "拷贝链接成功", Toast.LENGTH_SHORT).show();
                                    return null;
                                }
                        );
                        // Code 999 follows the copy, as it follows most finished actions in this
                        // adapter.
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 3:
                shareViewHolder.icon.setImageResource(R.mipmap.icon_manager);
                shareViewHolder.title.setText(context.getString(R.string.forum_manager));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String manageUrl;
                        // The manage URL depends on from: 2 opens the user-manager page by author
                        // id on HostManager.HOST, 0 opens POST_MANAGE with tid and uid, and any
                        // other value opens PAI_MANAGE with tid as id. Example: from 0, tid "55",
                        // author 7 gives the POST_MANAGE base plus "?tid=55&uid=7".
                        if (shareEntity.getFrom() == 2) {
                            manageUrl = HostManager.HOST + "audit-view/userManager/" + shareEntity.getAuthorId();
                        } else if (shareEntity.getFrom() == 0) {
                            manageUrl = ServerConfig.getUrl(ServerConfig.POST_MANAGE) + "?tid=" + shareEntity.getTid() + "&uid=" + shareEntity.getAuthorId();
                        } else {
                            manageUrl = ServerConfig.getUrl(ServerConfig.PAI_MANAGE) + "?id=" + shareEntity.getTid();
                        }
                        ChannelJumpUtils.jump(context, manageUrl, true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 4:
                shareViewHolder.icon.setImageResource(R.mipmap.icon_btn_delete_normal);
                shareViewHolder.title.setText(context.getString(R.string.forum_delete));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 999 goes out before the confirmation dialog appears, so the handler gets
                        // it whether or not the user confirms; a completed delete reports
                        // separately with code 4 from deletePost or deleteThread.
                        handler.sendEmptyMessage(999);
                        // Content whose redPacketStatus is 1 gets a ConfirmDialog that warns about
                        // the share red packet and its refund; any other status gets the plain
                        // Custom2btnDialog. In both, confirm routes from 0 to deletePost and every
                        // other from value to deleteThread, then dismisses.
                        if (shareEntity.getRedPacketStatus() == 1) {
                            ConfirmDialog confirmDialog = new ConfirmDialog(context);
                            confirmDialog.showInfo("您在内容中设置了“分享红包”，确定要删除此内容吗？", "删除后，余额将在24小时内原路返回至您的账户中", "确定删除", "我再想想");
                            confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (shareEntity.getFrom() == 0) {
                                        deletePost();
                                    } else {
                                        deleteThread();
                                    }
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.getConfirmButton().setTextColor(Color.parseColor("#0072FF"));
                            confirmDialog.getCancelButton().setTextColor(Color.parseColor("#0072FF"));
                        } else {
                            Custom2btnDialog dialog = new Custom2btnDialog(context);
                            dialog.showInfo("确定要删除此内容吗", "确定删除", "我再想想");
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (shareEntity.getFrom() == 0) {
                                        deletePost();
                                    } else {
                                        deleteThread();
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
                    }
                });
                break;
            case 5:
                shareViewHolder.icon.setImageResource(R.mipmap.icon_add_red_packet);
                shareViewHolder.title.setText(context.getResources().getString(R.string.add_share_red_packet));
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tid stays 0 when the entity's tid is not numeric; the stack trace is
                        // printed and the flow continues with 0 inside the SendPacketEntity.
                        int tid = 0;
                        try {
                            tid = Integer.parseInt(shareEntity.getTid());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // The two branches differ only in the canPublish argument (1 or 2), the
                        // red-packet target type and the prefs key. 999 is sent either way, but
                        // nothing opens unless canPublish passes and the AppConfig red-packet
                        // switch equals 1.
                        if (shareEntity.getFrom() == 0) {//发布红包（帖子）
                            handler.sendEmptyMessage(999);
                            if (PublishPermissionUtil.canPublish(context, 1) && AppConfig.getInstance().getRedPacketSwitch() == 1) {
                                SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, tid);
                                //判断新标签是否显示
                                if (!PrefsStore.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                                    //记录已经点击
                                    PrefsStore.getInstance().putBoolean("forum_add_share_red_packet", true);
                                    //刷新分享列表
                                    notifyItemChanged(position);
                                }
                                // The send screen opens on every permitted click, whether or not
                                // this was the first; the entity travels as the red_packet_entity
                                // extra. On the first click only, the prefs key is set and the row
                                // rebinds so the badge hides.
                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", sendPacketEntity);
                                context.startActivity(intent);
                            }
                        } else {//发布红包（动态）
                            handler.sendEmptyMessage(999);
                            if (PublishPermissionUtil.canPublish(context, 2) && AppConfig.getInstance().getRedPacketSwitch() == 1) {
                                SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI, tid);
                                //判断新标签是否显示
                                if (!PrefsStore.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                                    //记录已经点击
                                    PrefsStore.getInstance().putBoolean("pai_add_share_red_packet", true);
                                    //刷新分享列表
                                    notifyItemChanged(position);
                                }
                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", sendPacketEntity);
                                context.startActivity(intent);
                            }
                        }
                    }
                });
                //显示标签
                if (shareEntity.getFrom() == 0) {//帖子
                    // Badge visibility reads the same prefs key the click sets: while the key is
                    // missing (default false) the badge shows, and once the first click stores
                    // true it stays hidden. Posts (from 0) and every other from value keep
                    // separate keys.
                    if (PrefsStore.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                        shareViewHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        shareViewHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                } else {//动态
                    if (PrefsStore.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                        shareViewHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        shareViewHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 6:
                shareViewHolder.icon.setImageResource(R.mipmap.icon_red_packet_record);
                shareViewHolder.title.setText(context.getResources().getString(R.string.red_packet_record));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The record screen is keyed by the entity's pid, not its tid.
                        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
                        intent.putExtra("pid", shareEntity.getPid());
                        context.startActivity(intent);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 7:
                //帖子收藏
                int pId = shareEntity.getIsCollect();
                // isCollect 1 shows the uncollect label and 0 the collect label; any other value
                // leaves icon and title as the holder last had them.
                if (pId == 1) {
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_collected);
                    shareViewHolder.title.setText(context.getString(R.string.forum_uncollect));
                } else if (pId == 0) {
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_collect_normal);
                    shareViewHolder.title.setText(context.getString(R.string.forum_collect));
                }
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserManager.getInstance().isLogin()) {
                            try {
                                // Request the opposite of the current state: a current value of 1
                                // becomes a request of 0 (uncollect), and 0 or any other value
                                // becomes 1.
                                int isCollect = shareEntity.getIsCollect() == 1 ? 0 : 1;
                                String myUid = UserManager.getInstance().getUid() + "";
                                // from picks the backend: 0 goes through updateCollect with a
                                // parsed tid, 1 through collectThread on PaiActiveApi, and 6
                                // through followForum with the head forum info. Each first records
                                // the change in ImManager with type "4", "6" or "1". Any other
                                // from value sends nothing and makes no request.
                                if (shareEntity.getFrom() == 0) {
                                    handler.sendEmptyMessage(999);
                                    // Integer.valueOf throws NumberFormatException for a
                                    // non-numeric tid; that lands in the catch below after 999 was
                                    // sent but before any record or request.
                                    int tid = Integer.valueOf(shareEntity.getTid());
                                    if (isCollect == 1) {
                                        ImManager.getInstance().recordCollect(myUid, shareEntity.getTid(), shareEntity.gettTitle(), "4", true);
                                    } else {
                                        ImManager.getInstance().recordCollect(myUid, shareEntity.getTid(), shareEntity.gettTitle(), "4", false);
                                    }
                                    // The entity's isCollect flips only inside updateCollect's
                                    // success callback, not here.
                                    updateCollect(tid, isCollect, position);
                                } else if (shareEntity.getFrom() == 1) {
                                    handler.sendEmptyMessage(999);

                                    if (isCollect == 1) {
                                        ImManager.getInstance().recordCollect(myUid, shareEntity.getTid(), shareEntity.gettTitle(), "6", true);
                                    } else {
                                        ImManager.getInstance().recordCollect(myUid, shareEntity.getTid(), shareEntity.gettTitle(), "6", false);
                                    }

                                    // collectPai takes only the tid, so the request carries no
                                    // desired state; isCollect only decides the toast and the arg1
                                    // of code 7.
                                    collectThread(isCollect);
                                } else if (shareEntity.getFrom() == 6) {
                                    handler.sendEmptyMessage(999);

                                    if (isCollect == 1) {
                                        ImManager.getInstance().recordCollect(myUid, shareEntity.getTid(), shareEntity.gettTitle(), "1", true);
                                    } else {
                                        ImManager.getInstance().recordCollect(myUid, shareEntity.getTid(), shareEntity.gettTitle(), "1", false);
                                    }

                                    // isCollect is passed as followForum's tid argument, which
                                    // that method uses as the follow flag.
                                    followForum(isCollect, shareEntity.getHeadForumInfo());
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            openLogin();
                        }

                    }
                });
                break;
            case 8:
                shareViewHolder.icon.setImageResource(R.mipmap.icon_bakname);
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.title.setText(context.getResources().getString(R.string.set_bak_name));
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserManager.getInstance().isLogin()) {
                            String userName;
                            boolean firstEnterflag;
                            // An empty remark name means no alias yet, so the other user's name is
                            // prefilled and first_enter is true; otherwise the existing alias is
                            // passed with first_enter false.
                            if (TextUtils.isEmpty(shareEntity.getRemarkName())) {
                                userName = shareEntity.getOtherName();
                                firstEnterflag = true;
                            } else {
                                userName = shareEntity.getRemarkName();
                                firstEnterflag = false;
                            }

                            Intent i = new Intent(context, SetBakNameActivity.class);
                            i.putExtra("user_name", userName);
                            // In this branch the entity's tid is sent as the user_id extra, parsed
                            // to an int.
                            i.putExtra("user_id", Integer.parseInt(shareEntity.getTid()));
                            i.putExtra("first_enter", firstEnterflag);
                            context.startActivity(i);

                            handler.sendEmptyMessage(999);
                        } else {
                            openLogin();
                        }
                    }
                });
                break;
            case 9:
                shareViewHolder.icon.setImageResource(R.mipmap.icon_report);
                shareViewHolder.title.setText(context.getString(R.string.forum_report));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 999 is sent before the login check, so it goes out even when the login
                        // screen opens instead of a report.
                        handler.sendEmptyMessage(999);
                        if (UserManager.getInstance().isLogin()) {
                            // from 0 reports a post and needs a non-zero author and a non-empty
                            // tid, otherwise a toast asks for a refresh; from 1 reports by belong
                            // id and report uid; from 2 uses belong id alone when reportType is 1,
                            // else belong id with uid. Any other from value reports nothing.
                            switch (shareEntity.getFrom()) {
                                case 0:
                                    if (shareEntity.getAuthorId() != 0 && !TextUtils.isEmpty(shareEntity.getTid())) {
                                        ReportUtil.reportPost(context, Integer.valueOf(shareEntity.getTid()), shareEntity.getAuthorId());
                                    } else {
                                        Toast.makeText(context, "举报举报帖子失败，请重新刷新该贴子...", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case 1:
                                    ReportUtil.reportPai(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    break;
                                case 2:
                                    if (shareEntity.getReportType() == 1) {
                                        ReportUtil.reportByBelongId(context, shareEntity.getReportBelongId());
                                    } else {
                                        ReportUtil.reportByBelongIdAndUid(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    }
                                    break;
                            }
                        } else {
                            openLogin();
                        }
                    }
                });
                break;
            case 10:
                // The icon and title show the action a click will take: a listed user shows
                // pull-out, anyone else pull-in.
                if (shareEntity.isIntoBlackList()) {
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_pull_out_blacklist);
                    shareViewHolder.title.setText(context.getResources().getString(R.string.person_pull_out_blacklist));
                } else {
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_pull_into_blacklist);
                    shareViewHolder.title.setText(context.getResources().getString(R.string.person_pull_into_blacklist));
                }
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only code 11 (pull out) or 10 (pull in) is sent; unlike cases 12 and 13,
                        // the entity flag is not changed here and no rebind is requested.
                        if (shareEntity.isIntoBlackList()) {
                            //拉出黑名单
                            handler.sendEmptyMessage(11);
                        } else {
                            //拉入黑名单
                            handler.sendEmptyMessage(10);
                        }
                    }
                });
                break;
            case 12:
                if (shareEntity.isViewMaster()) {
                    //查看所有
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_view_all);
                    shareViewHolder.title.setText(context.getString(R.string.forum_view_all));
                } else {
                    //只看楼主
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_view_author);
                    shareViewHolder.title.setText(context.getString(R.string.forum_view_author));
                }
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When isViewMaster is true, arg1 becomes 0 and the flag turns false;
                        // otherwise arg1 becomes 1 and the flag turns true, so arg1 equals the new
                        // state. notifyItemChanged requests a rebind at the bind-time position so
                        // the label flips, then code 12 is sent.
                        Message message = new Message();
                        if (shareEntity.isViewMaster()) {
                            //查看所有
                            message.arg1 = 0;
                            shareEntity.setViewMaster(false);
                        } else {
                            //只看楼主
                            shareEntity.setViewMaster(true);
                            message.arg1 = 1;
                        }
                        notifyItemChanged(position);
                        message.what = 12;
                        handler.sendMessage(message);
                    }
                });
                break;
            case 13:
                if (shareEntity.isOrderDesc()) {
                    //热度从高到低
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_sort_desc);
                    shareViewHolder.title.setText(context.getString(R.string.forum_sort_desc));
                } else {
                    //热度从低到高
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_sort_asc);
                    shareViewHolder.title.setText(context.getString(R.string.forum_sort_asc));
                }
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here arg1 holds the old state, not the new one. Example: isOrderDesc
                        // true sends arg1 1, setOrderDesc(false) runs, and the rebound row shows
                        // the ascending label; false sends arg1 0 and switches to descending.
                        Message message = new Message();
                        message.what = (13);
                        if (shareEntity.isOrderDesc()) {
                            //从高到低
                            message.arg1 = 1;
                            shareEntity.setOrderDesc(false);
                        } else {
                            //从低到高
                            message.arg1 = 0;
                            shareEntity.setOrderDesc(true);
                        }
                        notifyItemChanged(position);
                        handler.sendMessage(message);
                    }
                });
                break;
            case 14:
                shareViewHolder.icon.setImageResource(R.mipmap.icon_to_page);
                shareViewHolder.title.setText(context.getString(R.string.forum_to_page));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only code 14 is sent; the handler handles it.
                        handler.sendEmptyMessage(14);
                    }
                });
                break;
            case 15:
                shareViewHolder.icon.setImageResource(R.mipmap.icon_share_edit);
                shareViewHolder.title.setText(context.getResources().getString(R.string.edit));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the entity's edit URL through ChannelJumpUtils, then sends 999.
                        ChannelJumpUtils.jump(context, shareEntity.getAllowEditUrl(), true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 16: {
                //保存到本地相册
                shareViewHolder.icon.setImageResource(R.mipmap.icon_share_save);
                shareViewHolder.title.setText(context.getResources().getString(R.string.save_to_photo));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                // Saving is blocked only when videoAllow is 0 and the viewer is not the author, so
                // the author bypasses this block. A blocked row is dimmed and its click only
                // toasts; the break inside this block leaves the switch, so the download listener
                // below is never attached.
                if (shareEntity.getVideoAllow() == 0 && UserManager.getInstance().getUid() != shareEntity.getAuthorId()) { // 0：作者关闭下载权限
                    shareViewHolder.itemView.setAlpha(0.5f);
                    shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "作者已关闭下载功能", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                }
                shareViewHolder.itemView.setAlpha(1f);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With storage permission already granted, 999 is sent and the download
                        // dialog opens for the video URL; an empty URL shows a toast instead.
                        if (Permissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//有权限
                            handler.sendEmptyMessage(999);
                            if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                if (videoDialog == null) {
                                    videoDialog = new DownVideoDialog();
                                }
                                // The dialog is shown on the top activity from AppContextHolder,
                                // cast to FragmentActivity, rather than on context.
                                videoDialog.show(((FragmentActivity) AppContextHolder.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                            } else {
                                Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {//没有权限
                            // Without permission an explanation dialog comes first; only its
                            // confirm button starts the system request, and cancel just closes it.
                            StoragePermissionDialog storageDialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                            storageDialog.show();
                            storageDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    storageDialog.dismiss();
                                }
                            });
                            storageDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    storageDialog.dismiss();

                                    // The permission tip stays up during the request and is
                                    // dismissed at the start of both callbacks.
                                    PermissionTipHelper.INSTANCE.show("保存图片/视频到本地相册");
                                    Permissions.with(AppContextHolder.getTopActivity()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionCallback() {
                                        @Override
                                        public void onDenied(List<String> permissions, boolean isAllGranted) {
                                            PermissionTipHelper.INSTANCE.dismiss();
                                            // In onDenied, a true second flag sends the user to
                                            // settings through PermissionSettingUtil with argument
                                            // 1; false shows the save-failed toast.
                                            if (isAllGranted) {
                                                PermissionSettingUtil.toSettings(context, 1);
                                            } else {
                                                Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onGranted(List<String> permissions, boolean isAllGranted) {
                                            PermissionTipHelper.INSTANCE.dismiss();
                                            // This granted path repeats the steps of the
                                            // already-permitted path above, so a change to one
                                            // should be made to the other.
                                            if (isAllGranted) {
                                                handler.sendEmptyMessage(999);
                                                if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                                    if (videoDialog == null) {
                                                        videoDialog = new DownVideoDialog();
                                                    }
                                                    videoDialog.show(((FragmentActivity) AppContextHolder.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                                } else {
                                                    Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
                break;
            }
            case 20: {
                shareViewHolder.icon.setImageResource(R.mipmap.icon_remove_fan);
                shareViewHolder.title.setText(context.getResources().getString(R.string.remove_fan));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only code 20 is sent; nothing else happens here.
                        handler.sendEmptyMessage(20);
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, inflated without attaching to parent so RecyclerView can
        // attach it itself.
        return new ShareViewHolder(inflater.inflate(R.layout.item_share_dialog_detail, parent, false));
    }

    /**
     * Starts the login screen without waiting for a result; the action that needed login is not
     * retried here afterwards.
     */
    private void openLogin() {
        Intent intentInfo = new Intent(context, LoginActivity.class);
        context.startActivity(intentInfo);
    }


    /**
     * Sends tid and fid (as a string) to ForumApi.deletePost; on success it toasts and sends code
     * 4. Only onSuccess is overridden here.
     */
    public final void deletePost() {
        ApiManager.getInstance().create(ForumApi.class).deletePost(shareEntity.getTid(), shareEntity.getFid() + "").enqueue(new SuccessCallback<BaseEntity<Void>>() {
            @Override
            public void onSuccess(BaseEntity<Void> bkMyInfoEntityBaseEntity) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }
        });
    }

    /**
     * Sends 999 again (the click already sent one), then posts the requested state to
     * ForumService.collectThread. On success it stores the state on the entity, rebinds the row at
     * position so the label flips, toasts and sends code 7 with arg1 equal to the new state.
     * Failures and other returns are ignored, leaving the entity unchanged.
     */
    public final void updateCollect(final int tid, final int isCollect, final int position) {
        handler.sendEmptyMessage(999);
        ApiManager.getInstance().create(ForumService.class).collectThread(tid, isCollect).enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int code) {

            }

            @Override
            public void onSuc(BaseEntity<CollectResponse> entity) {
                shareEntity.setIsCollect(isCollect);
                notifyItemChanged(position);
                if (isCollect == 1) {
                    // A new collect shows the response's favorite data through CollectToastUtil
                    // with type 2 (collectThread uses 1); an uncollect shows a plain text toast.
                    CollectToastUtil.INSTANCE.show(entity.getData().getFavorite(), tid, 2);
                } else if (isCollect == 0) {
                    Toast.makeText(context, "" + "取消收藏成功", Toast.LENGTH_SHORT).show();
                }
                Message message = new Message();
                message.arg1 = (isCollect);
                message.what = 7;
                handler.sendMessage(message);
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> entity, int what) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * pId is the requested state and only shapes the toast and message; unlike updateCollect, this
     * method neither stores the state on the entity nor rebinds the row. Success sends code 7 with
     * arg1 equal to pId.
     */
    public final void collectThread(final int pId) {
        ApiManager.getInstance().create(PaiActiveApi.class).collectPai(shareEntity.getTid() + "").enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int code) {

            }

            @Override
            public void onSuc(BaseEntity<CollectResponse> entity) {
                if (pId == 0) {
                    Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                } else if (pId == 1) {
                    CollectToastUtil.INSTANCE.show(entity.getData().getFavorite(), Integer.parseInt(shareEntity.getTid()), 1);
                }

                Message message = new Message();
                message.arg1 = (pId);
                message.what = 7;
                handler.sendMessage(message);
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> entity, int what) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Parses tid into delId, falling back to 0 for a non-numeric value, then calls deletePai.
     * Success toasts and sends code 4 like deletePost; an other-return response shows its text,
     * and failures produce nothing.
     */
    public final void deleteThread() {
        int delId = 0;
        try {
            delId = Integer.parseInt(shareEntity.getTid());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().create(PaiActiveApi.class).deletePai(delId).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int what) {
                Toast.makeText(context, "" + entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }
        });

    }

    /**
     * tid here is the follow flag (0 unfollow, nonzero follow), and the request carries
     * shareEntity.getTid() alongside it. On success it updates forumEntity's isfavor, records the
     * plate through MyApplication.followForumPlate, posts a FollowForumEvent on the app bus,
     * toasts and sends code 7 with arg1 equal to the flag.
     */
    public final void followForum(final int tid, final InfoFlowForumExtEntity forumEntity) {
        ApiManager.getInstance().create(ForumApi.class).followForum(shareEntity.getTid(), tid).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                String text = "取消收藏成功";
                // Any nonzero flag counts as a follow and sets isfavor to 1, but the event,
                // followForumPlate and the message still get the raw value.
                if (tid == 0) {
                    forumEntity.setIsfavor(0);
                } else {
                    forumEntity.setIsfavor(1);
                    text = "收藏成功";
                }
                int fId = forumEntity.getFid();
                final String name = forumEntity.getName();
                String logo = forumEntity.getLogo();
                FollowForumEvent eventByChannel = new FollowForumEvent();
                eventByChannel.setIsFollow(tid);
                eventByChannel.setFromSourceByAllPlat(shareEntity.isFromSourceByAllPlat());
                eventByChannel.setFid(fId);
                eventByChannel.setName(name);
                eventByChannel.setLogo(logo);
                // childPlatIndex is set only for all-platform sources; otherwise the event keeps
                // its default.
                if (shareEntity.isFromSourceByAllPlat()) {
                    eventByChannel.setChildPlatIndex(shareEntity.getChildPlatIndex());
                }

                MyApplication.followForumPlate(fId + "", tid);
                MyApplication.getBus().post(eventByChannel);
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();

                Message message = new Message();
                message.arg1 = (tid);
                message.what = 7;
                handler.sendMessage(message);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int what) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Stores the entity by reference, so click handlers and callbacks change the caller's object.
     * No notify is issued, so call this before rows bind or notify afterwards.
     */
    public void setShareEntity(LocalShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }

    /**
     * Inner class; it hides the layout's icon_share view and shows icon_share_cus, which the
     * binding branches use for both image and click listener.
     */
    public class ShareViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout itemLayout;
        public TextView newBadge;

        public ShareViewHolder(View view) {
            super(view);
            view.findViewById(R.id.icon_share).setVisibility(View.GONE);
            icon = view.findViewById(R.id.icon_share_cus);
            icon.setVisibility(View.VISIBLE);
            title = view.findViewById(R.id.text_title);
            itemLayout = view.findViewById(R.id.ll_item);
            // The badge is a TextView that each branch shows or hides; only case 5 can make it
            // visible.
            newBadge = view.findViewById(R.id.imv_new);
        }
    }

}
