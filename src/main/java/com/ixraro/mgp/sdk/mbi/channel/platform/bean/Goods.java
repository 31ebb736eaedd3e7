package com.ixraro.mgp.sdk.mbi.channel.platform.bean;

/**
 * A product the player pays for; the price is in yuan.
 */
public class Goods {
	private final String goodsName;
	private final double goodsPrice;

	public Goods(String goodsName, double goodsPrice) {
		this.goodsName = goodsName;
		this.goodsPrice = goodsPrice;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public double getGoodsPrice() {
		return goodsPrice;
	}
}
