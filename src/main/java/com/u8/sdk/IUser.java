/*
 * ShunChenUser implements this contract and passes each call, with U8SDK's game activity, to
 * ShunChenSDK; isFunctionSupported answers by function code and isSupportMethod by method name.
 */
package com.u8.sdk;

/**
 * A user plugin: the channel's sign-in and account calls, as U8User forwards them.
 */
public interface IUser {

	void callFunction(int functionCode, String message);

	void exit();

	String getPluginDetails();

	String getValue(String key);

	boolean isFunctionSupported(int functionCode);

	boolean isSupportMethod(String method);

	void loginCustom(String customParams);

	void logout();

	void showAccountCenter();

	void submitExtraData(UserExtraData data);

	void switchLogin();
}
