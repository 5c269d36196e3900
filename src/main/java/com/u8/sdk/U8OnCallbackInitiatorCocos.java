/*
 * Connects SDK events to native Cocos code. init uses reflection once to find the static
 * CocosCallbackHelper(int, int, String) on the Cocos JNI helper class, then registers a
 * U8SDKOnCallback. That callback forwards each event, result code and message to the helper on the
 * main thread. If the class or method lookup throws, the stack trace is printed and no callback is
 * registered.
 */
package com.u8.sdk;

import com.u8.sdk.utils.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/*********
 * Cocos Callback Initiator
 */
public class U8OnCallbackInitiatorCocos {
	
	
	public static void init(){
		try {
			
			// The lookup runs once here, and the resulting Method is captured by the callback
			// below, so each event does not repeat it.
			Class<?> clazz = Class.forName("com.u8.sdk.cocos2d.U8JNIHelper");
			if(clazz == null){
				LogUtil.e("Cont find com.u8.sdk.cocos2d.U8JNIHelper, make sure the project is ok");
				return;
			}
			final Method method = clazz.getMethod("CocosCallbackHelper", int.class, int.class, String.class);
			U8SDK.getInstance().setOnCallback(new U8SDKOnCallback() {
				
				@Override
				public void onCallback(final int event, final int result, final String msg) {
					U8SDK.getInstance().runOnMainThread(new Runnable() {
						
						@Override
						public void run() {
							try {
								// The receiver is null because CocosCallbackHelper is static. An
								// invocation failure is printed and that event is dropped.
								method.invoke(null, event, result, msg);
							} catch (IllegalAccessException e) {
								e.printStackTrace();
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (InvocationTargetException e) {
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
	
	public static void setOnCallbackInfo(String jsonStr, String listener){
	
	}
	
	
	
}
