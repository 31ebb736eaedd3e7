// Stand-in for the Baidu game SDK, a sign-in and billing service.
package com.baidu.platformsdk;

public class PayOrderInfo {
	public String cooperatorOrderSerial;
	public String productName;
	public long totalPriceCent;

	public void setCooperatorOrderSerial(String serial) { cooperatorOrderSerial = serial; }
	public void setProductName(String name) { productName = name; }
	public void setTotalPriceCent(long cents) { totalPriceCent = cents; }
	public void setRatio(int ratio) {}
	public void setExtInfo(String extInfo) {}
}
