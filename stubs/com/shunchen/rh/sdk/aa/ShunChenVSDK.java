// Stand-in for the ShunChen channel SDK's entry point (a sign-in and billing service that is not
// rebuilt here): keeps the overall listener, answers init with success and notes lifecycle events.
package com.shunchen.rh.sdk.aa;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.shunchen.rh.sdk.i.IShunChenOverallCallInter;

import java.util.ArrayList;
import java.util.List;

public class ShunChenVSDK {

    private static ShunChenVSDK instance;
    private IShunChenOverallCallInter overallCall;
    private final List<String> events = new ArrayList<String>();

    public static ShunChenVSDK getInstance() {
        if (instance == null) {
            instance = new ShunChenVSDK();
        }
        return instance;
    }

    public void setOverallCall(IShunChenOverallCallInter call) {
        overallCall = call;
    }

    public IShunChenOverallCallInter getOverallCall() {
        return overallCall;
    }

    /** The lifecycle events received, in order, by name. */
    public List<String> getEvents() {
        return events;
    }

    public void init(Activity activity) {
        events.add("init");
        overallCall.onCallResult(1, "init success");
    }

    public void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public void onCreate() { events.add("onCreate"); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { events.add("onActivityResult"); }

    public void onBackPressed() { events.add("onBackPressed"); }

    public void onDestroy() { events.add("onDestroy"); }

    public void onKeyDown(int keyCode, KeyEvent event) { events.add("onKeyDown"); }

    public void onNewIntent(Intent intent) { events.add("onNewIntent"); }

    public void onPause() { events.add("onPause"); }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        events.add("onRequestPermissionsResult");
    }

    public void onRestart() { events.add("onRestart"); }

    public void onResume() { events.add("onResume"); }

    public void onStart() { events.add("onStart"); }

    public void onStop() { events.add("onStop"); }
}
