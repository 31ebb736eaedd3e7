// Stand-in for the Baidu game SDK, a sign-in and billing service: it answers at once,
// with the account and pay result that a test names; until a test sets one, pay answers unpaid.
package com.baidu.gamesdk;

import android.app.Activity;
import android.content.Context;

import com.baidu.platformsdk.PayOrderInfo;

/**
 * In this stub, initApplication, getAnnouncementInfo, onResume, onPause and destroy do nothing,
 * and init answers at once after only checking for a positive app id and a non-empty key.
 */
public class BDGameSDK {
	public static BDGameSDKSetting setting;
	public static PayOrderInfo order;
	public static boolean floatViewShown;
	private static String uid, token;
	private static int payResult = -1;
	private static IResponse<Void> sessionInvalidListener, changeAccountListener;

	public static void signIn(String uid, String token) {
		BDGameSDK.uid = uid;
		BDGameSDK.token = token;
	}

	public static void setPayResult(int code) { payResult = code; }

	public static void expireSession() { sessionInvalidListener.onResponse(0, "session invalid", null); }

	public static void changeAccount(int code, String uid, String token) {
		if (code == 0) signIn(uid, token);
		changeAccountListener.onResponse(code, "change account", null);
	}

	public static void initApplication(Context context) {}

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		BDGameSDK.setting = setting;
		boolean valid = setting.appId > 0 && setting.appKey != null && !setting.appKey.isEmpty();
		response.onResponse(valid ? 0 : -1, valid ? "ok" : "bad app id or key", null);
	}

	public static void getAnnouncementInfo(Activity activity) {}

	public static void login(IResponse<Void> response) {
		response.onResponse(uid != null ? 0 : -20, uid != null ? "ok" : "not signed in", null);
	}

	public static String getLoginUid() { return uid; }

	public static String getLoginAccessToken() { return token; }

	public static void logout() { signIn(null, null); }

	public static void showFloatView(Activity activity) { floatViewShown = true; }

	public static void closeFloatView(Activity activity) { floatViewShown = false; }

	public static void pay(PayOrderInfo info, String notifyUrl, IResponse<PayOrderInfo> response) {
		order = info;
		response.onResponse(payResult, "pay", info);
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) { sessionInvalidListener = listener; }

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) { changeAccountListener = listener; }

	public static void gameExit(Activity activity, OnGameExitListener listener) { listener.onGameExit(); }

	public static void onResume(Activity activity) {}

	public static void onPause(Activity activity) {}

	public static void destroy() {}
}
