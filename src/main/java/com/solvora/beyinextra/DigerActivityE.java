/*
 * Shows a full-screen portrait screen that moves on by itself after 1300 ms, or at once when the
 * islemsembolu view is tapped. Both routes run the same finishTask, which launches the next
 * screen, finishes this one and clears the pending post.
 */
package com.solvora.beyinextra;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class DigerActivityE extends Activity {

	Handler handler = new Handler();
	Runnable finishTask = new DigerFinishTask(this);

	/**
	 * Removing first keeps at most one pending post, and each call restarts the 1300 ms wait.
	 */
	private void scheduleFinish() {
		handler.removeCallbacks(finishTask);
		handler.postDelayed(finishTask, 1300);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
               WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.digersayfa);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		scheduleFinish();
		findViewById(R.id.islemsembolu).setOnClickListener(new DigerClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Leaving before the delay drops the queued finish, so it opens no screen afterwards.
		handler.removeCallbacks(finishTask);
		super.onDestroy();
	}
}
