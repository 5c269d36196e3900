/*
 * Sends GET and POST requests through the NoHttp request queue and delivers each result to a
 * U8HttpCallback through U8SDK.runOnMainThread. Every call takes a fresh number from the shared
 * reqId counter and hands it to the queue as the request's what, and the listener passes the what
 * it receives on to the callback so callers can match replies. The four methods differ only in the
 * HTTP verb and in whether a parameter map is copied onto the request with set. Success gives the
 * callback the response body; failure gives it a null first argument and the response's exception.
 */
package com.u8.sdk.utils;

import com.higame.nohttp.NoHttp;
import com.higame.nohttp.RequestMethod;
import com.higame.nohttp.rest.Response;
import com.higame.nohttp.rest.SimpleResponseListener;
import com.higame.nohttp.rest.StringRequest;
import com.u8.sdk.U8SDK;

import java.util.HashMap;
import java.util.Map;

public class U8HttpUtils {

	/**
	 * All four methods share this counter, and the shown code only increments it, so ids keep
	 * rising for the life of the process.
	 */
	public static int reqId = 0;

	public static void get(final String url, final U8HttpCallback callback) {

		reqId++;
		final int what = reqId;

		StringRequest request = new StringRequest(url, RequestMethod.GET);

		NoHttp.getRequestQueueInstance().add(what, request, new SimpleResponseListener<String>() {
			@Override
			public void onSucceed(int what, final Response<String> response) {
				// Deferred through runOnMainThread, so the callback runs on the main thread rather
				// than inside this listener call.
				U8SDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						callback.onResponse(response.get(), what);
					}
				});
			}

			@Override
			public void onFailed(int what, final Response<String> response) {
				U8SDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						callback.onError(null, response.getException(), what);
					}
				});
			}
		});
	}

	public static void get(String url, HashMap<String, String> params, final U8HttpCallback callback) {
		reqId++;

		final int what = reqId;

		StringRequest request = new StringRequest(url, RequestMethod.GET);
		// Each map entry becomes a request parameter; an empty map adds none.
		for (Map.Entry<String, String> param : params.entrySet()) {
			request.set(param.getKey(), param.getValue());
		}

		NoHttp.getRequestQueueInstance().add(what, request, new SimpleResponseListener<String>() {
			@Override
			public void onSucceed(int what, final Response<String> response) {
				U8SDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						callback.onResponse(response.get(), what);
					}
				});
			}

			@Override
			public void onFailed(int what, final Response<String> response) {
				U8SDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						callback.onError(null, response.getException(), what);
					}
				});
			}
		});
	}

	public static void post(final String url, final U8HttpCallback callback) {
		reqId++;
		final int what = reqId;

		StringRequest request = new StringRequest(url, RequestMethod.POST);

		NoHttp.getRequestQueueInstance().add(what, request, new SimpleResponseListener<String>() {
			@Override
			public void onSucceed(int what, final Response<String> response) {
				U8SDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						callback.onResponse(response.get(), what);
					}
				});
			}

			@Override
			public void onFailed(int what, final Response<String> response) {
				U8SDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						callback.onError(null, response.getException(), what);
					}
				});
			}
		});
	}

	public static void post(String url, Map<String, String> params, final U8HttpCallback callback) {

		// Only this variant logs the URL before sending.
		LogUtil.k("UhttpUtil-->post" + url);

		reqId++;
		final int what = reqId;

		StringRequest request = new StringRequest(url, RequestMethod.POST);
		for (Map.Entry<String, String> param : params.entrySet()) {
			request.set(param.getKey(), param.getValue());
		}
		NoHttp.getRequestQueueInstance().add(what, request, new SimpleResponseListener<String>() {
			@Override
			public void onSucceed(int what, final Response<String> response) {
				U8SDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						callback.onResponse(response.get(), what);
					}
				});
			}

			@Override
			public void onFailed(int what, final Response<String> response) {
				U8SDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						callback.onError(null, response.getException(), what);
					}
				});
			}
		});
	}
}
