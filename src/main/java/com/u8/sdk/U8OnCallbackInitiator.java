/*
 * Forwards U8SDK callbacks to Unity. init finds UnityPlayer.UnitySendMessage by reflection and
 * registers a callback that packs type, code and data into JSON and sends it on the main thread to
 * the object and method set by setOnCallbackInfo.
 */
package com.u8.sdk;

import com.u8.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class U8OnCallbackInitiator {
	static String U8ObjectName;
	static String U8MethodName;
	
	public static void init(){
		
		try {

			// If the Unity class or method is not found, the exception is printed and no callback
			// is registered.
			Class<?> unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
			if(unityPlayerClass == null) {
				LogUtil.e("Cont find com.unity3d.player.UnityPlayer, make sure the project is ok");
				return ;
			}
			
			final Method unitySendMessage = unityPlayerClass.getMethod(
					"UnitySendMessage", new Class[] { String.class, String.class, String.class });
			
			U8SDK.getInstance().setOnCallback(new U8SDKOnCallback() {
				
				@Override
				public void onCallback(final int callbackType,final int retCode,final String retData) {
					
					U8SDK.getInstance().runOnMainThread(new Runnable() {
						
						@Override
						public void run() {
							JSONObject joCallback = new JSONObject();
							try {
								joCallback.put("callback_type", callbackType);
								joCallback.put("ret_code", retCode);
								joCallback.put("ret_data", retData);
								
								// Until setOnCallbackInfo sets both names, callbacks are built and
								// then dropped. For example, onCallback(0, 1, "{}") sends a JSON
								// string with callback_type 0, ret_code 1 and ret_data "{}".
								if(U8ObjectName == null || U8MethodName == null) {
									return ;
								}
								
								
								try {
									unitySendMessage.invoke(null, U8ObjectName,U8MethodName,joCallback.toString());
								} catch (IllegalAccessException e) {
									e.printStackTrace();
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
								} catch (InvocationTargetException e) {
									e.printStackTrace();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
				}
			});
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		
	}
	
	
	public static void setOnCallbackInfo(String objName,String methodName) {

		U8ObjectName = objName;
		U8MethodName = methodName;
	}
	

}
