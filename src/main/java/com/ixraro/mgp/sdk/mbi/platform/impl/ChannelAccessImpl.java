/*
 * Bridges a host game's channel interface onto BDGameSDK. initInApplication reads the app id and
 * key from PlatformConfig and must run before initInActivity, which builds the SDK settings,
 * initialises the SDK and registers listeners for session loss and account switching. Login,
 * switch-account and payment results arrive through SDK callbacks and are forwarded to
 * PlatformCallbackHandle; login and switch results carry a Bundle of account and device fields.
 * Activity lifecycle calls are passed on to the SDK and to the analytics and ad-page helpers
 * created during activity initialisation. The floating view is shown after a successful login and
 * closed on logout, exit, session loss or when hidden on request.
 */
package com.ixraro.mgp.sdk.mbi.platform.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.ixraro.mgp.sdk.mbi.channel.platform.bean.GameInfo;
import com.ixraro.mgp.sdk.mbi.channel.platform.bean.Goods;
import com.ixraro.mgp.sdk.mbi.channel.platform.core.PlatformConfig;
import com.ixraro.mgp.sdk.mbi.channel.platform.core.result.Result;
import com.ixraro.mgp.sdk.mbi.channel.platform.interfaces.ChannelAccessible;
import com.ixraro.mgp.sdk.mbi.channel.platform.interfaces.PlatformCallbackHandle;
import com.ixraro.mgp.sdk.mbi.channel.platform.tools.PlatformLog;

public class ChannelAccessImpl extends ChannelAccessible {
	/**
	 * Set in initInApplication from the channel parameters; appId is parsed as an int when the SDK
	 * is initialised and is also sent in the login and switch-account bundles.
	 */
	private String appId;
	private String appKey;
	private PlatformConfig mPlatformConfig;
	private GameInfo mGameInfo;
	/**
	 * Created in initDkPlatform and null until initInActivity has run, which is why the lifecycle
	 * methods check both helpers before use.
	 */
	private ActivityAnalytics mActivityAnalytics;
	private ActivityAdPage mActivityAdPage;

	@Override
	public void initInApplication(Application application,PlatformConfig platformConfig){
        mPlatformConfig=platformConfig;
        appId=mPlatformConfig.getChannelParam("baidu_app_id");
		appKey=mPlatformConfig.getChannelParam("baidu_app_key");
		PlatformLog.e(appId);
        BDGameSDK.initApplication(application); 
	}
	
