package com.pelmevex.app164890.fragment;

import android.os.Bundle;

import com.pelmevex.app164890.fragment.ModuleTitleFragment;

/**
 * The message tab: the chat list of the main screen.
 */
public class ChatFragment extends ModuleTitleFragment {

    public static ChatFragment newInstance(int type, String title) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getDefaultTitle() {
        return "Messages";
    }
}
