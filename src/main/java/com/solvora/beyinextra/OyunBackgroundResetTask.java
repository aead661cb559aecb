/*
 * Runnable posted by scheduleBackgroundReset that sets the lnr1 background back to isbgsr and
 * drops any further pending copy of itself.
 */
package com.solvora.beyinextra;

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
    activity.findViewById(R.id.lnr1).setBackgroundDrawable(
        activity.getResources().getDrawable(R.drawable.isbgsr));
    activity.backgroundHandler.removeCallbacks(activity.backgroundTask);
  }
}