	@Override
	public void initInActivity(Activity activity,GameInfo gameInfo){
		mGameInfo=gameInfo;
		// The settings are built from the fields set in initInApplication, so that method must
		// have run first.
		initDkPlatform(activity);
		//设置悬浮窗回调
		setDkSuspendWindowCallBack();
	}
	@Override
	public void onStart(Activity activity){
		
	}
	@Override
	public void onRestart(Activity activity){
		
	}
	private void initDkPlatform(final Activity activity){
		
//initialize  init the platform SDK
        BDGameSDKSetting bdGameSDKSetting = new BDGameSDKSetting();
        // Integer.valueOf throws NumberFormatException if baidu_app_id is missing or not numeric,
        // so BDGameSDK.init is never reached and no init callback is reported.
        bdGameSDKSetting.setAppID(Integer.valueOf(appId));
        bdGameSDKSetting.setAppKey(appKey);
        bdGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
        // Orientation follows the config flag: landscape when isLandscape() is true, portrait
        // otherwise.
        bdGameSDKSetting.setOrientation(mPlatformConfig.isLandscape() ? BDGameSDKSetting.Orientation.LANDSCAPE : BDGameSDKSetting.Orientation.PORTRAIT);
        
        BDGameSDK.init(activity, bdGameSDKSetting,
                new IResponse<Void>() {
                    @Override
                    public void onResponse(int resultCode, String resultDesc,
                                           Void extraData) {
                    	PlatformLog.i("resultCode:"+resultCode);
                        // Only code 0 counts as success, and the announcement request is made only
                        // after success is reported, so announcements are never requested after a
                        // failed init.
                        switch (resultCode) {
                            case 0:
                            	PlatformCallbackHandle.callBackInit(Result.SUCCESS);
                                PlatformLog.i("初始化完成，开始请求公告！");
                                // 初始化成功后，请求公告
                                BDGameSDK.getAnnouncementInfo(activity);
                                break;
                            default:
                            	PlatformCallbackHandle.callBackInit(Result.FAILED);
                                break;
                        }
                    }
                });
        //登陆状态失效，强制其重新登录       
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
    		
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				// On code 0 the session is cleared, the float view is closed and a logout is
				// reported before login restarts, so the host sees a logout followed by a fresh
				// login result; other codes are ignored.
				switch (resultCode) {
	                case 0:
	                    BDGameSDK.logout();
	                    BDGameSDK.closeFloatView(activity);
	                	PlatformCallbackHandle.callBackLogout(Result.SUCCESS);
	                	login(activity);
	                    break;
	                default:
	                    break;
	            }
			}
		});
        
		// Both helpers are bound to this activity and are later driven by onResume, onPause,
		// onStop and onDestroy.
		mActivityAnalytics = new ActivityAnalytics(activity);
		mActivityAdPage = new ActivityAdPage(activity, new ActivityAdPage.Listener() {
			@Override
			public void onClose() {
				PlatformLog.e("暂停页被关闭");
			}
		});
	}
	private void setDkSuspendWindowCallBack(){
		//设置切换账号回调
		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
    		
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				// Builds the same bundle as a successful login, with uid and access token read
				// from the SDK at callback time, but reports it through callBackSwitchUser and
				// does not call showFloatView.
				switch (resultCode) {
                case 0:
                	PlatformLog.e("切换账号成功...");
                	//登陆成功后，给渠道打信息
                	String uid=BDGameSDK.getLoginUid();
        			String session=BDGameSDK.getLoginAccessToken();
        			String userIp=mPlatformConfig.getIp();
        			String deviceid=mPlatformConfig.getDeviceId();
        			String channelId=mPlatformConfig.getChannelId();
        			Bundle b=new Bundle();
        			b.putString("oid", uid);
        			b.putString("userip", userIp);
        			b.putString("deviceid", deviceid);
        			b.putString("appid", appId);
        			b.putString("channel_id", channelId);
        			b.putString("opcode", "10001");
        			b.putString("token", session);
        			b.putString("is_new", "true");
        			PlatformCallbackHandle.callBackSwitchUser(Result.SUCCESS, b);
        			break;
                default:
                	PlatformCallbackHandle.callBackSwitchUser(Result.FAILED, null);
                    break;
            }
			}
		});
		
	}
	@Override
	public void onResume(Activity activity){
		// The null checks cover lifecycle calls that arrive before initInActivity has created the
		// helpers.
		if (mActivityAnalytics != null) {
			mActivityAnalytics.onResume();
		}
		if (mActivityAdPage != null) {
			mActivityAdPage.onResume();
		}
        BDGameSDK.onResume(activity);
	}
	@Override
	public void onPause(Activity activity){
		if (mActivityAnalytics != null) {
			mActivityAnalytics.onPause();
		}
		if (mActivityAdPage != null) {
			mActivityAdPage.onPause();
		}
		BDGameSDK.onPause(activity);
	}
	@Override
	public void onStop(Activity activity){
		// Only the ad page gets a stop call here; analytics and the SDK receive none.
		if (mActivityAdPage != null) {
			mActivityAdPage.onStop();
		}
	}
	@Override
	public void onDestroy(Activity activity){

		// Any exception during teardown is logged and swallowed, so the host's onDestroy carries
		// on.
		try {
			if (null != mActivityAdPage)
				mActivityAdPage.onDestroy();
			BDGameSDK.destroy();
		} catch (Exception e) {
			PlatformLog.e(e);
		}
	}
	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){
		
	}
	@Override
	public void onConfigurationChanged(Activity activity,Configuration newConfig){
		
	}
	@Override
	public void onNewIntent(Activity activity,Intent intent){
		
	}
	@Override
	public void onSaveInstanceState(Activity activity,Bundle outState){
		
	}
	@Override
	public void onRestoreInstanceState(Activity activity,Bundle savedInstanceState){
		
	}
	@Override
	public void login(final Activity activity){
			BDGameSDK.login(
					new IResponse<Void>(){
						@Override
							public void onResponse(int resultCode, String resultDesc,
									Void extraData) {
							  	// On success the uid and token come from the SDK, and the ip,
							  	// device and channel ids come from the config; they are packed
							  	// into a Bundle for callBackLogin, then the float view is shown.
							  	// Any non-zero code reports failure with a null bundle.
							  	switch (resultCode) {
					                case 0:
					                	PlatformLog.e("登录账号成功...");
					                	//登陆成功后，给渠道打信息
					                	String uid=BDGameSDK.getLoginUid();
					        			String session=BDGameSDK.getLoginAccessToken();
					        			String userIp=mPlatformConfig.getIp();
					        			String deviceid=mPlatformConfig.getDeviceId();
					        			String channelId=mPlatformConfig.getChannelId();
					        			Bundle b=new Bundle();
					        			b.putString("oid", uid);
					        			b.putString("userip", userIp);
					        			b.putString("deviceid", deviceid);
					        			b.putString("appid", appId);
					        			b.putString("channel_id", channelId);
					        			b.putString("opcode", "10001");
					        			b.putString("token", session);
					        			b.putString("is_new", "true");
					        			PlatformCallbackHandle.callBackLogin(Result.SUCCESS, b);
					        			//悬浮球
					        			BDGameSDK.showFloatView(activity);
		                                break;
					                default:
					                	PlatformCallbackHandle.callBackLogin(Result.FAILED, null);
					                    break;
					            }
							}
					});
		
	}
	@Override
	public void gameStarted(Activity activity){
		
	}
	@Override
	public void pay(final Activity activity, final String orderId, final Goods goods){
		try {
			// The price is converted to whole cents by rounding; for example 6.0 gives 600, and
			// 0.99 gives 98.999… as a float, which Math.round turns into 99.
			float payTotal = (float) goods.getGoodsPrice();
			int price = Math.round(payTotal * 100);
			PayOrderInfo payOrderInfo = new PayOrderInfo();
			payOrderInfo.setCooperatorOrderSerial(orderId);
			payOrderInfo.setProductName(goods.getGoodsName());
			payOrderInfo.setTotalPriceCent(price);
			payOrderInfo.setRatio(1);
			payOrderInfo.setExtInfo("");
			
			String callbackurl="http://billing.example/service/sdkBDGamePaylist";//获得发货地址
			
			BDGameSDK.pay(payOrderInfo, callbackurl,
					new IResponse<PayOrderInfo>() {
					
						@Override
						public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
							// Code -32 shows a toast and then falls through to case 0, so it is
							// reported as success; every other non-zero code is reported as
							// failure with the same order id and goods.
							switch (resultCode) {
				                case -32:
				                    Toast.makeText(activity, "订单已经提交", Toast.LENGTH_SHORT).show();
				                case 0:
				                	PlatformCallbackHandle.callBackPay(Result.SUCCESS,orderId,goods);
				                    break;
				                default:
				                	PlatformCallbackHandle.callBackPay(Result.FAILED,orderId,goods);
				                    break;
				            }
							
						}
					});
		} catch (Exception e) {
			// Exceptions while building or submitting the order are only logged, and no pay
			// callback is sent for them.
			PlatformLog.e(e);
		}
	}
	@Override
	public void logout(Activity activity){
		// Success is reported only if both the SDK logout and the float-view close return without
		// throwing.
		try {
			BDGameSDK.logout();
			BDGameSDK.closeFloatView(activity);
			PlatformCallbackHandle.callBackLogout(Result.SUCCESS);
		} catch (Exception e) {
			PlatformCallbackHandle.callBackLogout(Result.FAILED);
		}
	}
	@Override
	public void exit(final Activity activity){
		Log.e("CHANNEL", "exit(final Activity activity) used!");
		// The host's exit is reported only from the SDK's exit listener, after the float view has
		// been closed.
		BDGameSDK.gameExit(activity,new OnGameExitListener() {
			@Override
			public void onGameExit() {
				BDGameSDK.closeFloatView(activity);
				PlatformCallbackHandle.callBackExitSuccess();
			}
        });
	}
	@Override
	public void switchUser(Activity activity){
		
	}
	@Override
	public void userCenter(Activity activity){
		
	}
	@Override
	public void serviceCenter(Activity activity){
		
	}
	@Override
	public void floatWindow(Activity activity, boolean flag){
		// Only a false flag does anything, closing the floating view; true leaves it as it is.
		if(!flag)BDGameSDK.closeFloatView(activity);
	}
	@Override
	public void extCommonAPI(Activity activity, Bundle bundle){
		
	}

	@Override
	public boolean apiAvailable(int api) {
		// Api numbers 0, 1, 2 and 4 are reported as supported; 3, 5 and every other value give
		// false.
		boolean result = false;
		switch (api) {
			case 0:
			case 1:
			case 2:
			case 4:
				result = true;
				break;
			case 3:
				result =  false;
				break;
			case 5:
				result =  false;
				break;
			default:
				result =  false;
				break;
			}
			return result;
	}
	@Override
	public void tokenVerify(Activity activity, boolean result) {
		// Defers entirely to the base class.
		super.tokenVerify(activity, result);
	}
}
