/*
 * Grades a tapped answer against the operands held in OyunActivityE and updates the round.
 * activity.operation selects one of four arithmetic checks on firstNumberValue, secondNumberValue
 * and firstAnswerValue. The passing branch adds 1 to score and either advances the streak or calls
 * awardStreakBonus. The failing branch takes 1 off and zeroes the streak. Both branches set a
 * background drawable, call scheduleBackgroundReset and startFeedbackMove, and show a +1 or -1
 * message; afterwards the score text is refreshed and generateQuestion is called with the same
 * operation.
 */
package com.solvora.beyinextra;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class AnswerClickListener implements View.OnClickListener {

    final OyunActivityE activity;

    private final MediaPlayer correctSound;
    private final MediaPlayer wrongSound;
    private final TextView scoreView;
    /**
     * The feedback text R.id.nealdi is looked up once in the constructor and reused on every
     * click; FeedbackMoveRunnable hides it again when its movement reaches the top.
     */
    TextView durumTextView;

    /**
     * correctSound plays on the +1 branch and wrongSound on the -1 branch, each only when
     * soundSetting is "acik"; scoreTextView receives the refreshed score after every click.
     */
    AnswerClickListener(OyunActivityE refs, MediaPlayer correctSound, MediaPlayer wrongSound, TextView scoreTextView) {
        this.activity = refs;
        this.correctSound = correctSound;
        this.wrongSound = wrongSound;
        this.scoreView = scoreTextView;
        durumTextView = (TextView) activity.findViewById(R.id.nealdi);
    }

    public void onClick(View v) {

        // Made visible before grading, so the +1 or -1 message appears on every graded click even
        // if the previous movement already hid it.
        durumTextView.setVisibility(View.VISIBLE);

        // Each operation block holds two tests, the second the exact negation of the first, so
        // with unchanged operands exactly one branch runs per click. An operation string matching
        // none of the four names skips grading, but the score text is still refreshed and
        // generateQuestion is still called.
        if(activity.operation.matches("cikartma")) {
            // Subtraction is checked by adding back: with firstNumberValue 9 and secondNumberValue
            // 4, a shown answer of 5 gives 4 + 5 = 9 and takes this +1 branch.
            if (activity.firstNumberValue == activity.secondNumberValue + activity.firstAnswerValue) {
                activity.score++;

                // isbgys is the drawable for a passing answer here, and isbgkr for a failing one
                // in every block.
                Drawable d = activity.getResources().getDrawable(R.drawable.isbgys);
                LinearLayout lngr = (LinearLayout) activity.findViewById(R.id.lnr1);
                lngr.setBackgroundDrawable(d);

                // Called right after each background change, in both branches of all four blocks.
                activity.scheduleBackgroundReset();

                if (activity.soundSetting.matches("acik")) {
                    correctSound.start();
                }
                durumTextView.setText("+1" + " " + activity.getResources().getString(R.string.nealdistr));

                // The +1 text is set before this call, so the moving feedback already carries the
                // new message.
                activity.startFeedbackMove();

                // The streak climbs 0..5. A correct answer at 5 calls awardStreakBonus, and this
                // branch leaves the streak value as it is.
                if (activity.streak == 5) {
                    activity.awardStreakBonus();
                } else {
                    activity.streak = activity.streak + 1;
                    TextView streakView = (TextView) activity.findViewById(R.id.carpi);
                    streakView.setText("x" + Integer.toString(activity.streak));
                }

            }
            // There is no lower bound on score: at 0, a failing answer makes it -1.
            if (activity.firstNumberValue != activity.secondNumberValue + activity.firstAnswerValue) {
                activity.score = activity.score - 1;

                Drawable d = activity.getResources().getDrawable(R.drawable.isbgkr);

                LinearLayout lngr = (LinearLayout) activity.findViewById(R.id.lnr1);
                lngr.setBackgroundDrawable(d);

                activity.scheduleBackgroundReset();

                if (activity.soundSetting.matches("acik")) {
                    wrongSound.start();
                }
                durumTextView.setText("-1" + " "+activity.getResources().getString(R.string.nealdistr));

                activity.startFeedbackMove();

                // Any failing answer drops the streak to 0 and the multiplier text back to "x0",
                // whatever value it had reached.
                activity.streak = 0;
                TextView streakView = (TextView) activity.findViewById(R.id.carpi);
                streakView.setText("x" + Integer.toString(activity.streak));
            }
        }

        if(activity.operation.matches("toplama")) {

            // Addition: for 3 and 4, a shown answer of 7 passes, while 8 fails because 8 != 7 and
            // takes the -1 branch below.
            if (activity.firstAnswerValue == activity.firstNumberValue + activity.secondNumberValue) {
                activity.score++;

                Drawable d = activity.getResources().getDrawable(R.drawable.isbgys);

                LinearLayout lngr = (LinearLayout) activity.findViewById(R.id.lnr1);
                lngr.setBackgroundDrawable(d);

                activity.scheduleBackgroundReset();

                if (activity.soundSetting.matches("acik")) {
                    correctSound.start();
                }
                durumTextView.setText("+1" + " " + activity.getResources().getString(R.string.nealdistr));

                activity.startFeedbackMove();

                if (activity.streak == 5) {
                    activity.awardStreakBonus();
                } else {
                    activity.streak = activity.streak + 1;
                    TextView streakView = (TextView) activity.findViewById(R.id.carpi);
                    streakView.setText("x" + Integer.toString(activity.streak));
                }

            }
            // The negated test keeps the two addition branches mutually exclusive, as in the
            // subtraction block.
            if (activity.firstAnswerValue != activity.firstNumberValue + activity.secondNumberValue) {
                activity.score = activity.score - 1;

                Drawable d = activity.getResources().getDrawable(R.drawable.isbgkr);

                LinearLayout lngr = (LinearLayout) activity.findViewById(R.id.lnr1);
                lngr.setBackgroundDrawable(d);

                activity.scheduleBackgroundReset();

                if (activity.soundSetting.matches("acik")) {
                    wrongSound.start();
                }
                durumTextView.setText("-1" + " "+activity.getResources().getString(R.string.nealdistr));

                activity.startFeedbackMove();

                activity.streak = 0;
                TextView streakView = (TextView) activity.findViewById(R.id.carpi);
                streakView.setText("x" + Integer.toString(activity.streak));
            }

        }
        if(activity.operation.matches("bolme")) {

            // Division is checked by multiplying back, so a remainder is never ignored and a
            // secondNumberValue of 0 throws nothing here: for 13 and 3, int division 13 / 3 would
            // give 4, but 4 * 3 = 12 != 13, so 4 fails.
            if (activity.firstNumberValue == activity.firstAnswerValue * activity.secondNumberValue) {
                activity.score++;

                Drawable d = activity.getResources().getDrawable(R.drawable.isbgys);

                LinearLayout lngr = (LinearLayout) activity.findViewById(R.id.lnr1);
                lngr.setBackgroundDrawable(d);

                activity.scheduleBackgroundReset();

                if (activity.soundSetting.matches("acik")) {
                    correctSound.start();
                }
                durumTextView.setText("+1" + " " + activity.getResources().getString(R.string.nealdistr));

                activity.startFeedbackMove();

                if (activity.streak == 5) {
                    activity.awardStreakBonus();
                } else {
                    activity.streak = activity.streak + 1;
                    TextView streakView = (TextView) activity.findViewById(R.id.carpi);
                    streakView.setText("x" + Integer.toString(activity.streak));
                }

            }
            // Same multiply-back product as above, negated, so exactly one division branch runs.
            if (activity.firstNumberValue != activity.firstAnswerValue * activity.secondNumberValue) {
                activity.score = activity.score - 1;

                Drawable d = activity.getResources().getDrawable(R.drawable.isbgkr);

                LinearLayout lngr = (LinearLayout) activity.findViewById(R.id.lnr1);
                lngr.setBackgroundDrawable(d);

                activity.scheduleBackgroundReset();

                if (activity.soundSetting.matches("acik")) {
                    wrongSound.start();
                }
                durumTextView.setText("-1" + " "+activity.getResources().getString(R.string.nealdistr));

                activity.startFeedbackMove();

                activity.streak = 0;
                TextView streakView = (TextView) activity.findViewById(R.id.carpi);
                streakView.setText("x" + Integer.toString(activity.streak));
            }

        }

        if(activity.operation.matches("carpma")) {

            // Multiplication: for 6 and 7, only a shown answer of 42 passes; the product is
            // compared directly with firstAnswerValue.
            if (activity.firstAnswerValue == activity.firstNumberValue * activity.secondNumberValue) {
                activity.score++;

                Drawable d = activity.getResources().getDrawable(R.drawable.isbgys);

                LinearLayout lngr = (LinearLayout) activity.findViewById(R.id.lnr1);
                lngr.setBackgroundDrawable(d);

                activity.scheduleBackgroundReset();

                if (activity.soundSetting.matches("acik")) {
                    correctSound.start();
                }
                durumTextView.setText("+1" + " " + activity.getResources().getString(R.string.nealdistr));

                activity.startFeedbackMove();

                if (activity.streak == 5) {
                    activity.awardStreakBonus();
                } else {
                    activity.streak = activity.streak + 1;
                    TextView streakView = (TextView) activity.findViewById(R.id.carpi);
                    streakView.setText("x" + Integer.toString(activity.streak));
                }

            }
            // Any product mismatch costs a point and resets the streak, as in the other blocks.
            if (activity.firstAnswerValue != activity.firstNumberValue * activity.secondNumberValue) {
                activity.score = activity.score - 1;

                Drawable d = activity.getResources().getDrawable(R.drawable.isbgkr);

                LinearLayout lngr = (LinearLayout) activity.findViewById(R.id.lnr1);
                lngr.setBackgroundDrawable(d);

                activity.scheduleBackgroundReset();

                if (activity.soundSetting.matches("acik")) {
                    wrongSound.start();
                }
                durumTextView.setText("-1" + " "+activity.getResources().getString(R.string.nealdistr));

                activity.startFeedbackMove();

                activity.streak = 0;
                TextView streakView = (TextView) activity.findViewById(R.id.carpi);
                streakView.setText("x" + Integer.toString(activity.streak));
            }

        }

        // Refreshed once after all blocks, so it shows the result of whichever branch ran, or the
        // unchanged score when none did.
        scoreView.setText(activity.getResources().getString(R.string.skorunuzstr)+ " "+ activity.score);
        // Called only after every check has read the current operands, and with the same operation
        // string, so the round stays in the mode it was started with.
        activity.generateQuestion(activity.operation);

    }

}
