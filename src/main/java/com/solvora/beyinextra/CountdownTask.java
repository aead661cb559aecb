/*
 * Each run first checks secondsElapsed against 60, then checks the advanced value for the two
 * end-of-round steps, 59 and 60. Per-tick work writes a new best score to the "Max" shared
 * preferences and refreshes the best-score text on i3. At 59 a toast and the interstitial are
 * shown. At 60, saveScore is called, the play views are hidden and the result views are shown, and
 * a fresh NewRoundClickListener is attached to the retry button so that it can restore them.
 */
package com.solvora.beyinextra;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Clock tick on activity.clockHandler. It shows 60 - secondsElapsed as time left, then advances
 * secondsElapsed, one step per second.
 */
class CountdownTask implements Runnable {

    CountdownTask(OyunActivityE refs) { this.activity = refs; }
    final OyunActivityE activity;

    public void run(){

        // The chain only stops when a run finds secondsElapsed above 60. The run that shows 1
        // raises it to 60 and opens the end screen. The next run shows 0 on the now hidden timer
        // and raises it to 61. The run after that does nothing and does not repost.
        if(activity.secondsElapsed <= 60)
        {

            TextView timeTextView = (TextView) activity.findViewById(R.id.kalansure);
            timeTextView.setText(activity.getResources().getString(R.string.kalansstr) + " " + Integer.toString(60 - activity.secondsElapsed));
            // Reposted before the rest of the tick, so the 60 check below still runs with the next
            // tick already queued.
            activity.clockHandler.postDelayed(this, 1000);
            // bestScore is held as a String, so it must parse as a decimal int or Integer.parseInt
            // throws. The comparison runs every tick, so a new best is written as soon as score
            // passes it.
            if(activity.score > Integer.parseInt(activity.bestScore))
            {
                SharedPreferences sp = activity.getSharedPreferences("Max", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("Score", Integer.toString(activity.score));
                // commit() writes synchronously; the value is stored as a string under "Score" to
                // match how bestScore is kept.
                editor.commit();

                activity.bestScore = Integer.toString(activity.score);
            }

            // i3 is the same view the end screen later shows as bestScoreView, so its text is kept
            // current on every tick.
            TextView bestscore = (TextView) activity.findViewById(R.id.i3);

            bestscore.setText(activity.getResources().getString(R.string.enykskskrstr) + " " + activity.bestScore);

            // Tested before the increment: secondsElapsed 17 shows 43 seconds left, and 38 shows
            // 22 left.
            if(activity.secondsElapsed == 17)
            {
                timeTextView.setTextColor(Color.parseColor("#bc8606"));
            }

            if(activity.secondsElapsed == 38)
            {
                timeTextView.setTextColor(Color.parseColor("#ad0a0a"));
            }

            activity.secondsElapsed++;

        }

        // Tested after the increment, so this fires in the run that displayed 2 seconds left.
        if(activity.secondsElapsed == 59)
        {
            Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.srnzbt),Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            activity.interstitialAd.show();
        }

        // Also after the increment: the run that displayed 1 raises secondsElapsed from 59 to 60
        // and lands here, once per round.
        if(activity.secondsElapsed == 60)
        {

            activity.saveScore();

            TextView islem = (TextView) activity.findViewById(R.id.islemsembolu);
            Button buyuk = (Button) activity.findViewById(R.id.buyuksayi);
            Button cikan = (Button) activity.findViewById(R.id.cikan);
            TextView sure = (TextView) activity.findViewById(R.id.kalansure);
            Button firstAnswerButton = (Button) activity.findViewById(R.id.sonuc1);
            Button secondAnswerButton = (Button) activity.findViewById(R.id.sonuc2);
            TextView eyskor = (TextView) activity.findViewById(R.id.eyskor);
            TextView skor = (TextView) activity.findViewById(R.id.skortxt);
            TextView carpi = (TextView) activity.findViewById(R.id.carpi);

            LinearLayout adArea = (LinearLayout) activity.findViewById(R.id.reklamAlani);

            // The ad area and every play view are hidden here; NewRoundClickListener makes the
            // same set visible again.
            adArea.setVisibility(View.INVISIBLE);

            islem.setVisibility(View.INVISIBLE);
            buyuk.setVisibility(View.INVISIBLE);
            cikan.setVisibility(View.INVISIBLE);
            firstAnswerButton.setVisibility(View.INVISIBLE);
            secondAnswerButton.setVisibility(View.INVISIBLE);
            sure.setVisibility(View.INVISIBLE);
            eyskor.setVisibility(View.INVISIBLE);
            skor.setVisibility(View.INVISIBLE);
            carpi.setVisibility(View.INVISIBLE);

            LinearLayout lngr = (LinearLayout) activity.findViewById(R.id.lnr1);
            // The plain bgg color replaces any answer drawable left by the last click;
            // NewRoundClickListener puts a drawable back.
            lngr.setBackgroundColor(activity.getResources().getColor(R.color.bgg));

            TextView timeUpView =(TextView) activity.findViewById(R.id.i1);
            TextView finalScoreView =(TextView) activity.findViewById(R.id.i2);
            TextView bestScoreView =(TextView) activity.findViewById(R.id.i3);

            Button retryButton = (Button) activity.findViewById(R.id.tkrroyn);
            Button shareButton = (Button) activity.findViewById(R.id.paylasbtn);

            timeUpView.setVisibility(View.VISIBLE);
            finalScoreView.setVisibility(View.VISIBLE);
            bestScoreView.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);

            retryButton.setVisibility(View.VISIBLE);
            // Uses score as it stands at this tick, after the last graded click.
            finalScoreView.setText(activity.getResources().getString(R.string.skorunuzbykstr) + " "+ activity.score);

            // The order must match the constructor: share comes before retry.
            retryButton.setOnClickListener(
                    new NewRoundClickListener(this,islem, adArea,buyuk,cikan,firstAnswerButton,secondAnswerButton,sure,skor,carpi,timeUpView,finalScoreView,bestScoreView,shareButton,retryButton));

            return;
        }

    }
}
