/*
 * Checks U8User against the plugin settings the test base loads: there is exactly one user plugin,
 * the ShunChen one, which supports loginCustom but not showAccountCenter, and removePlugin removes
 * a plugin only when the class name matches.
 */
package com.u8.sdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.u8.sdk.ShunChenUser;
import com.u8.sdk.U8TestBase;

import org.junit.Test;

import java.util.Collections;

public class U8UserTest extends U8TestBase {

    @Test
    public void theSettingsGiveTheShunChenPlugin() {
        U8User user = U8User.getInstance();
        assertEquals(1, user.getPluginCount());
        assertEquals(Collections.singletonList("ShunChen user plugin (com.u8.sdk.ShunChenUser)"), user.getPluginsDetails());
        assertTrue(user.isSupport("loginCustom"));
        assertFalse(user.isSupport("showAccountCenter"));
    }

    @Test
    public void removePluginRemovesOnlyAMatch() {
        U8User user = U8User.getInstance();
        user.removePlugin("com.u8.sdk.NoSuchUser");
        assertEquals(1, user.getPluginCount());
        user.removePlugin(ShunChenUser.class.getName());
        assertEquals(0, user.getPluginCount());
        // With no plugin left, getValue gives an empty string, not null.
        assertEquals("", user.getValue("app_id"));
    }
}
