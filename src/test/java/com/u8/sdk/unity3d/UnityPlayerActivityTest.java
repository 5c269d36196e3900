/*
 * Checks that the game activity passes every lifecycle and input callback on to the ShunChen SDK
 * object, whose event list records them by name in order. It also checks that the Unity command
 * line always gets -systemallocator appended.
 */
package com.u8.sdk.unity3d;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.u8.sdk.U8TestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class UnityPlayerActivityTest extends U8TestBase {

    @Test
    public void lifecycleEventsReachShunChen() {
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // newIntent arrives while the activity is resumed. Pausing and stopping, then restarting,
        // makes Android call onRestart, onStart and onResume in that order, which the expected
        // list repeats.
        game.newIntent(new Intent()).pause().stop().restart().resume();
        game.get().onActivityResult(1, 0, null);
        game.get().onRequestPermissionsResult(2, new String[0], new int[0]);
        game.get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        game.get().onBackPressed();
        game.destroy();
        // init comes first because the SDK is initialised before the activity's own onCreate is
        // forwarded. Any change to that order breaks this list.
        assertEquals(Arrays.asList("init", "onCreate", "onStart", "onResume", "onNewIntent", "onPause", "onStop",
                "onRestart", "onStart", "onResume", "onActivityResult", "onRequestPermissionsResult", "onKeyDown",
                "onBackPressed", "onDestroy"), ShunChenVSDK.getInstance().getEvents());
    }

    @Test
    public void commandLineGetsTheSystemAllocator() {
        assertEquals("-a 1 -systemallocator", activity.updateUnityCommandLineArguments("-a 1"));
        // With null arguments only the flag comes back, with no leading space.
        assertEquals("-systemallocator", activity.updateUnityCommandLineArguments(null));
    }
}
