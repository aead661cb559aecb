/*
 * Opens the game screen in division mode. A click plays clickSound when soundSetting is exactly
 * "acik", then starts OyunActivityE with the extra "Islem" set to "bolme".
 */
package com.solvora.beyinextra;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

class DivideModeClickListener implements View.OnClickListener {

    final SecimActivityE activity;

    private final MediaPlayer clickSound;

    DivideModeClickListener(SecimActivityE refs, MediaPlayer clickSound) {
        this.activity = refs;
        this.clickSound = clickSound;
    }

    public void onClick(View v) {

        // matches compares the whole string, so only exactly "acik" plays the sound.
        if (activity.soundSetting.matches("acik")) {
            clickSound.start();
        }

        Bundle extras = new Bundle();
        extras.putString("Islem", "bolme");
        Intent myIntent = new Intent();
        myIntent.putExtras(extras);
        myIntent.setClass(activity.getApplicationContext(), OyunActivityE.class);
        activity.startActivity(myIntent);

    }
}
