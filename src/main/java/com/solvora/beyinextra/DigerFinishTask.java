/*
 * Opens the screen declared for the DGE action, finishes the current activity and drops its
 * delayed post, so a tap before the timer doesn't launch the screen a second time.
 */
package com.solvora.beyinextra;

import android.content.Intent;

class DigerFinishTask implements Runnable {
	DigerFinishTask(DigerActivityE paramDigerActivityE) {
		activity = paramDigerActivityE;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent("android.intent.action.DGE"));
        activity.finish();
        activity.handler.removeCallbacks(activity.finishTask);
	}

	final DigerActivityE activity;
}
