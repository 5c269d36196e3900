// Stand-in for the ShunChen channel SDK's logger (the SDK is not rebuilt here): logs through
// android.util.Log.
package com.shunchen.rh.sdk.u;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "ShunChenSDK";
    private static LogUtils instance;

    public static LogUtils getInstance() {
        if (instance == null) {
            instance = new LogUtils();
        }
        return instance;
    }

    public void d(String msg) {
        Log.d(TAG, msg);
    }

    public void i(String msg) {
        Log.i(TAG, msg);
    }
}
