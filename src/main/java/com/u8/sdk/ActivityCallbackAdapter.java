/*
 * A base class for hooking the game activity's events: U8SDK holds at most one instance, set
 * through setActivityCallback, and passes each event on only while one is set.
 */
package com.u8.sdk;

import android.content.Intent;
import android.view.KeyEvent;

/**
 * Receives the game activity's events through U8SDK. Every method does nothing until overridden.
 */
public class ActivityCallbackAdapter {

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onBackPressed() {
	}

	public void onDestroy() {
	}

	/**
	 * U8SDK.onKeyDown returns this value, so false reports the key as not handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public void onNewIntent(Intent intent) {
	}

	public void onPause() {
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onStart() {
	}

	public void onStop() {
	}
}
