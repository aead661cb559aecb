/*
 * Runs on the main thread through infoHandler 700 ms after scheduleInfoHide. extrainfo becomes
 * INVISIBLE rather than GONE, so the layout keeps its space.
 */
package com.solvora.beyinextra;

import android.view.View;

/**
 * Undoes awardStreakBonus's highlight: restores the background and hides the info text.
 */
class OyunHideInfoTask  implements Runnable
{
	final OyunActivityE activity;
	
  OyunHideInfoTask(OyunActivityE pOyunActivityE)
  {
    activity = pOyunActivityE;
  }
  @Override
  @SuppressWarnings("deprecation")
  public void run()
  {
    activity.findViewById(R.id.lnr1).setBackgroundDrawable(
        activity.getResources().getDrawable(R.drawable.isbgsr));
    activity.findViewById(R.id.extrainfo).setVisibility(View.INVISIBLE);
    activity.infoHandler.removeCallbacks(activity.infoTask);
  }
}
