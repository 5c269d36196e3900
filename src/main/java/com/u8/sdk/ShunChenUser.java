/*
 * Forwards U8's user calls to the ShunChenSDK singleton, each time with U8SDK's game activity as
 * the context. The constructor initializes ShunChenSDK with that activity and the settings, so the
 * plugin must be created after both U8SDK.init and U8SDK.onAppCreate. A switch of accounts is
 * carried out as a logout, and there is no account center.
 */
package com.u8.sdk;

import java.util.Arrays;
import java.util.List;

/**
 * The channel's user plugin: hands U8User's calls to ShunChenSDK.
 */
public class ShunChenUser implements IUser {

	/**
	 * The names for which isSupportMethod answers true; showAccountCenter, whose body is empty, is
	 * not among them.
	 */
	private static final List<String> SUPPORTED_METHODS = Arrays.asList(
			"callFunction", "exit", "loginCustom", "logout", "submitExtraData", "switchLogin");

	public ShunChenUser() {
		ShunChenSDK.getInstance().initSDK(U8SDK.getInstance().getContext(), U8SDK.getInstance().getSDKParams());
	}

	@Override
	public void callFunction(int functionCode, String message) {
		ShunChenSDK.getInstance().callFunction(U8SDK.getInstance().getContext(), functionCode, message);
	}

	@Override
	public void exit() {
		ShunChenSDK.getInstance().exit(U8SDK.getInstance().getContext());
	}

	@Override
	public String getPluginDetails() {
		return "ShunChen user plugin (" + getClass().getName() + ")";
	}

	@Override
	public String getValue(String key) {
		return U8SDK.getInstance().getValue(key);
	}

	@Override
	public boolean isFunctionSupported(int functionCode) {
		// Only SWITCH_ACCOUNT is reported; in the tests, a query for SHARE gets false.
		return functionCode == U8FuncType.SWITCH_ACCOUNT;
	}

	@Override
	public boolean isSupportMethod(String method) {
		return SUPPORTED_METHODS.contains(method);
	}

	@Override
	public void loginCustom(String customParams) {
		// customParams is not passed on; ShunChenSDK.login gets only the activity.
		ShunChenSDK.getInstance().login(U8SDK.getInstance().getContext());
	}

	@Override
	public void logout() {
		ShunChenSDK.getInstance().logout(U8SDK.getInstance().getContext());
	}

	@Override
	public void showAccountCenter() {
		// The channel's SDK offers no account center call.
	}

	@Override
	public void submitExtraData(UserExtraData data) {
		ShunChenSDK.getInstance().submitExtendData(U8SDK.getInstance().getContext(), data);
	}

	@Override
	public void switchLogin() {
		// A switch is a plain logout, so the engine gets the same type 3 message as it does for a
		// logout.
		ShunChenSDK.getInstance().logout(U8SDK.getInstance().getContext());
	}
}
