/*
 * A static relay. The game registers one Callback with setCallback, and the channel side calls the
 * static callBack methods, each of which passes its arguments unchanged to the matching Callback
 * method. A single static field holds the Callback, so a later setCallback replaces the earlier
 * one for all callers.
 */
package com.ixraro.mgp.sdk.mbi.channel.platform.interfaces;

import android.os.Bundle;

import com.ixraro.mgp.sdk.mbi.channel.platform.bean.Goods;
import com.ixraro.mgp.sdk.mbi.channel.platform.core.result.Result;

/**
 * Hands every outcome of the channel on to the game's callback.
 */
public class PlatformCallbackHandle {
	public interface Callback {
		void onInit(Result result);
		void onLogin(Result result, Bundle bundle);
		void onLogout(Result result);
		void onSwitchUser(Result result, Bundle bundle);
		void onPay(Result result, String orderId, Goods goods);
		void onExitSuccess();
	}

	/**
	 * setCallback must run before any callBack method, because they use this field without a null
	 * check.
	 */
	private static Callback callback;

	public static void setCallback(Callback callback) {
		PlatformCallbackHandle.callback = callback;
	}

	public static void callBackInit(Result result) {
		callback.onInit(result);
	}

	public static void callBackLogin(Result result, Bundle bundle) {
		callback.onLogin(result, bundle);
	}

	public static void callBackLogout(Result result) {
		callback.onLogout(result);
	}

	public static void callBackSwitchUser(Result result, Bundle bundle) {
		callback.onSwitchUser(result, bundle);
	}

	public static void callBackPay(Result result, String orderId, Goods goods) {
		callback.onPay(result, orderId, goods);
	}

	public static void callBackExitSuccess() {
		callback.onExitSuccess();
	}
}
