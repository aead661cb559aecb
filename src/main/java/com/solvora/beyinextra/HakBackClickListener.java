/*
 * Back-button handler that plays its click and pauses the music when sound is on, then calls
 * onBackPressed, which does the same with its own new player before finishing.
 */
package com.solvora.beyinextra;

import android.media.MediaPlayer;
import android.view.View;

class HakBackClickListener  implements View.OnClickListener
{
	final HakActivityE activity;
	private final MediaPlayer clickSound;
	
  HakBackClickListener(HakActivityE pHakActivityE, MediaPlayer pMediaPlayer)
  {
    activity = pHakActivityE;
    clickSound = pMediaPlayer;
  }
  @Override
  public void onClick(View paramView)
  {
    if (activity.sound.matches("acik"))
    {
      clickSound.start();
      activity.music.pause();
    }
    activity.onBackPressed();
  }
}
