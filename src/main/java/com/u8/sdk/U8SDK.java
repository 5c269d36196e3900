/*
 * Ties the engine bridges, the plugins and ShunChenSDK together in one process-wide object. The
 * order of calls matters: onAppCreate loads the settings, init stores the game activity, and
 * setOnCallback registers the engine's listener. Every result then flows into onCallback, which
 * updates the init flag and the login state before forwarding. Activity events go the same way to
 * one ActivityCallbackAdapter, user and function calls go to U8User, and orders are parsed here
 * and paid through ShunChenSDK.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.u8.sdk.plugin.U8User;
import com.u8.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's center: the engine bridges, the plugins and ShunChenSDK talk to it. It keeps the
 * application, the game activity, the settings and the logged-in user, and hands every callback
 * to the engine.
 */
public class U8SDK {

	/**
	 * Made on first use and kept for the life of the process; U8TestBase resets other singletons
	 * but not this one, so its settings carry over between tests.
	 */
	private static U8SDK instance;

	private Application application;
	/**
	 * Holds the Activity from init; placeOrder, ShunChenUser, U8Share and U8AntiAddiction all use
	 * it, so they need init to have run first.
	 */
	private Activity context;
	/**
	 * Null until onAppCreate runs, so getValue and everything built on it throw a
	 * NullPointerException before then.
	 */
	private SDKParams sdkParams;
	/**
	 * Holds one listener only: a later setOnCallback replaces the earlier one, and null drops all
	 * callbacks.
	 */
	private U8SDKOnCallback callback;
	private ActivityCallbackAdapter activityCallback;
	private boolean initSDK = false;
	private String sdkUserID;

	public static U8SDK getInstance() {
		if (instance == null) {
			instance = new U8SDK();
		}
		return instance;
	}

	public void onAppAttachBaseContext(Application application, Context base) {
		this.application = application;
	}

	/**
	 * Reads the settings from the manifest's meta-data.
	 */
	public void onAppCreate(Application application) {
		this.application = application;
		// Reads the meta-data anew on each call, so calling this again picks up a changed value,
		// as one test does.
		this.sdkParams = new SDKParams(SDKTools.getMetaData(application));
	}

	public void onAppConfigurationChanged(Application application, Configuration newConfig) {
		this.application = application;
	}

	public Application getApplication() {
		return application;
	}

	/**
	 * The game activity hands itself in when it is created.
	 */
	public void init(Activity activity) {
		// Replaces any earlier activity; a recreated game activity must call this again, or later
		// calls keep using the old one.
		this.context = activity;
	}

	public Activity getContext() {
		return context;
	}

