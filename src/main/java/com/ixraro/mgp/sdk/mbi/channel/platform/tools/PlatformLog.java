/*
 * Thin wrappers over android.util.Log under the tag PLATFORM. String.valueOf prints a null message
 * as "null".
 */
package com.ixraro.mgp.sdk.mbi.channel.platform.tools;

import android.util.Log;

public class PlatformLog {
	private static final String TAG = "PLATFORM";

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void e(Throwable e) {
		Log.e(TAG, String.valueOf(e), e);
	}
}
