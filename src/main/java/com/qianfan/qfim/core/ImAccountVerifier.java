package com.qianfan.qfim.core;

/**
 * Makes the IM connection match the signed-in account: after a login, or when the server says
 * the session is still valid, verify reconnects with the current credentials.
 */
public class ImAccountVerifier {

    public static final ImAccountVerifier INSTANCE = new ImAccountVerifier();

    private ImAccountVerifier() {
    }

    /**
     * Reconnects the IM with the account the provider reports now; without a signed-in account
     * the connection is closed.
     */
    public void verify() {
        ChatMessageManager.INSTANCE.reconnect();
    }
}
