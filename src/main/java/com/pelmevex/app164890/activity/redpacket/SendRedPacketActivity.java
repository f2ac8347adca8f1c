/*
 * Hosts the send red packet flow. It reads a SendPacketEntity from the "red_packet_entity" extra,
 * waits for the app's base settings, then loads either the person or the group sending fragment
 * with that same entity. It stays registered on the app event bus from init until onDestroy, and
 * finishes when a payment result with code 9000 arrives, after posting a RedPacketSentEvent for
 * the packet's target.
 */
package com.pelmevex.app164890.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app164890.fragment.chat.sendPersonRedPacketFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import event.RedPacketSentEvent;

import config.AppConfig;

import setting.BaseSettingListener;

public class SendRedPacketActivity extends BaseActivity implements BaseSettingListener {
    public static final String TAG = "SendRedPacketActivity";
    public Toolbar toolbar;
    public SendPacketEntity packetEntity;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        // Registered before the entity is checked, so even an early finish relies on onDestroy to
        // unregister.
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        initToolbar();
        initView();
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
    }

    private void initView(){
        if (getIntent() != null){
            packetEntity = (SendPacketEntity)getIntent().getSerializableExtra("red_packet_entity");
        }
        // With no entity the page closes at once and no settings request is made.
        if (packetEntity == null){
            finish();
            return;
        }

        // Chat and group targets get the plain title and all others the share title. The fragment
        // choice below tests only for chat, so a group target shares the chat title but loads the
        // group fragment.
        if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT  || packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP){
            setBaseBackToolbar(toolbar, "发红包");
        }else {
            setBaseBackToolbar(toolbar, "发分享红包");
        }
        // The result arrives in onBaseSettingReceived, which builds the content; until then the
        // loading view stays up.
        AppConfig.getInstance().requestBaseSetting(this);
        findViewById(R.id.fl_container).setOnClickListener(v -> hideSoftKeyboard());
    }

    @Override
    public void onBaseSettingReceived(final boolean isSucceeded) {
        if (isSucceeded) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity",packetEntity);
            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT ) {
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(bundle));
            }else {
                loadRootFragment(R.id.fl_container,sendGroupRedPacketFragment.newInstance(bundle));
            }
        } else {
            if (mLoadingView != null) {
                // On failure, a retry tap repeats the same settings request, whose result comes
                // back to this method again.
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppConfig.getInstance().requestBaseSetting(SendRedPacketActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PayResultEvent event) {
        // Acts only on a non-null event with result code 9000. The sent event carries the target
        // type and id, and the page finishes even when the entity is missing.
        if (event != null && event.getResultCode() == 9000) {
            if (packetEntity != null){
                // 支付成功后通知发送结果
                MyApplication.getBus().post(new RedPacketSentEvent(packetEntity.getTargetType(),packetEntity.getTargetId()));
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Bypasses the default back handling: it hides the keyboard and finishes.
        hideSoftKeyboard();
        finish();
    }

}
