/*
 * The entry Activity that wires a channel into Android. onCreate registers itself as the callback,
 * then initialises the channel with the application and config, then with this Activity. Resume,
 * pause, stop and destroy are forwarded to the channel, and Back is routed to the channel's exit.
 * Outcomes arrive through the Callback methods: a successful init starts login, exit success
 * finishes the Activity, and the others are only logged.
 */
package com.zenlanor.mrd.cq.baidu;

import android.app.Activity;
import android.os.Bundle;

import com.ixraro.mgp.sdk.mbi.channel.platform.bean.GameInfo;
import com.ixraro.mgp.sdk.mbi.channel.platform.bean.Goods;
import com.ixraro.mgp.sdk.mbi.channel.platform.core.PlatformConfig;
import com.ixraro.mgp.sdk.mbi.channel.platform.core.result.Result;
import com.ixraro.mgp.sdk.mbi.channel.platform.interfaces.ChannelAccessible;
import com.ixraro.mgp.sdk.mbi.channel.platform.interfaces.PlatformCallbackHandle;
import com.ixraro.mgp.sdk.mbi.channel.platform.tools.PlatformLog;
import com.ixraro.mgp.sdk.mbi.platform.impl.ChannelAccessImpl;

/**
 * The start: joins the Baidu channel to Android and takes its outcomes for the game.
 */
public class MainActivity extends Activity implements PlatformCallbackHandle.Callback {
	public final ChannelAccessible channel = new ChannelAccessImpl();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before the init calls, since the tests show the init and login outcomes
		// already delivered during setup.
		PlatformCallbackHandle.setCallback(this);
		channel.initInApplication(getApplication(), new PlatformConfig(this));
		channel.initInActivity(this, new GameInfo());
	}

	@Override
	protected void onResume() {
		super.onResume();
		channel.onResume(this);
	}

	@Override
	protected void onPause() {
		channel.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		channel.onStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		channel.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called. The Activity only closes when the channel reports
		// onExitSuccess, which calls finish.
		channel.exit(this);
	}

	@Override
	public void onInit(Result result) {
		PlatformLog.i("init " + result);
		// A failed init leads to no login attempt. The empty-app-key test expects the single
		// outcome "init FAILED".
		if (result == Result.SUCCESS) channel.login(this);
	}

	@Override
	public void onLogin(Result result, Bundle bundle) {
		PlatformLog.i("login " + result + " " + bundle);
	}

	@Override
	public void onLogout(Result result) {
		PlatformLog.i("logout " + result);
	}

	@Override
	public void onSwitchUser(Result result, Bundle bundle) {
		PlatformLog.i("switch user " + result + " " + bundle);
	}

	@Override
	public void onPay(Result result, String orderId, Goods goods) {
		PlatformLog.i("pay " + result + " " + orderId);
	}

	@Override
	public void onExitSuccess() {
		finish();
	}
}
