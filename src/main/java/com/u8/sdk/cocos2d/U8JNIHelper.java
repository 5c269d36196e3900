/*
 * Static entry points that Cocos2d-x native code calls over JNI to reach the SDK singletons. Query
 * methods read SDK state and return it directly on the calling thread. Action methods (init, exit,
 * login, logout, account switch, payment, share, extra data, other functions) post their work to
 * the main thread and return at once. Data-carrying calls take JSON strings, which are parsed into
 * SDK objects inside the posted Runnable. Events go back to native code through the native
 * CocosCallbackHelper.
 */
package com.u8.sdk.cocos2d;

import com.u8.sdk.ShareParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8Share;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/*****
 * Cocos2d-x的Jni接口,用于和cpp通讯
 */

public class U8JNIHelper {

	public static boolean isInitSDK() {
		return U8SDK.getInstance().isInitSDK();
	}

	public static int getAppID() {
		return U8SDK.getInstance().getAppID();
	}

	public static String getMainChannel() {
		return U8SDK.getInstance().getMainChannel();
	}

	public static String getSubChannel() {
		return U8SDK.getInstance().getSubChannel();
	}

	public static String getAppInfo() {
		// Converted with toString so the result crosses JNI as a plain Java string.
		return U8SDK.getInstance().getAppInfo().toString();
	}

	public static boolean isFunctionSupported(int funcCode) {
		return U8SDK.getInstance().isFunctionSupported(funcCode);
	}

	public static String getValue(String key) {
		return U8SDK.getInstance().getValue(key);
	}


	/**
	 * Posted to the main thread like the other actions, so initialization does not run on the
	 * calling native thread.
	 */
	public static  void initSDK(){
		U8SDK.getInstance().runOnMainThread(new Runnable(){

			@Override
			public void run() {
				U8User.getInstance().init();
			}
		});
	}

