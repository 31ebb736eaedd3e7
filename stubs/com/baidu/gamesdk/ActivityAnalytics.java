// Stand-in for the Baidu game SDK, a sign-in and billing service.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAnalytics {
	public static String state;

	public ActivityAnalytics(Activity activity) {}
	public void onResume() { state = "resumed"; }
	public void onPause() { state = "paused"; }
}
