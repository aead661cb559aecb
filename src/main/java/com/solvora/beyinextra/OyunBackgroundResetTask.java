package com.solvora.beyinextra;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

/**
 * Restores the normal game background after scheduleBackgroundReset's delay.
 */
class OyunBackgroundResetTask  implements Runnable
{
	final OyunActivityE activity;
	
  OyunBackgroundResetTask(OyunActivityE pOyunActivityE)
  {
    activity = pOyunActivityE;
  }
  @Override
  @SuppressWarnings("deprecation")
  public void run()
  {
    Drawable localDrawable = activity.getResources().getDrawable(R.drawable.isbgsr);
    ((LinearLayout)activity.findViewById(R.id.lnr1)).setBackgroundDrawable(localDrawable);
    // Removes any copy still queued so the reset is not repeated.
    activity.backgroundHandler.removeCallbacks(activity.backgroundTask);
  }
}
