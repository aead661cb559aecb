/*
 * Play-button handler: when sound is on, it pauses the menu music and plays the click, then opens
 * the activity declared for "android.intent.action.SECIME". MainActivityE.onResume restarts the
 * music on return.
 */
package com.solvora.beyinextra;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

class MainSecimClickListener  implements View.OnClickListener
{
	final MainActivityE activity;
	private final MediaPlayer clickSound;
	
  MainSecimClickListener(MainActivityE pMainActivityE, MediaPlayer pMediaPlayer)
  {
    activity = pMainActivityE;
    clickSound = pMediaPlayer;
  }
  @Override
  public void onClick(View paramView)
  {
    if (activity.soundSetting == "acik")
    {
      activity.music.pause();
      clickSound.start();
    }
    activity.startActivity(new Intent("android.intent.action.SECIME"));
  }
}
