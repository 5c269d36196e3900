/*
 * Tests the launch screen. SplashActivity shows the user-agreement dialog unless consent was
 * saved; on agree it saves consent and starts UnityPlayerActivity, and on refuse it finishes
 * without the game. It closes at once when it is not the root of its task. Each test builds a
 * fresh SplashActivity and checks the dialog, the next started intent and isFinishing.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application.ActivityLifecycleCallbacks;
import android.app.Dialog;
import android.content.Intent;

import com.u8.sdk.unity3d.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private SplashActivity splash;

    private Dialog launch() {
        // setup runs create, start and resume, so a dialog shown during any of them is already up.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Null when no dialog was shown, which is what the saved-consent case expects.
        return ShadowDialog.getLatestDialog();
    }

    private void assertGameStarted() {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingSavesTheAgreementAndStartsTheGame() {
        Dialog dialog = launch();
        assertTrue(dialog.isShowing());
        // Clicking the view runs the dialog's own listener, just as a tap would.
        dialog.findViewById(R.id.user_agreement_agree_btn).performClick();
        assertTrue(SplashActivity.readAgreement(splash));
        assertGameStarted();
    }

    @Test
    public void refusingFinishesWithoutTheGame() {
        launch().findViewById(R.id.user_agreement_refuse_btn).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(!SplashActivity.readAgreement(splash));
    }

    @Test
    public void aSavedAgreementStartsTheGameAtOnce() {
        // Saved before launch, so the splash finds consent when it is created and shows no dialog.
        SplashActivity.saveAgreement(RuntimeEnvironment.getApplication());
        assertNull(launch());
        assertGameStarted();
    }

    @Test
    public void aSplashAboveTheGameClosesWithoutStartingIt() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // A splash that is not the root of its task stands for one opened above an existing task.
        shadowOf(controller.get()).setIsTaskRoot(false);
        // Activity.onCreate tells the app's lifecycle callbacks; a skipped super call does not.
        final List<Object> created = new ArrayList<Object>();
        // A dynamic proxy implements the whole callbacks interface with one handler; returning
        // null suits every method, because all of them return void.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onActivityCreated")) created.add(args[0]);
                    return null;
                }));
        splash = controller.setup().get();
        assertTrue(created.contains(splash));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void getIdByNameLooksUpR() {
        // Built but not set up, because getIdByName needs only the resources.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).get();
        assertEquals(R.id.user_agreement_agree_btn, U8UserAgreementDialog.getIdByName(activity, "id", "user_agreement_agree_btn"));
        // 0 is Android's value for "no such resource".
        assertEquals(0, U8UserAgreementDialog.getIdByName(activity, "id", "no_such_view"));
    }
}
