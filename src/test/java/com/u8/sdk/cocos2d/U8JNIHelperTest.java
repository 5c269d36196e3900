/*
 * Drives each U8JNIHelper entry point as the engine would and checks both ends. One end is what
 * the stubbed singletons received: ShunChenVUser's extra data, ShunChenVPay's order and
 * ShunChenSDK's user bean. The other is what the engine got back through engineGot. Sign-in is
 * staged on ShunChenVUser before U8JNIHelper.login is called, and several tests change one key or
 * value in ROLE or SHARE to show how a missing key or a non-numeric value is handled.
 */
package com.u8.sdk.cocos2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.shunchen.rh.sdk.b.ShunChenLoginBean;
import com.shunchen.rh.sdk.b.ShunChenPayParamsBean;
import com.shunchen.rh.sdk.b.ShunChenUserExtraBean;
import com.shunchen.rh.sdk.p.ShunChenVPay;
import com.shunchen.rh.sdk.p.ShunChenVUser;
import com.u8.sdk.ShunChenSDK;
import com.u8.sdk.U8FuncType;
import com.u8.sdk.U8SDK;
import com.u8.sdk.U8TestBase;
import com.u8.sdk.utils.EncryptUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each call that the engine makes through U8JNIHelper, down to what reaches ShunChen and back.
 */
public class U8JNIHelperTest extends U8TestBase {

    /**
     * %d takes the data type; every value is text, and the parser requires keys such as sex.
     */
    private static final String ROLE = "{\"data_type\":%d,\"age\":\"20\",\"extras_params\":\"\",\"money\":\"500\","
            + "\"party_id\":\"1\",\"party_name\":\"guild\",\"pro\":\"mage\",\"role_create_time\":\"1700000000\","
            + "\"role_id\":\"r1\",\"role_level\":\"12\",\"role_name\":\"Hero\",\"server_id\":\"7\","
            + "\"server_name\":\"S7\",\"sex\":\"1\",\"vip_level\":\"2\"}";
    private static final String SHARE = "{\"content\":\"Come\",\"dialog_mode\":false,\"image_url\":\"\",\"notify_icon\":0,"
            + "\"notify_text\":\"\",\"source_name\":\"\",\"source_url\":\"\",\"title\":\"Game\",\"title_url\":\"\","
            + "\"url\":\"https://example.com\",\"thumb_image\":\"\",\"thumb_size\":\"\",\"media_type\":\"\",\"video_path\":\"\"}";
    /**
     * Logout, switching accounts and the SWITCH_ACCOUNT function all end with this type 3, code 8
     * message.
     */
    private static final String LOGOUT = "{\"callback_type\":3,\"ret_code\":8,\"ret_data\":\"{}\"}";

    private void signInAndLogin() {
        // Stages a successful sign-in for user 10086; its two token parts come back joined by &&&&
        // in the login token.
        ShunChenVUser.getInstance().signIn(new ShunChenLoginBean(true, "10086", "abc", "t9"));
        U8JNIHelper.login("");
    }

    @Test
    public void loginReportsTheUserToTheEngine() {
        signInAndLogin();
        // ret_data is the login JSON as a string, so its quotes appear escaped in the engine
        // message.
        assertTrue(engineGot().contains("{\"callback_type\":1,\"ret_code\":4,"
                + "\"ret_data\":\"{\\\"user_id\\\":\\\"10086\\\",\\\"token\\\":\\\"abc&&&&t9\\\"}\"}"));
        assertEquals("10086", U8JNIHelper.getUserID());
        assertTrue(U8JNIHelper.isLogined());
    }

    @Test
    public void aFailedSignInReportsALoginFailure() {
        // No sign-in was staged, so the login fails and the engine gets code 5.
        U8JNIHelper.login("");
        assertTrue(engineGot().endsWith("{\"callback_type\":1,\"ret_code\":5,\"ret_data\":\"{}\"}\n"));
    }

