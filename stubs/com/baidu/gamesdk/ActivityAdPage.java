// Stand-in for the Baidu game SDK, a sign-in and billing service.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAdPage {
	public interface Listener {
		void onClose();
	}

	public static String state;

	public ActivityAdPage(Activity activity, Listener listener) {}
	public void onResume() { state = "resumed"; }
	public void onPause() { state = "paused"; }
	public void onStop() { state = "stopped"; }
	public void onDestroy() { state = "destroyed"; }
}
