package com.ixraro.mgp.sdk.mbi.channel.platform.bean;

/**
 * What the game hands initInActivity.
 */
public class GameInfo {
}
