/*
 * Routes the Android lifecycle of the Unity game activity into U8SDK so the SDK sees each event.
 * Create, start, resume and similar calls run the framework's super first and forward afterwards,
 * while back press and destroy forward before super.
 */
package com.u8.sdk.unity3d;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.u8.sdk.U8SDK;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The game activity hands itself to U8SDK, and every event below goes on through it.
        U8SDK.getInstance().init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // U8SDK is told before super, whose default handling finishes the activity.
        U8SDK.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Forwarded before super, so U8SDK sees the activity before the framework tears it down.
        U8SDK.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // U8SDK gets the key first; when it returns true the || short-circuits and the framework
        // handler never runs.
        return U8SDK.getInstance().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        U8SDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        U8SDK.getInstance().onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        U8SDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        U8SDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        U8SDK.getInstance().onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        U8SDK.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        U8SDK.getInstance().onStop();
    }

    /**
     * Callback received when launching Unity with a set of command line parameters
     *
     * @param cmdLine Command line arguments passed
     * @return Updated command line arguments
     */
    @Override
    public String updateUnityCommandLineArguments(String cmdLine) {
        // Appends the flag after a separating space: null gives "-systemallocator", "-foo" gives
        // "-foo -systemallocator", and an empty string gives " -systemallocator".
        String newCmdLine = (cmdLine == null ? "" : cmdLine + " ") + "-systemallocator";
        return newCmdLine;
    }
}
