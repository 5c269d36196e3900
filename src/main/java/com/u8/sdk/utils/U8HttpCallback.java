/*
 * The outcome of a request: onResponse or onError, each given back the caller's what value.
 */
package com.u8.sdk.utils;

public interface U8HttpCallback {

	void onResponse(String result, int what);

	void onError(String result, Exception e, int what);
}