	/**
	 * Runs at once when called on the main thread, else posts to the main looper.
	 */
	public void runOnMainThread(Runnable runnable) {
		// Compares loopers, not threads: a thread with no looper gets null and takes the post
		// branch.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}

	public void setOnCallback(U8SDKOnCallback callback) {
		this.callback = callback;
	}

	/**
	 * Type 0 code 1 is the init success; type 3 is a logout, which forgets the user. With no
	 * callback set, the callback is dropped.
	 */
	public void onCallback(int callbackType, int retCode, String retData) {
		// Recorded before forwarding, so a listener that asks isInitSDK during its own callback
		// already sees true.
		if (callbackType == 0 && retCode == 1) {
			initSDK = true;
		}
		if (callbackType == 3) {
			// Cleared before forwarding, so getSDKUserID returns null inside the logout callback.
			sdkUserID = null;
		}
		if (callback != null) {
			callback.onCallback(callbackType, retCode, retData);
		}
	}

	public boolean isInitSDK() {
		return initSDK;
	}

	/**
	 * Keeps the user and reports the login as callback type 1, code 4.
	 */
	public void onLoginResult(String userID, String token) {
		// Stored before the callback, so the engine can read getSDKUserID while it handles the
		// login; for example, userID 10086 and token abc&&&&t9 give
		// {"user_id":"10086","token":"abc&&&&t9"}.
		sdkUserID = userID;
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", userID);
			json.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The JSON goes on as a string, so the engine's message carries it escaped inside
		// ret_data.
		onCallback(1, 4, json.toString());
	}

	/**
	 * Null while no user is logged in.
	 */
	public String getSDKUserID() {
		return sdkUserID;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public String getValue(String key) {
		return sdkParams.getString(key);
	}

	public int getAppID() {
		// Integer.parseInt throws NumberFormatException when app_id is absent or not a whole
		// number; meta-data 1001, stored as an Integer, becomes "1001" and parses back to 1001.
		return Integer.parseInt(getValue("app_id"));
	}

	public String getMainChannel() {
		return getValue("main_channel");
	}

	public String getSubChannel() {
		return getValue("sub_channel");
	}

	public AppInfo getAppInfo() {
		return new AppInfo();
	}

	public boolean isFunctionSupported(int functionCode) {
		return U8User.getInstance().isFunctionSupported(functionCode);
	}

	public void callFunction(int functionCode, String data) {
		U8User.getInstance().callFunction(functionCode, data);
	}

	public void submitExtraData(UserExtraData data) {
		U8User.getInstance().submitExtraData(data);
	}

	/**
	 * Pays the order that the game sends as JSON. A malformed order is logged and nothing is paid.
	 */
	public void placeOrder(String json) {
		try {
			JSONObject order = new JSONObject(json);
			PayParams params = new PayParams();
			// getString throws on the first missing key, so an order that carries only order_id
			// goes straight to the catch and never reaches pay; getString also turns a JSON number
			// into text.
			params.setOrderID(order.getString("order_id"));
			params.setProductId(order.getString("product_id"));
			params.setProductName(order.getString("product_name"));
			params.setProductDesc(order.getString("product_desc"));
			params.setRealPrice(order.getDouble("price"));
			params.setRoleId(order.getString("role_id"));
			params.setRoleName(order.getString("role_name"));
			params.setRoleLevel(order.getString("role_level"));
			params.setServerId(order.getString("server_id"));
			params.setServerName(order.getString("server_name"));
			params.setVip(order.getString("vip"));
			ShunChenSDK.getInstance().pay(getContext(), params);
		} catch (JSONException e) {
			LogUtil.e("placeOrder: malformed order " + json + ": " + e.getMessage());
		}
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	/**
	 * This hook and the activity hooks below forward only while a listener is set; with none, the
	 * event is ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (activityCallback != null) {
			activityCallback.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onBackPressed() {
		if (activityCallback != null) {
			activityCallback.onBackPressed();
		}
	}

	public void onDestroy() {
		if (activityCallback != null) {
			activityCallback.onDestroy();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With no listener, the key is reported as unhandled; otherwise the listener's answer is
		// returned.
		return activityCallback != null && activityCallback.onKeyDown(keyCode, event);
	}

	public void onNewIntent(Intent intent) {
		if (activityCallback != null) {
			activityCallback.onNewIntent(intent);
		}
	}

	public void onPause() {
		if (activityCallback != null) {
			activityCallback.onPause();
		}
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (activityCallback != null) {
			activityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	public void onRestart() {
		if (activityCallback != null) {
			activityCallback.onRestart();
		}
	}

	public void onResume() {
		if (activityCallback != null) {
			activityCallback.onResume();
		}
	}

	public void onStart() {
		if (activityCallback != null) {
			activityCallback.onStart();
		}
	}

	public void onStop() {
		if (activityCallback != null) {
			activityCallback.onStop();
		}
	}

	/**
	 * The app's ID, name and channels, from the settings and the application's label.
	 */
	public class AppInfo {

		public String getAppName() {
			// loadLabel resolves a label resource and falls back to the package name when there is
			// no label; one of the application hooks must have set application first.
			return application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
		}

		@Override
		public String toString() {
			// Android's org.json keeps insertion order, which gives
			// {"app_id":1001,"app_name":…,"main_channel":"101","sub_channel":"1"} with the test
			// settings.
			JSONObject json = new JSONObject();
			try {
				json.put("app_id", getAppID());
				json.put("app_name", getAppName());
				json.put("main_channel", getMainChannel());
				json.put("sub_channel", getSubChannel());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return json.toString();
		}
	}
}