    @Test
    public void loginWaitsForTheAntiAddictionTip() {
        // Turns the tip on in the package's meta-data; onAppCreate must follow, because SDKParams
        // copies the meta-data only when it is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.u8.sdk").applicationInfo.metaData.putString("use_anti_addiction", "true");
        U8SDK.getInstance().onAppCreate(RuntimeEnvironment.getApplication());
        signInAndLogin();
        assertFalse(engineGot().contains("\"callback_type\":1"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(engineGot().contains("\"callback_type\":1"));
    }

    @Test
    public void logoutAndSwitchAccountLogTheUserOut() {
        signInAndLogin();
        U8JNIHelper.logout("");
        assertFalse(U8JNIHelper.isLogined());
        assertTrue(engineGot().endsWith(LOGOUT + "\n"));
        // Logged in again, so that switchAccount starts from a signed-in user and its own LOGOUT
        // is the last message.
        signInAndLogin();
        U8JNIHelper.switchAccount("");
        assertFalse(U8JNIHelper.isLogined());
        assertTrue(engineGot().endsWith(LOGOUT + "\n"));
    }

    @Test
    public void roleDataReachesShunChen() {
        U8JNIHelper.submitExtendData(String.format(ROLE, 3));
        ShunChenUserExtraBean bean = ShunChenVUser.getInstance().getExtraData();
        assertEquals(3, bean.getDataType());
        // The server ID and the money arrive as numbers, even though the JSON holds text.
        assertEquals(7, bean.getServerID());
        assertEquals(500, bean.getMoneyNum());
        assertEquals("Hero", bean.getRoleGameName());
        // vip_level "2" shows up as the bean's others value; the game name is the app's label.
        assertEquals("2", bean.getOthers());
        assertEquals("U8游戏", bean.getGameName());
        assertEquals("1700000000", bean.getMroleCTime());
        // The level time is stamped during the submit, so it is compared with the current time,
        // within 2 of EncryptUtils.getTime's units.
        assertEquals(Long.parseLong(EncryptUtils.getTime()), Long.parseLong(bean.getRoleLevelMTime()), 2);
    }

    @Test
    public void roleDataWithANonNumericServerOrMoneyIsStillSent() {
        // Turns server_id "7" into "s7" and money "500" into ""; each of those quoted values
        // occurs only once in ROLE, so no other key changes.
        U8JNIHelper.submitExtendData(String.format(ROLE, 3).replace("\"7\"", "\"s7\"").replace("\"500\"", "\"\""));
        ShunChenUserExtraBean bean = ShunChenVUser.getInstance().getExtraData();
        assertEquals(0, bean.getServerID());
        assertEquals(0, bean.getMoneyNum());
        assertEquals(3, bean.getDataType());
    }

    @Test
    public void roleDataOfAnotherTypeIsKeptButNotSent() {
        U8JNIHelper.submitExtendData(String.format(ROLE, 9));
        // Type 9 is not sent, yet ShunChenSDK keeps a user bean whose type reads -1.
        assertNull(ShunChenVUser.getInstance().getExtraData());
        assertEquals(-1, ShunChenSDK.getInstance().getUserBean().getDataType());
    }

    @Test
    public void roleDataMissingARequiredKeySubmitsNothing() {
        // Renaming sex to gender removes a required key, so parsing fails before any bean is
        // built.
        U8JNIHelper.submitExtendData(String.format(ROLE, 3).replace("\"sex\"", "\"gender\""));
        assertNull(ShunChenSDK.getInstance().getUserBean());
    }

    @Test
    public void anOrderReachesShunChenUnpaid() {
        U8JNIHelper.deal("{\"order_id\":\"o-1\",\"product_id\":\"p1\",\"product_name\":\"Gems\",\"product_desc\":\"60\","
                + "\"price\":6.9,\"role_id\":\"r1\",\"role_name\":\"Hero\",\"role_level\":\"12\",\"server_id\":\"7\","
                + "\"server_name\":\"S7\",\"vip\":\"2\"}");
        ShunChenPayParamsBean order = ShunChenVPay.getInstance().getOrder();
        // For this order, the bean holds buy count 1, coin count 100, price 6 from 6.9, and the
        // order ID again as its extension.
        assertEquals(1, order.getBuyNum());
        assertEquals(100, order.getCoinNum());
        assertEquals(6, order.getPrice());
        assertEquals("o-1", order.getOrderID());
        assertEquals("o-1", order.getExtension());
        // Only the init message is there: placing an order sends the engine no result.
        assertEquals(1, com.unity3d.player.UnityPlayer.messages.size());
    }

    @Test
    public void aMalformedOrderPaysNothing() {
        // Only order_id is given, so placeOrder's getString throws on product_id and nothing
        // reaches ShunChenVPay.
        U8JNIHelper.deal("{\"order_id\":\"o-1\"}");
        assertNull(ShunChenVPay.getInstance().getOrder());
    }

    @Test
    public void exitResendsTheRoleDataAsAQuit() {
        U8JNIHelper.submitExtendData(String.format(ROLE, 1));
        U8JNIHelper.exit();
        assertEquals(5, ShunChenVUser.getInstance().getExtraData().getDataType());
    }

    @Test
    public void theBackKeyOpensTheQuit() {
        U8JNIHelper.submitExtendData(String.format(ROLE, 2));
        // The back key, through the activity's onKeyDown, leads to the same type 5 resend as exit.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(5, ShunChenVUser.getInstance().getExtraData().getDataType());
    }

    @Test
    public void exitWithoutRoleDataSendsNothing() {
        U8JNIHelper.exit();
        assertNull(ShunChenVUser.getInstance().getExtraData());
    }

    @Test
    public void shareStartsTheShareSheet() {
        U8JNIHelper.share(SHARE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Game", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Come\nhttps://example.com", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareMissingARequiredKeyStartsNothing() {
        // Renaming url to link removes a required key, so no intent is started.
        U8JNIHelper.share(SHARE.replace("\"url\"", "\"link\""));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void queriesAnswerFromTheSettings() {
        assertEquals(1001, U8JNIHelper.getAppID());
        assertEquals("101", U8JNIHelper.getMainChannel());
        assertEquals("1", U8JNIHelper.getSubChannel());
        assertEquals("{\"app_id\":1001,\"app_name\":\"U8游戏\",\"main_channel\":\"101\",\"sub_channel\":\"1\"}",
                U8JNIHelper.getAppInfo());
        // Meta-data values come back as text, whatever type the manifest stored.
        assertEquals("true", U8JNIHelper.getValue("use_user_agreement"));
    }

    @Test
    public void onlySwitchAccountIsCarriedOut() {
        assertTrue(U8JNIHelper.isFunctionSupported(U8FuncType.SWITCH_ACCOUNT));
        assertFalse(U8JNIHelper.isFunctionSupported(U8FuncType.SHARE));
        // SHARE is unsupported, so nothing is sent back and only the init message is there.
        U8JNIHelper.callOtherFunction(U8FuncType.SHARE, "");
        assertEquals(1, com.unity3d.player.UnityPlayer.messages.size());
        U8JNIHelper.callOtherFunction(U8FuncType.SWITCH_ACCOUNT, "");
        assertTrue(engineGot().endsWith(LOGOUT + "\n"));
    }
}
