/*
 * Checks that starting the test application runs U8SDK's application hooks, so the singleton holds
 * that Application and answers the app ID, the channels and the app name from the manifest
 * settings and the label.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartReachesU8SDKWithTheSettings() {
        U8Application app = (U8Application) RuntimeEnvironment.getApplication();
        U8SDK sdk = U8SDK.getInstance();
        // assertSame, not assertEquals: the very same Application object must have been handed in.
        assertSame(app, sdk.getApplication());
        assertEquals(1001, sdk.getAppID());
        assertEquals("101", sdk.getMainChannel());
        assertEquals("1", sdk.getSubChannel());
        assertEquals("U8游戏", sdk.getAppInfo().getAppName());
    }
}
