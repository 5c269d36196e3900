/*
 * Subclasses inherit the created game activity and engineGot, which reads back what the stubbed
 * UnityPlayer received. The setup order matters: singletons are cleared first, then the activity
 * is built, then the Unity target is set. U8JNIHelper.initSDK comes last, so its result is
 * captured as the first engine message.
 */
package com.u8.sdk;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.p.ShunChenVPay;
import com.shunchen.rh.sdk.p.ShunChenVUser;
import com.u8.sdk.cocos2d.U8JNIHelper;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.unity3d.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Each test starts as a game does: the game activity created, the Unity bridge set and the SDK
 * initialised. Singletons outlive a test under Robolectric, so they are made anew first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class U8TestBase {

    protected UnityPlayerActivity activity;

    @Before
    public void startGame() throws Exception {
        // U8SDK is not in this list; only its activity callback is cleared below.
        for (Class<?> singleton : new Class<?>[] {U8User.class, ShunChenSDK.class, ShunChenVSDK.class,
                ShunChenVUser.class, ShunChenVPay.class}) {
            // Each class needs a static field named instance, or getDeclaredField throws and every
            // test fails in setup.
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        UnityPlayer.messages.clear();
        U8SDK.getInstance().setActivityCallback(null);
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        U8OnCallbackInitiator.init();
        U8OnCallbackInitiator.setOnCallbackInfo("U8SDK", "OnCallback");
        U8JNIHelper.initSDK();
    }

    /** The messages the engine got, each as its JSON. */
    protected static String engineGot() {
        StringBuilder all = new StringBuilder();
        for (String[] message : UnityPlayer.messages) {
            // Index 2 of each recorded message is its JSON payload; the trailing newline lets
            // tests match the last message with endsWith.
            all.append(message[2]).append('\n');
        }
        return all.toString();
    }
}
