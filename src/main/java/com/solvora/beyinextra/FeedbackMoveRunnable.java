package com.solvora.beyinextra;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;

  /**
   * One step of the feedback text's movement. Each run sets its top margin to feedbackTop - 1
   * pixels, so starting from 320 it takes 320 runs to reach 0.
   */
  class FeedbackMoveRunnable implements Runnable {

     FeedbackMoveRunnable(FeedbackTimerTask task, Timer timer) {
        this.task = task;
        this.timer = timer;
    }

    final FeedbackTimerTask task;

    private final Timer timer;

    @Override
     public void run() {

        TextView durumTextView;

        durumTextView = (TextView) task.activity.findViewById(R.id.nealdi);

        if (task.activity.feedbackTop > 0) {

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(80, task.activity.feedbackTop-1 , 0, 0);

            durumTextView.setLayoutParams(layoutParams);

            task.activity.feedbackTop = task.activity.feedbackTop-1;
        }
        else if (task.activity.feedbackTop <= 0) {

            // At 0 the timer is stopped, feedbackTop goes back to 320 for the next run and the text
            // is hidden.
            timer.cancel();

            task.activity.feedbackTop = 320;

            durumTextView.setVisibility(View.INVISIBLE);

        }

    }

}
