/*
 * Runs the module's whole flow once under Robolectric and prints what happens at each step. The
 * adapter must be set before the splash starts, because the splash opens the activity the adapter
 * names. The splash's own intent then builds MainActivity, whose onCreate inits both ad managers,
 * so the banner and interstitial calls must come after it. Ad callbacks are posted to the main
 * looper, so the test advances the looper by hand before reading their effects.
 */
package com.jaltelix.qysdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.caoque.cqsdk.R;
import com.jaltelix.qysdk.ad.AdHelper;
import com.jaltelix.qysdk.ad.IAdAdapter;
import com.jaltelix.qysdk.vivo.BannerManager;
import com.jaltelix.qysdk.vivo.InteractionManager;
import com.jaltelix.qysdk.vivo.activity.SplashDetailsPortraitActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * What a game app does with this module, with Robolectric playing Android: the app hands in its
 * adapter, Android launches the splash, and the app's main activity shows a banner and an
 * interstitial. Run it with {@code mvn test -Dtest=ExampleApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {
    /** The game app's adapter: it notes each interstitial callback. */
    public static class Adapter implements IAdAdapter {
        /**
         * Filled in call order, so tests can compare it with an ordered list.
         */
        public final List<String> events = new ArrayList<>();

        @Override
        public Class<? extends Activity> getMainActivity() {
            return MainActivity.class;
        }

        @Override
        public void onInteractionLoaded() {
            events.add("interstitial loaded");
        }

        @Override
        public void onInteractionError() {
            events.add("interstitial error");
        }

        @Override
        public void onInteractionClosed() {
            events.add("interstitial closed");
        }
    }

    /** The game app's main activity: its content is the frame that the banner goes in. */
    public static class MainActivity extends Activity {
        public FrameLayout frameLayout;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            frameLayout = new FrameLayout(this);
            setContentView(frameLayout);
            // Both managers are bound to this activity here, so their show calls are only made
            // after the activity exists.
            BannerManager.getInstance().init(this, frameLayout, "BANNER_POSITION_ID");
            InteractionManager.getInstance().init(this, "INTERSTITIAL_POSITION_ID");
        }
    }

    @Test
    public void run() {
        Adapter adapter = new Adapter();
        AdHelper.setAdapter(adapter);

        SplashDetailsPortraitActivity splash = Robolectric.setupActivity(SplashDetailsPortraitActivity.class);
        // 5 s of looper time passes VivoSplashAd's 3 s dismiss, so the splash has already started
        // its next activity when the test asks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash ended, started " + next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BannerManager.getInstance().showAdAndRefresh("BANNER_POSITION_ID");
        // Runs the posted banner load, so its view is in the container before isShown is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("banner shown: " + main.findViewById(R.id.banner_container).isShown());
        InteractionManager.getInstance().showAd();
        System.out.println("interstitial showing: " + ShadowDialog.getLatestDialog().isShowing());
        // The close reaches the adapter through the dialog's dismiss listener, which runs only at
        // the next idle; with the callbacks the tests expect, the last line prints [interstitial
        // loaded, interstitial closed].
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("adapter heard: " + adapter.events);
    }
}
