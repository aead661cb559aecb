/*
 * Help-button handler: when sound is on, it plays the click and pauses the menu music, then opens
 * the activity declared for the custom action "android.intent.action.HAKE".
 */
package com.solvora.beyinextra;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

class MainHakClickListener  implements View.OnClickListener
{
	final MainActivityE activity;
	private final MediaPlayer clickSound;
	
  MainHakClickListener(MainActivityE pMainActivityE, MediaPlayer pMediaPlayer)
  {
    activity = pMainActivityE;
    clickSound = pMediaPlayer;
  }
  @Override
  public void onClick(View paramView)
  {
    if (activity.soundSetting == "acik")
    {
      clickSound.start();
      activity.music.pause();
    }
    activity.startActivity(new Intent("android.intent.action.HAKE"));
  }
}
