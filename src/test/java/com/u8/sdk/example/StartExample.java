package com.u8.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.u8.sdk.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric starts the app from its manifest (U8Application) and launches the
 * launcher activity, SplashActivity. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        System.out.println("app started: " + RuntimeEnvironment.getApplication().getClass().getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("dialog: " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        System.out.println("splash finished: " + splash.isFinishing() + ", started: " + next);
    }
}