	public static void exit() {
		// 退出

		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				U8User.getInstance().exit();
			}
		});

	}

	/**
	 * Keys read with getString or getInt are required. If any one is missing, JSONException aborts
	 * the whole submission and only a stack trace is printed. For example, JSON without "age"
	 * submits nothing.
	 */
	public static void submitExtendData(final String json_str) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					LogUtil.i("U8JNIHelper submitExtendData:" + json_str);
					UserExtraData data = new UserExtraData();
					JSONObject json = new JSONObject(json_str);
					// org.json coerces types here: a numeric string such as "3" is accepted by
					// getInt, and getString turns a number like 10 into "10".
					data.setDataType(json.getInt("data_type"));
					data.setAge(json.getString("age"));
					data.setExtrasParams(json.getString("extras_params"));
					data.setMoneyNum(json.getString("money"));
					data.setPartyID(json.getString("party_id"));
					data.setPartyName(json.getString("party_name"));
					data.setPro(json.getString("pro"));
					data.setRoleCreateTime(json.getString("role_create_time"));
					data.setRoleID(json.getString("role_id"));
					data.setRoleLevel(json.getString("role_level"));
					data.setRoleName(json.getString("role_name"));
					data.setServerID(json.getString("server_id"));
					data.setServerName(json.getString("server_name"));
					data.setSex(json.getString("sex"));
					data.setVipLevel(json.getString("vip_level"));

					// Each optional key below is copied only when present, so absent ones stay
					// unset on UserExtraData.
					if(json.has("main_task_id")){
						data.setMainTaskId(json.getString("main_task_id"));
					}

					if(json.has("total_recharge")){
						data.setTotalRecharge(json.getString("total_recharge"));
					}

					if(json.has("daily_online_time")){
						data.setDailyOnlineTime(json.getString("daily_online_time"));
					}

					if(json.has("total_online_time")){
						data.setTotalOnlineTime(json.getString("total_online_time"));
					}

					if(json.has("first_recharge_amount")){
						data.setFirstRechargeAmount(json.getString("first_recharge_amount"));
					}

					if(json.has("first_recharge_time")){
						data.setFirstRechargeTime(json.getString("first_recharge_time"));
					}

					if(json.has("open_name")){
						data.setOpenName(json.getString("open_name"));
					}

					if(json.has("consume_total_amount")){
						data.setConsumeTotalAmount(json.getString("consume_total_amount"));
					}

					if(json.has("consume_item_name")){
						data.setConsumeItemTypeName(json.getString("consume_item_name"));
					}

					if(json.has("consume_item_count")){
						data.setConsumeItemCount(json.getString("consume_item_count"));
					}

					if(json.has("consume_item_typeid")){
						data.setConsumeItemTypeId(json.getString("consume_item_typeid"));
					}

					if(json.has("total_grade")){
						data.setTotalGrade(json.getString("total_grade"));
					}

					if(json.has("price")){
						data.setPrice(json.getString("price"));
					}

					if(json.has("currency")){
						data.setCurrency(json.getString("currency"));
					}

					if(json.has("order_id")){
						data.setOrderID(json.getString("order_id"));
					}
					if(json.has("custom_event_name")){
						data.setCustomEventName(json.getString("custom_event_name"));
					}
					if(json.has("product_id")){
						data.setProductId(json.getString("product_id"));
					}
					if(json.has("server_open_time")){
						data.setServerOpenTime(json.getString("server_open_time"));
					}
					// Reached only when every required key was parsed without error.
					U8SDK.getInstance().submitExtraData(data);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static void deal(final String json_str) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				// The JSON is passed to placeOrder unparsed, so its format is defined by that
				// method.
				U8SDK.getInstance().placeOrder(json_str);
			}
		});

	}

	/**
	 * Only "comment" is optional. Every other key is read without a has check, so a missing one
	 * throws and nothing is shared.
	 */
	public static void share(final String data) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				try {

					ShareParams params = new ShareParams();

					JSONObject json = new JSONObject(data);

					if (json.has("comment")) {
						String comment =  json.getString("comment");
						params.setComment(comment);
					}

					String content = json.getString("content");
					params.setContent(content);

					boolean dialogMode = json.getBoolean("dialog_mode");
					params.setDialogMode(dialogMode);

					String imgUrl = json.getString("image_url");
					params.setImgUrl(imgUrl);

					// notify_icon must be an integer, or a numeric string that getInt can coerce.
					int notifyIcon = json.getInt("notify_icon");
					params.setNotifyIcon(notifyIcon);

					String notifyText = json.getString("notify_text");
					params.setNotifyIconText(notifyText);

					String sourceName = json.getString("source_name");
					params.setSourceName(sourceName);

					String sourceUrl = json.getString("source_url");
					params.setSourceUrl(sourceUrl);

					String title = json.getString("title");
					params.setTitle(title);

					String titleUrl = json.getString("title_url");
					params.setTitleUrl(titleUrl);

					String url = json.getString("url");
					params.setUrl(url);

					String thumbImage = json.getString("thumb_image");
					params.setThumbImage(thumbImage);

					String thumbSize = json.getString("thumb_size");
					params.setThumbSize(thumbSize);

					String mediaType = json.getString("media_type");
					params.setMediaType(mediaType);

					String videoPath = json.getString("video_path");
					params.setVideoPath(videoPath);

					U8Share.getInstance().share(params);

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
	}

	public static String getUserID() {
		return U8SDK.getInstance().getSDKUserID();
	}

	public static  Boolean isLogined(){
		// Logged in is judged only by whether the SDK user id is non-null. The result is boxed
		// into Boolean for the JNI caller.
		return U8SDK.getInstance().getSDKUserID() != null;
	}
	/**
	 * Implemented in native code. U8OnCallbackInitiatorCocos invokes it by reflection with the
	 * event, the result code and the message.
	 */
	public static native void CocosCallbackHelper(int method, int code, String msg);

	public static void login(final String username) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {

				U8User.getInstance().login(username);
			}
		});

	}
	public static void logout(final String username) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				U8User.getInstance().logout();
			}
		});

	}
	public static void switchAccount(final String username) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				U8User.getInstance().switchLogin();
			}
		});

	}
	public static void callOtherFunction(final int event, final String data) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The event code selects the function inside callFunction, and data is forwarded
				// unchanged.
				U8SDK.getInstance().callFunction(event, data);
			}
		});
	}

}
