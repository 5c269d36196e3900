/*
 * The engine's listener, set through U8SDK.setOnCallback and called on whatever thread raised the
 * result.
 */
package com.u8.sdk;

/**
 * Receives every U8 callback: its type, result code and JSON data.
 */
public interface U8SDKOnCallback {

	void onCallback(int callbackType, int retCode, String retData);
}
