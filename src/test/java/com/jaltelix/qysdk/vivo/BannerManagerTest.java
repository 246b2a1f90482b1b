/*
 * Checks BannerManager with UnifiedVivoBannerAd inside ExampleApp's MainActivity, whose onCreate
 * inits the banner with BANNER_POSITION_ID. Loads are posted to the main looper, so tests idle it
 * before checking a result; each banner view reads "Banner " plus its id, which is how the text
 * checks tell which id was loaded.
 */
package com.jaltelix.qysdk.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caoque.cqsdk.R;
import com.jaltelix.qysdk.ad.AdHelper;
import com.jaltelix.qysdk.example.ExampleApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerManagerTest {
    private ExampleApp.MainActivity activity;
    private RelativeLayout container;

    @Before
    public void setUp() {
        AdHelper.setAdapter(new ExampleApp.Adapter());
        activity = Robolectric.setupActivity(ExampleApp.MainActivity.class);
        container = activity.findViewById(R.id.banner_container);
        // Runs the load posted by init, so every test starts with that view in the container.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String bannerText() {
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void initLoadsTheBannerHiddenInTheFrame() {
        assertEquals(View.GONE, container.getVisibility());
        assertEquals("Banner BANNER_POSITION_ID", bannerText());
    }

    @Test
    public void showWithANewIdThenHideThenShowWithAnEmptyIdReloadsTheLastId() {
        BannerManager.getInstance().showAdAndRefresh("OTHER_ID");
        // Still hidden: the container turns visible only once the posted load delivers its view.
        assertEquals(View.GONE, container.getVisibility());
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("Banner OTHER_ID", bannerText());
        View shown = container.getChildAt(0);

        // An empty id here and in the next show keeps OTHER_ID, the last id given.
        BannerManager.getInstance().hideAdAndLoadNext("");
        idle();
        assertEquals(View.GONE, container.getVisibility());

        BannerManager.getInstance().showAdAndRefresh("");
        // Visible at once this time, before the new load is delivered.
        assertEquals(View.VISIBLE, container.getVisibility());
        idle();
        // A different view object, so the show loaded again rather than reusing the old view.
        assertNotSame(shown, container.getChildAt(0));
        assertEquals("Banner OTHER_ID", bannerText());
    }

    @Test
    public void hideDestroysTheBannerSoItCallsBackNoMore() {
        // No idle runs between these calls, so the show's posted load is still pending when a hide
        // destroys its banner; UnifiedVivoBannerAd's posted load returns early once destroyed, so
        // the init view stays.
        BannerManager.getInstance().showAdAndRefresh("OTHER_ID");
        BannerManager.getInstance().hideAdAndLoadNext("");
        BannerManager.getInstance().hideAdAndLoadNext("");
        idle();
        assertEquals("Banner BANNER_POSITION_ID", bannerText());
    }

    @Test
    public void aFailedLoadIsOnlyLogged() {
        // An empty id makes the posted load report onAdFailed, and the container keeps the view
        // from init.
        BannerManager.getInstance().loadAd("");
        idle();
        assertEquals("Banner BANNER_POSITION_ID", bannerText());
    }

    @Test
    public void theLinkShowsThePrivacyPolicyAndCloseRemovesIt() {
        activity.findViewById(R.id.ysxy).performClick();
        idle();
        // Two children: the one from init plus the policy view, which is closable here.
        assertEquals(2, activity.frameLayout.getChildCount());
        View close = activity.findViewById(R.id.close);
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();
        // No idle needed: the close listener removes the view at once.
        assertEquals(1, activity.frameLayout.getChildCount());
    }
}
