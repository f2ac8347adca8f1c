package com.pelmevex.app164890.wedgit;

import android.os.CountDownTimer;

/**
 * A countdown whose ticks and end the subclass handles.
 */
public abstract class AbstractCountDownTimer extends CountDownTimer {

    public AbstractCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
