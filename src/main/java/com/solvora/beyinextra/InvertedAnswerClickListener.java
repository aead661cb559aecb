/*
 * Grades a tap with the scoring of AnswerClickListener reversed. For the same four operation
 * checks, +1 and a streak step go to an answer that fails the arithmetic, and -1 with a streak
 * reset goes to one that satisfies it. Both branches otherwise behave as in that class: background
 * drawable, scheduleBackgroundReset, startFeedbackMove, the +1 or -1 text and the awardStreakBonus
 * call at streak 5. After grading, the score text is refreshed and generateQuestion is called with
 * the same operation.
 */
package com.solvora.beyinextra;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class InvertedAnswerClickListener implements View.OnClickListener {

    final OyunActivityE activity;

    private final MediaPlayer correctSound;
    private final MediaPlayer wrongSound;
    private final TextView scoreView;
    /**
     * The feedback text R.id.nealdi is looked up once in the constructor and made visible again on
     * every click.
     */
    TextView durumTextView;

    /**
     * correctSound is played on a +1 outcome and wrongSound on a -1 outcome.
     */
    InvertedAnswerClickListener(OyunActivityE refs, MediaPlayer correctSound, MediaPlayer wrongSound, TextView scoreTextView) {
        this.activity = refs;
        this.correctSound = correctSound;
        this.wrongSound = wrongSound;
        this.scoreView = scoreTextView;
        durumTextView = (TextView) activity.findViewById(R.id.nealdi);
    }

    public void onClick(View v) {

        // Shown before grading, so the message appears even when the last movement already hid it.
        durumTextView.setVisibility(View.VISIBLE);

        // As in AnswerClickListener, the two tests in each block are exact negations, so one
        // branch runs per click. An unmatched operation string grades nothing, but the score text
        // is still refreshed and a question is still requested.
        if(activity.operation.matches("cikartma")) {
            // Reversed subtraction check: for 9 and 4, a shown answer of 6 gives 4 + 6 = 10 != 9
            // and scores +1 here, while 5 takes the -1 branch below.
            if (activity.firstNumberValue != activity.secondNumberValue + activity.firstAnswerValue) {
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

                // The streak climbs 0..5. At 5, awardStreakBonus is called, and this branch leaves
                // the streak value as it is.
                if (activity.streak == 5) {
                    activity.awardStreakBonus();
                } else {
                    activity.streak = activity.streak + 1;
                    TextView streakView = (TextView) activity.findViewById(R.id.carpi);
                    streakView.setText("x" + Integer.toString(activity.streak));
                }

            }
            // Here the shown answer satisfies the subtraction, which this listener penalises.
            if (activity.firstNumberValue == activity.secondNumberValue + activity.firstAnswerValue) {
                // No lower bound: a score of 0 becomes -1.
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

                // Resets the streak to 0 and the multiplier text to "x0" on every penalised tap.
                activity.streak = 0;
                TextView streakView = (TextView) activity.findViewById(R.id.carpi);
                streakView.setText("x" + Integer.toString(activity.streak));
            }
        }

        if(activity.operation.matches("toplama")) {

            // Reversed addition: for 3 and 4, a shown answer of 8 earns +1, and 7 costs a point.
            if (activity.firstAnswerValue != activity.firstNumberValue + activity.secondNumberValue) {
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
            // The matching sum is the penalised case in this listener.
            if (activity.firstAnswerValue == activity.firstNumberValue + activity.secondNumberValue) {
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

            // Division is still checked by multiplying back, so a secondNumberValue of 0 throws
            // nothing: for 12 and 3, a shown answer of 4 satisfies 4 * 3 = 12 and is penalised,
            // and 5 earns +1.
            if (activity.firstNumberValue != activity.firstAnswerValue * activity.secondNumberValue) {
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
            // Exact product match means a penalty here.
            if (activity.firstNumberValue == activity.firstAnswerValue * activity.secondNumberValue) {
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

            // Reversed multiplication: for 6 and 7, any shown answer other than 42 earns +1.
            if (activity.firstAnswerValue != activity.firstNumberValue * activity.secondNumberValue) {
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
            // 42 for 6 and 7 lands here and costs a point.
            if (activity.firstAnswerValue == activity.firstNumberValue * activity.secondNumberValue) {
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

        // Refreshed once after grading, so it reflects whichever branch ran.
        scoreView.setText(activity.getResources().getString(R.string.skorunuzstr)+ " "+ activity.score);
        // Called only after every check has read the current operands, with the unchanged
        // operation string.
        activity.generateQuestion(activity.operation);
    }
}
