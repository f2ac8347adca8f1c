package com.pelmevex.app164890.util;

/**
 * A third-party login started from a login screen; cancel stops waiting for its answer.
 */
public class LoginStateHelper2 {

    private boolean waiting;

    public void cancel() {
        waiting = false;
    }
}
