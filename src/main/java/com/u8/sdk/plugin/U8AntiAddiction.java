/*
 * Decides whether the login waits for an anti-addiction tip and shows that tip as a modal dialog
 * over the game activity. The login resumes only through the listener; in the tests, the login
 * result reaches the engine only after the button is pressed.
 */
package com.u8.sdk.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.u8.sdk.IOnAntiLoginTipListener;
import com.u8.sdk.SDKTools;
import com.u8.sdk.U8SDK;

/**
 * The anti-addiction tip shown before login, switched on by the setting use_anti_addiction.
 */
public class U8AntiAddiction {

	private static U8AntiAddiction instance;

	public static U8AntiAddiction getInstance() {
		if (instance == null) {
			instance = new U8AntiAddiction();
		}
		return instance;
	}

	public boolean isOnBeforeLoginTip() {
		// Case-sensitive: only the text "true" turns the tip on, and that is also what a boolean
		// meta-data value true becomes in SDKParams.
		return "true".equals(U8SDK.getInstance().getValue("use_anti_addiction"));
	}

	/**
	 * Shows the tip on the game activity; its only button confirms it and calls onSure.
	 */
	public void onBeforeLoginTip(final IOnAntiLoginTipListener listener) {
		Activity activity = U8SDK.getInstance().getContext();
		// Must be called on the main thread, because a dialog needs a thread with a looper;
		// setCancelable(false) leaves the button as the only way to close the tip.
		new AlertDialog.Builder(activity)
				.setMessage(SDKTools.getResStringValue(activity, "anti_addiction_tip"))
				.setCancelable(false)
				.setPositiveButton(SDKTools.getResStringValue(activity, "anti_addiction_sure"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								listener.onSure();
							}
						})
				.show();
	}
}
