/*
 * Application class that installs MultiDex, runs the ShunChen application base, and then passes
 * attach, configuration changes and create on to U8SDK; onCreate sets up NoHttp with debug logging
 * off before U8SDK starts.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.higame.nohttp.Logger;
import com.higame.nohttp.NoHttp;
import com.shunchen.rh.sdk.a.ShunChenSApplication;

public class U8Application extends ShunChenSApplication {

	@Override
	public void attachBaseContext(Context base) {
		
		MultiDex.install(base);

		super.attachBaseContext(base);

		U8SDK.getInstance().onAppAttachBaseContext(this, base);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		U8SDK.getInstance().onAppConfigurationChanged(this, newConfig);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Logger.setDebug(false); // 关闭NoHttp调试模式。
		Logger.setTag("HiGameSDK Network"); // 设置NoHttp打印Log的TAG。
		NoHttp.initialize(this); // NoHttp默认初始化。
		
		U8SDK.getInstance().onAppCreate(this);
	}
}
