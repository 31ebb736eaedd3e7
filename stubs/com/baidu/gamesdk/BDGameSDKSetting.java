// Stand-in for the Baidu game SDK, a sign-in and billing service.
package com.baidu.gamesdk;

public class BDGameSDKSetting {
	public enum Domain { RELEASE }
	public enum Orientation { LANDSCAPE, PORTRAIT }

	public int appId;
	public String appKey;
	public Orientation orientation;

	public void setAppID(int appId) { this.appId = appId; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public void setDomain(Domain domain) {}
	public void setOrientation(Orientation orientation) { this.orientation = orientation; }
}
