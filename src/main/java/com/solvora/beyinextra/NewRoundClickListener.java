/*
 * Restarts a round from the end screen that CountdownTask builds. A click may play the click sound
 * and game music, zeroes score, shows the play views and hides the result views and both
 * end-screen buttons. It then resets the timer color and the score texts, calls startClock and
 * generateQuestion with the unchanged operation, and puts the playing background back. Most views
 * arrive through the constructor, while skortxt and eyskor are looked up again by id.
 */
package com.solvora.beyinextra;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class NewRoundClickListener implements View.OnClickListener {

    /**
     * Only used to reach owner.activity, the OyunActivityE whose fields and methods this listener
     * resets.
     */
    final CountdownTask owner;

    private final Button firstNumberButton;
    private final Button secondNumberButton;
    private final Button result1Button;
    private final Button result2Button;
    private final TextView timerView;
    private final TextView scoreView;
    private final TextView streakView;
    private final TextView operatorView;
    private final LinearLayout adArea;
    private final TextView infoView1;
    private final TextView infoView2;
    private final TextView infoView3;
    private final Button retryButton;
    private final Button shareButton;

    /**
     * Arguments are positional and must match the call in CountdownTask, with shareButton before
     * retryButton; swapping two Button or TextView arguments still compiles but toggles the wrong
     * views.
     */
    NewRoundClickListener(CountdownTask owner,
    		TextView operatorView,
    		LinearLayout adArea,
            Button firstNumberButton, Button secondNumberButton,
            Button result1Button, Button result2Button,
            TextView timerView, TextView scoreView,TextView streakView,
            TextView infoView1, TextView infoView2,TextView infoView3, Button shareButton,Button retryButton) {
        this.owner = owner;
        this.operatorView = operatorView;
        this.adArea = adArea;
        this.firstNumberButton = firstNumberButton;
        this.secondNumberButton = secondNumberButton;
        this.result1Button = result1Button;
        this.result2Button = result2Button;
        this.timerView = timerView;
        this.scoreView = scoreView;
        this.streakView = streakView;
        this.infoView1 = infoView1;
        this.infoView2 = infoView2;
        this.infoView3 = infoView3;
        this.retryButton = retryButton;
        this.shareButton = shareButton;
    }

    @SuppressWarnings("deprecation")
	public void onClick(View v){

        // playClick and playGameMusic share the same "acik" test, so with sound off the new round
        // starts silent.
        if (owner.activity.soundSetting.matches("acik")) {
            owner.activity.playClick();
            owner.activity.playGameMusic();
        }

        // Zeroed before the clock restarts, so CountdownTask compares the new round's score with
        // bestScore rather than the finished one.
        owner.activity.score = 0;
        
        operatorView.setVisibility(View.VISIBLE);
        adArea.setVisibility(View.VISIBLE);
        firstNumberButton.setVisibility(View.VISIBLE);
        secondNumberButton.setVisibility(View.VISIBLE);
        result1Button.setVisibility(View.VISIBLE);
        result2Button.setVisibility(View.VISIBLE);
        timerView.setVisibility(View.VISIBLE);
        scoreView.setVisibility(View.VISIBLE);
        streakView.setVisibility(View.VISIBLE);
        // The three result texts, plus the retry and share buttons below, are the views
        // CountdownTask showed at the end of the round.
        infoView1.setVisibility(View.INVISIBLE);
        infoView2.setVisibility(View.INVISIBLE);
        infoView3.setVisibility(View.INVISIBLE);
        retryButton.setVisibility(View.INVISIBLE);
        shareButton.setVisibility(View.INVISIBLE);
        // Undoes the two color changes CountdownTask makes at 17 and 38 seconds elapsed.
        timerView.setTextColor(Color.parseColor("#666666"));

        TextView skor = (TextView) owner.activity.findViewById(R.id.skortxt);
        TextView eyskor = (TextView) owner.activity.findViewById(R.id.eyskor);
        
        // Shows 0 directly rather than reading score, which was set to 0 above.
        skor.setText(owner.activity.getResources().getString(R.string.skorunuzstr) + " "+ Integer.toString(0));
        // Labelled with R.string.anamenyuk, not the enykskskrstr label CountdownTask writes on i3.
        eyskor.setText(owner.activity.getResources().getString(R.string.anamenyuk) + " "+ owner.activity.bestScore);
        eyskor.setVisibility(View.VISIBLE);

        owner.activity.startClock();

        owner.activity.generateQuestion(owner.activity.operation);

        // Replaces the bgg color CountdownTask set when the round ended.
        Drawable d = owner.activity.getResources().getDrawable(R.drawable.isbgsr);

        LinearLayout lngr = (LinearLayout) owner.activity.findViewById(R.id.lnr1);
        lngr.setBackgroundDrawable(d);

        // The streak must climb from 0 to 5 again before awardStreakBonus is reached.
        owner.activity.streak = 0;
        streakView.setText("x"+Integer.toString(owner.activity.streak));

    }
}
