/*
 * Timer tick that only posts a FeedbackMoveRunnable to feedbackHandler, so the view changes run on
 * the handler's thread; that runnable cancels this same timer once feedbackTop reaches 0.
 */
package com.solvora.beyinextra;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

 class FeedbackTimerTask extends TimerTask {

    FeedbackTimerTask(OyunActivityE activity, Handler handler, Timer timer) {
        this.activity = activity;
        this.feedbackHandler = handler;
        this.timer = timer;
    }

    final OyunActivityE activity;

    private final Handler feedbackHandler;
    private final Timer timer;

     public void run(){

        feedbackHandler.post(new FeedbackMoveRunnable(this, timer));

    }

}
