/*
 * The outcome that each game callback reports, except onExitSuccess, which takes none.
 */
package com.ixraro.mgp.sdk.mbi.channel.platform.core.result;

public enum Result {
	SUCCESS, FAILED
}
