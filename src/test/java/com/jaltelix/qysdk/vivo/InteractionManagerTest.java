/*
 * Checks InteractionManager's load, show and close with UnifiedVivoInterstitialAd, while
 * ExampleApp's adapter records what it hears. Each test starts from a new singleton and a new
 * adapter, since JUnit builds a fresh test object per test.
 */
package com.jaltelix.qysdk.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaltelix.qysdk.ad.AdHelper;
import com.jaltelix.qysdk.example.ExampleApp;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InteractionManagerTest {
    private final ExampleApp.Adapter adapter = new ExampleApp.Adapter();

    @Before
    public void setUp() throws Exception {
        // A fresh singleton: an earlier test's close would hold back shows for 20 s.
        java.lang.reflect.Field instance = InteractionManager.class.getDeclaredField("m_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AdHelper.setAdapter(adapter);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadIsHeardAsLoadedOrError() {
        Robolectric.setupActivity(ExampleApp.MainActivity.class);
        idle();
        // An empty id makes the posted load fail, after MainActivity's init load was already heard
        // as loaded.
        InteractionManager.getInstance().loadAd("");
        idle();
        assertEquals(Arrays.asList("interstitial loaded", "interstitial error"), adapter.events);
    }

    @Test
    public void showDoesNothingBeforeALoadAndAShowRightAfterACloseIsDropped() {
        // Nothing has been loaded yet, so no dialog appears.
        InteractionManager.getInstance().showAd();
        assertEquals(Collections.emptyList(), ShadowDialog.getShownDialogs());

        Robolectric.setupActivity(ExampleApp.MainActivity.class);
        idle();
        InteractionManager.getInstance().showAd();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Dialog dismiss listeners run from the looper, so the close is heard only after this
        // idle.
        idle();
        assertEquals("interstitial closed", adapter.events.get(adapter.events.size() - 1));

        InteractionManager.getInstance().loadAd("INTERSTITIAL_POSITION_ID");
        idle();
        // The ad is ready again, yet the count stays 1: a show right after a close is dropped.
        InteractionManager.getInstance().showAd();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
