package com.pelmevex.app164890.fragment.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.redpacket.SendRedPacketActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;

import pay.BillingService;

/**
 * Sends a red packet to a group or a share target; the arguments carry the red_packet_entity.
 * The amount (and, for a group, the number of packets) is paid through the payment service,
 * whose result is posted as a PayResultEvent.
 */
public class sendGroupRedPacketFragment extends Fragment {

    public static sendGroupRedPacketFragment newInstance(Bundle bundle) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Whether the sender chooses how many packets to split the amount into. */
    boolean splits() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_red_packet, container, false);
        EditText money = view.findViewById(R.id.et_money);
        EditText num = view.findViewById(R.id.et_num);
        num.setVisibility(splits() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_send).setOnClickListener(v -> {
            if (TextUtils.isEmpty(money.getText()) || (splits() && TextUtils.isEmpty(num.getText()))) {
                Toast.makeText(getContext(), splits() ? "请输入金额和红包个数" : "请输入金额", Toast.LENGTH_SHORT).show();
                return;
            }
            PayResultEvent result = new PayResultEvent();
            result.setTag(SendRedPacketActivity.TAG);
            result.setResultCode(BillingService.pay(money.getText().toString()));
            result.setResultText(result.getResultCode() == 9000 ? "支付成功" : "支付未完成");
            Toast.makeText(getContext(), result.getResultText(), Toast.LENGTH_SHORT).show();
            MyApplication.getBus().post(result);
        });
        return view;
    }
}
