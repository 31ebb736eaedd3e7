/*
 * Loads the channel's key-value settings from an asset once, in the constructor, and answers every
 * lookup from them. It also reads the device's Android ID and the first non-loopback IPv4 address.
 * If the asset cannot be opened, the error is only logged and params stays empty, so every lookup
 * gives null.
 */
package com.ixraro.mgp.sdk.mbi.channel.platform.core;

import android.content.Context;
import android.provider.Settings;

import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Properties;

import com.ixraro.mgp.sdk.mbi.channel.platform.tools.PlatformLog;

/**
 * The channel's settings, read from the asset platform_config.properties, and the device's id and address.
 */
public class PlatformConfig {
	private final Context context;
	private final Properties params = new Properties();

	public PlatformConfig(Context context) {
		this.context = context;
		try (InputStream in = context.getAssets().open("platform_config.properties")) {
			params.load(in);
		} catch (Exception e) {
			PlatformLog.e(e);
		}
	}

	public String getChannelParam(String key) {
		return params.getProperty(key);
	}

	public String getChannelId() {
		return getChannelParam("channel_id");
	}

	public boolean isLandscape() {
		// The match is case-sensitive. A missing key gives null, and equals() turns that into
		// false.
		return "landscape".equals(getChannelParam("orientation"));
	}

	public String getDeviceId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public String getIp() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			PlatformLog.e(e);
		}
		// Reached when no address matched or when the scan threw.
		return "";
	}
}
