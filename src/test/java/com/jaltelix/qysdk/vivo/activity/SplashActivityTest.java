/*
 * Checks both splash activities with VivoSplashAd, whose ad view fills the content and dismisses
 * itself after 3 s. Every path must open the adapter's main activity exactly once and finish the
 * splash; the adapter is set first because the splash asks it which activity to open.
 */
package com.jaltelix.qysdk.vivo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.jaltelix.qysdk.ad.AdHelper;
import com.jaltelix.qysdk.example.ExampleApp;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        AdHelper.setAdapter(new ExampleApp.Adapter());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertOpenedMainActivity(Activity splash) {
        assertEquals(ExampleApp.MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so null here means only one
        // activity was started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    /**
     * VivoSplashAd adds its ad view with addContentView, so it is the first child of the content
     * frame.
     */
    private static void tapAd(Activity splash) {
        ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    @Test
    public void portraitShowsTheAdThenOpensTheMainActivity() {
        Activity splash = Robolectric.setupActivity(SplashDetailsPortraitActivity.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
        // One child: only the ad view sits in the content frame.
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        assertFalse(splash.isFinishing());

        // 5 s passes VivoSplashAd's 3 s dismiss.
        idleFor(5000);
        assertOpenedMainActivity(splash);
    }

    @Test
    public void landscapeShowsTheAdAndItsTipThenOpensTheMainActivity() {
        Activity splash = Robolectric.setupActivity(SplashDetailsLandscapeActivity.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, splash.getRequestedOrientation());
        // The landscape activity shows a toast with this text when the ad appears.
        assertEquals("onADPresent", ShadowToast.getTextOfLatestToast());

        idleFor(5000);
        assertOpenedMainActivity(splash);
    }

    @Test
    public void aTapOnTheAdOpensTheMainActivity200msLater() {
        Activity splash = Robolectric.setupActivity(SplashDetailsPortraitActivity.class);
        tapAd(splash);
        // The ad's click cancels its pending dismiss, so only the activity's own 200 ms delay
        // opens the main activity: nothing at 199 ms, opened at 200.
        idleFor(199);
        assertNull(shadowOf(splash).getNextStartedActivity());

        idleFor(1);
        assertOpenedMainActivity(splash);
    }

    @Test
    public void leavingAfterATapOpensTheMainActivityOnlyOnReturn() {
        ActivityController<SplashDetailsPortraitActivity> controller =
                Robolectric.buildActivity(SplashDetailsPortraitActivity.class).setup();
        tapAd(controller.get());
        // Paused right after the tap, the 5 s pass with nothing opened; the open then happens on
        // resume with no idling.
        controller.pause();
        idleFor(5000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.resume();
        assertOpenedMainActivity(controller.get());
    }

    @Test
    public void backDoesNothing() {
        Activity splash = Robolectric.setupActivity(SplashDetailsPortraitActivity.class);
        // Back neither finishes the splash nor skips to the main activity.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
