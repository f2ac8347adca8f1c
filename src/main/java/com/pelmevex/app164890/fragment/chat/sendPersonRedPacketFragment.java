package com.pelmevex.app164890.fragment.chat;

import android.os.Bundle;

/**
 * Sends a red packet to one chat partner: one packet of the amount; the arguments carry the
 * red_packet_entity.
 */
public class sendPersonRedPacketFragment extends sendGroupRedPacketFragment {

    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    boolean splits() {
        return false;
    }
}
