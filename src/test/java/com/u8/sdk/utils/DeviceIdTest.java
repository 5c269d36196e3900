/*
 * Checks DeviceId in a fresh Robolectric app. getId gives 32 lowercase hex digits, the same on a
 * second call; an ID saved under a context reads back; and bytesToHex pads every byte to two
 * digits, in lower or upper case as asked.
 */
package com.u8.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void getIdIsAStoredMd5() {
        String id = DeviceId.getId(context);
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        assertEquals(id, DeviceId.getId(context));
    }

    @Test
    public void aSavedIdIsReadBack() {
        // A fresh app has nothing stored yet, so reading first gives null.
        assertNull(DeviceId.readDeviceID(context));
        DeviceId.saveDeviceID("abc123", context);
        assertEquals("abc123", DeviceId.readDeviceID(context));
    }

    @Test
    public void hexKeepsLeadingZerosInEitherCase() {
        // 0x0a must print as 0a, not a, and the negative byte 0xff as ff, not a sign-extended
        // ffffffff.
        assertEquals("0aff", DeviceId.bytesToHex(new byte[] {0x0a, (byte) 0xff}, false));
        assertEquals("0AFF", DeviceId.bytesToHex(new byte[] {0x0a, (byte) 0xff}, true));
        // The standard MD5 of "abc", here in upper case because of the true argument.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", DeviceId.getMD5("abc", true));
    }
}
