package com.solvora.beyinextra;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
    Drawable localDrawable = activity.getResources().getDrawable(R.drawable.isbgsr);
    ((LinearLayout)activity.findViewById(R.id.lnr1)).setBackgroundDrawable(localDrawable);
    ((TextView)activity.findViewById(R.id.extrainfo)).setVisibility(View.INVISIBLE);
    // Removes any queued copy so the hide does not run twice.
    activity.infoHandler.removeCallbacks(activity.infoTask);
  }
}
