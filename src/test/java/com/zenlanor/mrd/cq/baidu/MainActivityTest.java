/*
 * Robolectric tests that run MainActivity with ChannelAccessImpl against stub classes of the Baidu
 * game SDK. The stubs answer at once, so each outcome is already recorded when the call returns
 * and can be asserted straight after it. Game records outcome strings and the last bundle, and
 * start drives the Activity through setup, which runs the init and automatic login. Stub state
 * lives in static fields that the tests set and read directly.
 */
package com.zenlanor.mrd.cq.baidu;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.provider.Settings;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.ixraro.mgp.sdk.mbi.channel.platform.bean.GameInfo;
import com.ixraro.mgp.sdk.mbi.channel.platform.bean.Goods;
import com.ixraro.mgp.sdk.mbi.channel.platform.core.PlatformConfig;
import com.ixraro.mgp.sdk.mbi.channel.platform.core.result.Result;
import com.ixraro.mgp.sdk.mbi.platform.impl.ChannelAccessImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/** MainActivity as the game runs it, noting each outcome that the channel hands on. */
	public static class Game extends MainActivity {
		final List<String> outcomes = new ArrayList<>();
		/**
		 * Holds the bundle from the latest login or switch, which is null when that call failed.
		 */
		Bundle bundle;

		@Override public void onInit(Result result) { outcomes.add("init " + result); super.onInit(result); }
		@Override public void onLogin(Result result, Bundle b) { outcomes.add("login " + result); bundle = b; super.onLogin(result, b); }
		@Override public void onLogout(Result result) { outcomes.add("logout " + result); super.onLogout(result); }
		@Override public void onSwitchUser(Result result, Bundle b) { outcomes.add("switch " + result); bundle = b; super.onSwitchUser(result, b); }
		@Override public void onPay(Result result, String orderId, Goods goods) { outcomes.add("pay " + result + " " + orderId); super.onPay(result, orderId, goods); }

		/**
		 * Gives the most recent outcome. It throws if nothing has been recorded yet.
		 */
		String last() { return outcomes.get(outcomes.size() - 1); }
	}

	@Before
	public void signIn() {
		// Each test starts signed in to the stub as u1 with token t1, so the automatic login
		// inside start succeeds.
		BDGameSDK.signIn("u1", "t1");
	}

	private Game start() {
		// setup runs onCreate, onStart and onResume, so init and login have already happened when
		// this returns.
		return Robolectric.buildActivity(Game.class).setup().get();
	}

	@Test
	public void startInitsTheSdkFromTheConfigAndLogsIn() {
		Game game = start();
		// These are the values read through PlatformConfig from platform_config.properties.
		assertEquals(1000001, BDGameSDK.setting.appId);
		assertEquals("your_baidu_app_key", BDGameSDK.setting.appKey);
		assertEquals(BDGameSDKSetting.Orientation.LANDSCAPE, BDGameSDK.setting.orientation);
		assertEquals(List.of("init SUCCESS", "login SUCCESS"), game.outcomes);
		assertEquals("u1", game.bundle.getString("oid"));
		assertEquals("t1", game.bundle.getString("token"));
		assertEquals("1000001", game.bundle.getString("appid"));
		assertEquals("baidu", game.bundle.getString("channel_id"));
		assertEquals(Settings.Secure.getString(game.getContentResolver(), Settings.Secure.ANDROID_ID),
				game.bundle.getString("deviceid"));
		assertTrue(BDGameSDK.floatViewShown);

		// Signing out makes the stub's login answer -20, which the test expects to map to FAILED
		// with a null bundle.
		BDGameSDK.signIn(null, null);
		game.channel.login(game);
		assertEquals("login FAILED", game.last());
		assertNull(game.bundle);
	}

	@Test
	public void sessionExpiryLogsOutAndAsksForLoginAgain() {
		Game game = start();
		// This fires the listener that the channel registered. The stub still holds u1 at this
		// point, so the expected "login FAILED" means the stub's logout ran and cleared the
		// account before login was asked again.
		BDGameSDK.expireSession();
		assertEquals(List.of("init SUCCESS", "login SUCCESS", "logout SUCCESS", "login FAILED"), game.outcomes);
		assertFalse(BDGameSDK.floatViewShown);
	}

	@Test
	public void accountSwitchHandsOnTheNewAccount() {
		Game game = start();
		// With code 0 the stub signs in u2 before it fires the listener, so the new bundle carries
		// u2 and t2.
		BDGameSDK.changeAccount(0, "u2", "t2");
		assertEquals("switch SUCCESS", game.last());
		assertEquals("u2", game.bundle.getString("oid"));
		assertEquals("t2", game.bundle.getString("token"));

		// A nonzero code leaves the account unchanged, and the switch is expected to fail with a
		// null bundle.
		BDGameSDK.changeAccount(-1, "u3", "t3");
		assertEquals("switch FAILED", game.last());
		assertNull(game.bundle);
	}

	@Test
	public void payRoundsYuanToCentsAndReportsTheSdkResult() {
		Game game = start();
		// 0.59 * 100 is 58.99999999999999 as a double, so 59 proves the price is rounded rather
		// than truncated. The stub's pay result is -1 until it is set, so this payment is expected
		// to fail.
		game.channel.pay(game, "o1", new Goods("gems", 0.59));
		assertEquals(59, BDGameSDK.order.totalPriceCent);
		assertEquals("o1", BDGameSDK.order.cooperatorOrderSerial);
		assertEquals("gems", BDGameSDK.order.productName);
		assertEquals("pay FAILED o1", game.last());

		// -32 is expected to count as success, together with the toast text checked below. 0 also
		// counts as success.
		BDGameSDK.setPayResult(-32);
		game.channel.pay(game, "o2", new Goods("gems", 6.5));
		assertEquals(650, BDGameSDK.order.totalPriceCent);
		assertEquals("订单已经提交", ShadowToast.getTextOfLatestToast());
		assertEquals("pay SUCCESS o2", game.last());

		BDGameSDK.setPayResult(0);
		game.channel.pay(game, "o3", new Goods("gems", 1));
		assertEquals("pay SUCCESS o3", game.last());
	}

	@Test
	public void logoutAndFloatWindowCloseTheFloatView() {
		Game game = start();
		game.channel.logout(game);
		assertEquals("logout SUCCESS", game.last());
		assertFalse(BDGameSDK.floatViewShown);

		// The flag is set directly so that floatWindow(false) is checked on its own, apart from
		// logout.
		BDGameSDK.floatViewShown = true;
		game.channel.floatWindow(game, false);
		assertFalse(BDGameSDK.floatViewShown);
	}

	@Test
	public void backLeavesThroughTheChannelsExit() {
		Game game = start();
		// The stub's gameExit calls its listener at once, so onExitSuccess calls finish before the
		// assertion.
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}

	@Test
	public void lifecycleReachesTheAdPageAndAnalytics() {
		ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
		assertEquals("resumed", ActivityAnalytics.state);
		assertEquals("resumed", ActivityAdPage.state);
		controller.pause();
		assertEquals("paused", ActivityAnalytics.state);
		assertEquals("paused", ActivityAdPage.state);
		controller.stop();
		assertEquals("stopped", ActivityAdPage.state);
		controller.destroy();
		assertEquals("destroyed", ActivityAdPage.state);

		// The test passes only if onResume on a channel that never ran its init does not throw.
		new ChannelAccessImpl().onResume(controller.get());
	}

	@Test
	public void apiAvailableKnowsTheSupportedCodes() {
		ChannelAccessImpl channel = new ChannelAccessImpl();
		for (int api : new int[] {0, 1, 2, 4}) assertTrue(channel.apiAvailable(api));
		for (int api : new int[] {3, 5, 99}) assertFalse(channel.apiAvailable(api));
	}

	@Test
	public void anEmptyAppKeyFailsInitAndOpensNoLogin() {
		Game game = start();
		// Clearing drops the outcomes from setup, so only the re-init's outcome is checked.
		game.outcomes.clear();
		// Only the app key is overridden, to an empty string. The stub's init answers -1 for an
		// empty key, so the test expects "init FAILED" and no login.
		game.channel.initInApplication(game.getApplication(), new PlatformConfig(game) {
			@Override
			public String getChannelParam(String key) {
				return key.equals("baidu_app_key") ? "" : super.getChannelParam(key);
			}
		});
		game.channel.initInActivity(game, new GameInfo());
		assertEquals(List.of("init FAILED"), game.outcomes);
	}
}
