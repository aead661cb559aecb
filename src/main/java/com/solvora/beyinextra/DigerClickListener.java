/*
 * Click handler that runs the activity's finishTask at once, on the UI thread, instead of waiting
 * for the delayed post.
 */
package com.solvora.beyinextra;

import android.view.View;

class DigerClickListener  implements View.OnClickListener
{
	final DigerActivityE activity;
	
  DigerClickListener(DigerActivityE pDigerActivityE)
  {
    activity = pDigerActivityE;
  }
  @Override
  public void onClick(View paramView)
  {
    activity.finishTask.run();
  }
}
