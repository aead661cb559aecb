/*
 * Opens the game screen in subtraction mode. A click plays clickSound when soundSetting is exactly
 * "acik", then starts OyunActivityE with the extra "Islem" set to "cikartma".
 */
package com.solvora.beyinextra;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

class SubtractModeClickListener implements View.OnClickListener {

    final SecimActivityE activity;

    private final MediaPlayer clickSound;

    SubtractModeClickListener(SecimActivityE refs, MediaPlayer clickSound) {
        this.activity = refs;
        this.clickSound = clickSound;
    }

    public void onClick(View v) {

        // matches compares the whole string, so only exactly "acik" plays the sound.
        if (activity.soundSetting.matches("acik")) {
            clickSound.start();
        }

        Bundle extras = new Bundle();
        extras.putString("Islem", "cikartma");
        Intent myIntent = new Intent();
        myIntent.putExtras(extras);
        myIntent.setClass(activity.getApplicationContext(), OyunActivityE.class);
        activity.startActivity(myIntent);

    }
}
