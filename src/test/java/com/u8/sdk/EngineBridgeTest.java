/*
 * Tests the route from U8SDK.onCallback to the engines. U8TestBase has already initialized the SDK
 * with the Unity bridge, so the init result is the first message. For Cocos, ShadowCocos replaces
 * U8JNIHelper's native entry point and records each call as text.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.u8.sdk.cocos2d.U8JNIHelper;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

public class EngineBridgeTest extends U8TestBase {

    @Test
    public void initResultReachesUnity() {
        assertEquals("{\"callback_type\":0,\"ret_code\":1,\"ret_data\":\"{}\"}\n", engineGot());
        assertTrue(U8JNIHelper.isInitSDK());
    }

    @Test
    public void aCallbackBeforeSetOnCallbackInfoIsDropped() {
        // Clearing the Unity target leaves the logout below with nowhere to go, so only the init
        // message remains.
        U8OnCallbackInitiator.setOnCallbackInfo(null, null);
        U8SDK.getInstance().onCallback(3, 8, "{}");
        assertEquals(1, com.unity3d.player.UnityPlayer.messages.size());
    }

    @Test
    @Config(shadows = ShadowCocos.class)
    public void cocosCallbacksReachTheNativeSide() {
        U8OnCallbackInitiatorCocos.init();
        U8SDK.getInstance().onCallback(3, 8, "{}");
        assertEquals("3,8,{}", ShadowCocos.calls.get(0));
    }

    @Implements(U8JNIHelper.class)
    public static class ShadowCocos {
        static final List<String> calls = new ArrayList<String>();

        /**
         * While this shadow is active, it replaces U8JNIHelper's method of the same signature.
         */
        @Implementation
        public static void CocosCallbackHelper(int method, int code, String msg) {
            calls.add(method + "," + code + "," + msg);
        }
    }
}
