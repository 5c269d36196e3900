/*
 * Called back by U8AntiAddiction.onBeforeLoginTip when the player presses the tip's single button.
 */
package com.u8.sdk;

public interface IOnAntiLoginTipListener {

	void onSure();
}
