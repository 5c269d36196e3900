/*
 * Drives the app under Robolectric through a scripted game session and prints what each step
 * produced rather than asserting it. The splash activity shows the user-agreement dialog, and
 * agreeing makes it start the game activity. The test then plays the engine's part, calling the
 * U8JNIHelper entry points in a game's order: init, login, role data, purchase, share, account
 * switch and exit. After each call it reads back what reached the ShunChen objects. At the end it
 * dumps the lifecycle events the ShunChen SDK object heard and every message sent to the engine
 * through UnityPlayer.messages.
 */
package com.u8.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;
import com.shunchen.rh.sdk.b.ShunChenPayParamsBean;
import com.shunchen.rh.sdk.b.ShunChenUserExtraBean;
import com.shunchen.rh.sdk.p.ShunChenVPay;
import com.shunchen.rh.sdk.p.ShunChenVUser;
import com.u8.sdk.R;
import com.u8.sdk.SplashActivity;
import com.u8.sdk.U8OnCallbackInitiator;
import com.u8.sdk.cocos2d.U8JNIHelper;
import com.u8.sdk.unity3d.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric starts the app from its manifest (U8Application) and launches the
 * launcher activity; this example then plays the game engine's part, as a Unity game does. Run it
 * with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        System.out.println("app started: " + RuntimeEnvironment.getApplication().getClass().getName());
        // setup() runs create, start and resume, so the agreement dialog is already showing when
        // the next step looks for it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Clicking agree is what makes the splash start the game activity. Without it,
        // getNextStartedActivity gives null and reading the component on the next line throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.user_agreement_agree_btn).performClick();
        Intent game = shadowOf(splash).getNextStartedActivity();
        System.out.println("user agreement agreed; the splash started " + game.getComponent().getClassName());
        // The game activity is built from the intent the splash really started, so it sees the
        // same component and extras a device would.
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class, game).setup().get();

        // This follows a game's start order: the callback initiator is set up and named before
        // initSDK, and login comes only after that.
        U8OnCallbackInitiator.init();
        U8OnCallbackInitiator.setOnCallbackInfo("U8SDK", "OnCallback");
        U8JNIHelper.initSDK();
        // Gives the ShunChen user object a successful sign-in result (suid 10086, user player1)
        // before U8JNIHelper.login asks for one.
        ShunChenVUser.getInstance().signIn(new ShunChenLoginBean(true, "10086", "player1", "token-abc"));
        U8JNIHelper.login("");
        System.out.println("logined: " + U8JNIHelper.isLogined() + ", user ID: " + U8JNIHelper.getUserID());
        // Role data arrives as one JSON string; data_type 3 is read back below through
        // getExtraData, together with role name and server. The JSON has no game name, so whatever
        // prints for it came from elsewhere in the SDK.
        U8JNIHelper.submitExtendData("{\"data_type\":3,\"age\":\"20\",\"extras_params\":\"\",\"money\":\"500\","
                + "\"party_id\":\"1\",\"party_name\":\"guild\",\"pro\":\"mage\",\"role_create_time\":\"1700000000\","
                + "\"role_id\":\"r1\",\"role_level\":\"12\",\"role_name\":\"Hero\",\"server_id\":\"7\","
                + "\"server_name\":\"S7\",\"sex\":\"1\",\"vip_level\":\"2\"}");
        ShunChenUserExtraBean role = ShunChenVUser.getInstance().getExtraData();
        System.out.println("role data reached ShunChen: type " + role.getDataType() + ", role " + role.getRoleName()
                + ", server " + role.getServerID() + ", game " + role.getGameName());
        // The JSON gives price as 6.5, but ShunChenPayParamsBean holds price and coin count as
        // ints, so what prints shows how the SDK turned the order into whole numbers.
        U8JNIHelper.deal("{\"order_id\":\"o-1\",\"product_id\":\"p1\",\"product_name\":\"Gems\",\"product_desc\":\"60 gems\","
                + "\"price\":6.5,\"role_id\":\"r1\",\"role_name\":\"Hero\",\"role_level\":\"12\",\"server_id\":\"7\","
                + "\"server_name\":\"S7\",\"vip\":\"2\"}");
        ShunChenPayParamsBean order = ShunChenVPay.getInstance().getOrder();
        System.out.println("order reached ShunChen: " + order.getOrderID() + ", price " + order.getPrice()
                + ", coins " + order.getCoinNum() + " (the stand-in answers unpaid)");
        // Share is checked through the activity's started intents: the first is a chooser, and the
        // real send intent sits inside it as EXTRA_INTENT.
        U8JNIHelper.share("{\"content\":\"Come and play\",\"dialog_mode\":false,\"image_url\":\"\",\"notify_icon\":0,"
                + "\"notify_text\":\"\",\"source_name\":\"\",\"source_url\":\"\",\"title\":\"My game\",\"title_url\":\"\","
                + "\"url\":\"https://example.com/game\",\"thumb_image\":\"\",\"thumb_size\":\"\",\"media_type\":\"\",\"video_path\":\"\"}");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Newlines in the shared text are replaced so the printout stays on one line.
        System.out.println("share sheet started: " + send.getStringExtra(Intent.EXTRA_TEXT).replace('\n', ' '));
        // Reading isLogined after the switch shows whether switching clears the earlier login.
        U8JNIHelper.switchAccount("");
        System.out.println("after the switch, logined: " + U8JNIHelper.isLogined());
        // Exit passes role data to ShunChen again, so the data type printed next is the one exit
        // set, not the 3 sent earlier.
        U8JNIHelper.exit();
        System.out.println("quit reported to ShunChen with role data type " + ShunChenVUser.getInstance().getExtraData().getDataType());
        System.out.println("ShunChen heard: " + ShunChenVSDK.getInstance().getEvents());
        // Each entry has three parts, printed as first.second: third, in the order the SDK sent
        // them.
        for (String[] message : UnityPlayer.messages) {
            System.out.println("engine got " + message[0] + "." + message[1] + ": " + message[2]);
        }
    }
}
