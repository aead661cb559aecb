/*
 * Sound-button handler that flips the setting between "acik" and "kapali", saving it, updating
 * soundSetting and swapping the button image.
 */
package com.solvora.beyinextra;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;

class MainSoundClickListener implements View.OnClickListener
{
	final MainActivityE activity;
	private final MediaPlayer clickSound;
	
  MainSoundClickListener(MainActivityE pMainActivityE, MediaPlayer pMediaPlayer)
  {
    activity = pMainActivityE;
    clickSound = pMediaPlayer;
  }
  @Override
  public void onClick(View paramView)
  {
    Button button = (Button)activity.findViewById(R.id.sesbtn);
    // The == checks rely on soundSetting holding the exact literal objects assigned in
    // MainActivityE.onCreate and here.
    if (activity.soundSetting == "acik")
    {
      activity.saveSoundSetting("kapali");
      activity.soundSetting = "kapali";
      button.setBackgroundResource(R.drawable.sessiz);
      activity.music.pause();
    }
    else if (activity.soundSetting == "kapali")
    {
      // Only switching sound on plays the click. music.start resumes a paused track, or starts one
      // that was never started.
      clickSound.start();
      activity.music.setLooping(true);
      activity.music.start();
      activity.saveSoundSetting("acik");
      activity.soundSetting = "acik";
      button.setBackgroundResource(R.drawable.ses);
    }
  }
}
