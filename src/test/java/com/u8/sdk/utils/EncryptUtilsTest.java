/*
 * Checks EncryptUtils: md5 and sha give lowercase hex, sha being the 40-digit SHA-1; null or blank
 * input gives null instead of a digest; parseQueryParams splits on & and then on =.
 */
package com.u8.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class EncryptUtilsTest {

    @Test
    public void digestsAreLowercaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptUtils.md5("abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", EncryptUtils.sha("abc"));
    }

    @Test
    public void nullOrBlankInputGivesNull() {
        assertNull(EncryptUtils.md5(null));
        assertNull(EncryptUtils.sha("  "));
    }

    @Test
    public void queryParamsAsTheCommentStates() {
        Map<String, String> expected = new HashMap<String, String>();
        expected.put("a", "1");
        expected.put("b", "");
        expected.put("c", "2");
        // b has no =, so it maps to "". c=2=3 keeps only 2, so anything after a second = is
        // dropped.
        assertEquals(expected, EncryptUtils.parseQueryParams("a=1&b&c=2=3"));
        // For a repeated key the last value wins, and values are not percent-decoded.
        assertEquals("%41", EncryptUtils.parseQueryParams("x=0&x=%41").get("x"));
    }
}
