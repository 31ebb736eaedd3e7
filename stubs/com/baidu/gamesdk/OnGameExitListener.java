// Stand-in for the Baidu game SDK, a sign-in and billing service.
package com.baidu.gamesdk;

public interface OnGameExitListener {
	void onGameExit();
}
