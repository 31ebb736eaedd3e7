/*
 * The contract between the game and one channel implementation. Through it the game sets up the
 * channel, forwards Activity lifecycle events and asks for account, payment and UI actions. Nearly
 * every method returns void, so outcomes reach the game through PlatformCallbackHandle.Callback,
 * which MainActivity registers before calling either init method. MainActivity calls
 * initInApplication before initInActivity.
 */
package com.ixraro.mgp.sdk.mbi.channel.platform.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ixraro.mgp.sdk.mbi.channel.platform.bean.GameInfo;
import com.ixraro.mgp.sdk.mbi.channel.platform.bean.Goods;
import com.ixraro.mgp.sdk.mbi.channel.platform.core.PlatformConfig;
import com.ixraro.mgp.sdk.mbi.channel.platform.tools.PlatformLog;

/**
 * What the game calls on a channel; each channel implements it.
 */
public abstract class ChannelAccessible {
	public abstract void initInApplication(Application application, PlatformConfig platformConfig);
	public abstract void initInActivity(Activity activity, GameInfo gameInfo);
	public abstract void onStart(Activity activity);
	public abstract void onRestart(Activity activity);
	public abstract void onResume(Activity activity);
	public abstract void onPause(Activity activity);
	public abstract void onStop(Activity activity);
	public abstract void onDestroy(Activity activity);
	public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
	public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);
	public abstract void onNewIntent(Activity activity, Intent intent);
	public abstract void onSaveInstanceState(Activity activity, Bundle outState);
	public abstract void onRestoreInstanceState(Activity activity, Bundle savedInstanceState);
	public abstract void login(Activity activity);
	public abstract void gameStarted(Activity activity);
	/**
	 * The goods price is in yuan. The tests expect the implementation to round it to whole cents,
	 * for example 0.59 gives 59, and to report the result through callBackPay with this orderId.
	 */
	public abstract void pay(Activity activity, String orderId, Goods goods);
	public abstract void logout(Activity activity);
	public abstract void exit(Activity activity);
	public abstract void switchUser(Activity activity);
	public abstract void userCenter(Activity activity);
	public abstract void serviceCenter(Activity activity);
	/**
	 * The tests expect a false flag to close the channel's floating view.
	 */
	public abstract void floatWindow(Activity activity, boolean flag);
	public abstract void extCommonAPI(Activity activity, Bundle bundle);
	/**
	 * The meaning of the codes is not defined here. ChannelAccessImpl answers true for 0, 1, 2 and
	 * 4 and false for 3, 5 and 99 in the tests.
	 */
	public abstract boolean apiAvailable(int api);

	/**
	 * This is not abstract, so implementations need not override it. By default it only logs, for
	 * example "tokenVerify:true".
	 */
	public void tokenVerify(Activity activity, boolean result) {
		PlatformLog.i("tokenVerify:" + result);
	}
}
