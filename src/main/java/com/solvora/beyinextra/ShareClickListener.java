/*
 * Builds a text ACTION_SEND intent and opens the system chooser, titled with sharecomw, so the
 * user picks the receiving app. The text puts the current score and the best score on their own
 * lines, each prefixed by "-", between the sharecom and sharecomwd strings.
 */
package com.solvora.beyinextra;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final OyunActivityE activity;

    ShareClickListener(OyunActivityE refs) { this.activity = refs; }

    public void onClick(View v) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/*");
        // score and bestScore are read at click time; from the end screen, that is the finished
        // round's score.
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                activity.getResources().getString(R.string.sharecom)
                        + '\n'+"-"+ activity.getResources().getString(R.string.skorunuzbykstr)
                        +" "+ activity.score+'\n'+"-"+activity.getResources().getString(R.string.enykskskrstr)
                        +" "+ activity.bestScore +'\n'
                        + activity.getResources().getString(R.string.sharecomwd));
        activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.sharecomw)));

    }
}
