package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.u8.sdk.unity3d.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private SplashActivity splash;

    private Dialog launch() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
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
        SplashActivity.saveAgreement(RuntimeEnvironment.getApplication());
        assertNull(launch());
        assertGameStarted();
    }

    @Test
    public void getIdByNameLooksUpR() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).get();
        assertEquals(R.id.user_agreement_agree_btn, U8UserAgreementDialog.getIdByName(activity, "id", "user_agreement_agree_btn"));
        assertEquals(0, U8UserAgreementDialog.getIdByName(activity, "id", "no_such_view"));
    }
}
