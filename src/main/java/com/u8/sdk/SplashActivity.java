/*
 * Launch screen that fades in an image, optionally asks for consent to a user agreement, and then
 * opens the Unity game activity. onCreate sets up the window and layout, and the end of the
 * one-second fade triggers the agreement check. Consent is kept in shared preferences, so the
 * dialog is skipped once the player has agreed. Reflection helpers read View flag constants and
 * call setSystemUiVisibility for immersive full screen.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SplashActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// From Android P on, cutout mode is set on the window attributes before super.onCreate and
		// setContentView run.
		Window window = getWindow();
		window.getDecorView();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams params = window.getAttributes();
			// 设置页面延伸到刘海区显示
			params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			window.setAttributes(params);
		}
		hideVirtualButton();
		super.onCreate(savedInstanceState);
		// When this activity is not the root of its task, it finishes at once, with no layout or
		// animation, so it starts no game activity.
		if(!isTaskRoot()) {
			finish();
			return;
		}
		// Layout and view ids are looked up by name at run time, so u8_splash and either
		// u8_splash_img or u8_splash_layout must exist in the app package.
		setContentView(getResources().getIdentifier("u8_splash", "layout", getPackageName()));

		appendAnimation();

	}

	private void appendAnimation(){

		// Fades from half to full opacity over 1000 ms and plays once, because the repeat count is
		// 0, so the repeat mode has no effect. The end of this animation is the only trigger for
		// the agreement step.
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
		alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
		alphaAnimation.setRepeatCount(0);
		alphaAnimation.setDuration(1000);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				startUserAgreementDialog();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		int u8_splash_img = getResources().getIdentifier("u8_splash_img", "id", getPackageName());
		ImageView image = findViewById(u8_splash_img);
		// Without a view named u8_splash_img, the first child of u8_splash_layout is taken and
		// cast to ImageView.
		if(image == null) {
			int u8_splash = getResources().getIdentifier("u8_splash_layout", "id", getPackageName());
			RelativeLayout layout = findViewById(u8_splash);
			image = (ImageView) layout.getChildAt(0);
			 
		}

		image.setAnimation(alphaAnimation);
	}
	
	/**
	 * The game activity is loaded by class name; if it cannot be found or started, the error is
	 * only printed and the splash stays open.
	 */
	private void startGameActivity(){
		try{
			Class<?> clazz = Class.forName("com.u8.sdk.unity3d.UnityPlayerActivity");
			Intent intent = new Intent(this, clazz);
			startActivity(intent);

			// Disables the transition animation, and finishing the splash keeps back navigation
			// from returning to it.
			overridePendingTransition(0, 0);
			finish();
		}catch (Exception e ){
			e.printStackTrace();
		}
	}

	protected void hideVirtualButton() {

			/*
			 * 判断构建版本号4.4或者以上版本：setSystemUiVisibility
			 */
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			// Flag constants are read by reflection. If one is missing, its null result fails when
			// unboxed to int, and the caught NullPointerException leaves the system UI unchanged.
			try {
				int layoutHideNavigation = SplashActivity.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION");
				int layoutFullscreen = SplashActivity.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN");
				int hideNavigation = SplashActivity.getConstantValue(View.class, "SYSTEM_UI_FLAG_HIDE_NAVIGATION");
				int fullscreen = SplashActivity.getConstantValue(View.class, "SYSTEM_UI_FLAG_FULLSCREEN");
				int immersiveSticky = SplashActivity.getConstantValue(View.class, "SYSTEM_UI_FLAG_IMMERSIVE_STICKY");
				int layoutStable = SplashActivity.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_STABLE");

				final int uiOptions = layoutHideNavigation | layoutFullscreen | hideNavigation | fullscreen | immersiveSticky | layoutStable;
				View decorView = getWindow().getDecorView();

				SplashActivity.invokeInstanceMethod(decorView, "setSystemUiVisibility", new Class[]{int.class}, new Object[]{uiOptions});
			} catch (NullPointerException e) {
			}
		}
	}


	/**
	 * 读取协议状态
	 * @param context
	 * @return  true 已经同意过
	 */
	public static boolean readAgreement(Context context){

		// An unset key reads as false, so a fresh install counts as not agreed.
		SharedPreferences sharedPreferences = context.getSharedPreferences("UserAgreement" ,MODE_PRIVATE);
		return sharedPreferences.getBoolean("agree" ,false);
	}

	/**
	 * 保存用户协议状态在文件中
	 * @param context
	 */
	public static void saveAgreement(Context context){

		SharedPreferences sharedPreferences = context.getSharedPreferences("UserAgreement" ,MODE_PRIVATE);
		// commit writes synchronously, so the flag is stored before the game activity starts.
		sharedPreferences.edit().putBoolean("agree" ,true).commit();
	}
	
	private void startUserAgreementDialog() {

		// Consent is asked only when the manifest meta-data use_user_agreement equals exactly
		// "true"; a missing value or any other text goes straight to the game.
		String agreement = SDKTools.getMetaData(this, "use_user_agreement");
		
		if(agreement != null && agreement.equals("true")) {

			/* 用户协议开关已开启 */

			if(readAgreement(this)){
				startGameActivity();
			}else {

				final Activity context = this;
				new U8UserAgreementDialog(this, new U8UserAgreementListener() {

					@Override
					public void onAgree() {
							/* 用户协议已同意 */
						saveAgreement(context);
						startGameActivity();
					}

					@Override
					public void onReject() {

						// Rejecting finishes the splash without starting the game and stores
						// nothing, so consent is asked again on the next launch.
						finish();
					}
				});

				return;

			}
			return;
		}
		
		/* 用户协议开关未打开 */
		startGameActivity();
	}

	/**
	 * Looks up a public method, including inherited ones, with the given parameter types and
	 * invokes it. Each failure is logged and yields null, so a caller gets null both on failure
	 * and from a void method.
	 */
	public static <T> T invokeInstanceMethod(Object object,String methodName,Class[] parameterTypes,Object[] parameterValues){
		Class<?> ownerClass = object.getClass();
		T result = null;
		try{
			Method method = ownerClass.getMethod(methodName, parameterTypes);
			result  = (T) method.invoke(object,parameterValues);
		}catch(NoSuchMethodException e){
			Log.e("error", "can not find "+methodName+" in "+ownerClass.getName());
		}catch(IllegalAccessException e){
			Log.e("error", methodName+" is not accessible");
		}catch(IllegalArgumentException e){
			Log.e("error", "arguments are error when invoking "+methodName);
		}catch(InvocationTargetException e){
			Log.e("error", "an exception was thrown by the invoked method when invoking "+methodName);
		}

		return result;
	}
	/**
	 * Reads a static field declared directly on the given class, so inherited fields are not
	 * found. Any failure is logged and returns null.
	 */
	public static <T> T getConstantValue(Class<?> cla,String constantName){
		T o = null;
		try{
			Field field = cla.getDeclaredField(constantName);
			o = (T) field.get(null);
		}catch(NoSuchFieldException e){
			Log.e("error", "can not find "+constantName+" in "+cla.getName());
		}catch(IllegalAccessException e){
			Log.e("error", constantName+" is not accessible");
		}catch(IllegalArgumentException e){
			Log.e("error", "arguments error when get "+constantName);
		}catch(Exception e){
			Log.e("error", "can not get constant"+constantName);
		}
		return o;
	}
	
	
	// ---------------------------------------------------------------------------------------------
	private static final String AGREEMENT_FILE_NAME = ".AGREEMENT";
	private static final String DEVICES_CACHE_DIR = "devices/cache/";

	/**
	 * Uses external app storage when it is mounted, otherwise internal storage. It creates the
	 * devices/cache directory if absent and returns the .AGREEMENT file inside it without creating
	 * the file.
	 */
	private static File getDevicesDir(Context context){

		File agreementFile = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File dir = new File( context.getExternalFilesDir(DEVICES_CACHE_DIR).getAbsolutePath() );
			if (!dir.exists())
				dir.mkdirs();
			agreementFile = new File(dir, AGREEMENT_FILE_NAME);
		}else {
			File dir = new File(context.getFilesDir(),DEVICES_CACHE_DIR);
			if (!dir.exists())
				dir.mkdirs();
			agreementFile = new File(dir, AGREEMENT_FILE_NAME);
		}

		return agreementFile;
	}
}
