/*
 * Tests the start button's flow with and without an interstitial ad. open uses
 * FullScreenAdStandIn.setFill to choose whether the ad load succeeds, then builds the activity and
 * idles before any check. With an ad, a tap shows a loading dialog; 1500 ms later the dialog
 * closes, the ad shows over the activity and ActivityMainnnn starts. Without an ad,
 * ActivityMainnnn starts at once.
 */
package com.renrevio.ghost_detector_radar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start button, with and without an interstitial ad. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStartttttTest {
    private ActivityStarttttt open(boolean fill) {
        FullScreenAdStandIn.setFill(fill);
        ActivityStarttttt activity = Robolectric.buildActivity(ActivityStarttttt.class).setup().get();
        // Idling runs work setup posted to the main looper, so later checks of mInterstitialAd see
        // the load's outcome.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void assertOpenedMain(ActivityStarttttt activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null means no activity was started; the message reports that case before the next line
        // could throw a NullPointerException.
        assertNotNull("an activity was started", next);
        assertEquals(ActivityMainnnn.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutAdTheTapOpensMainAtOnce() {
        ActivityStarttttt activity = open(false);
        assertNull(activity.mInterstitialAd);

        activity.findViewById(R.id.ib_start).performClick();

        assertNull(ShadowDialog.getLatestDialog());
        assertOpenedMain(activity);
    }

    @Test
    public void withAdTheTapShowsLoadingDialogThenTheAdThenMain() {
        ActivityStarttttt activity = open(true);
        InterstitialAd ad = activity.mInterstitialAd;
        assertNotNull(ad);

        activity.findViewById(R.id.ib_start).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // 1499 ms is one short of the delay, so nothing is shown and nothing has started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertNull(ad.shownOn());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The last millisecond reaches 1500 ms, when the dialog closes, the ad shows and main
        // opens together.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(loading.isShowing());
        assertSame(activity, ad.shownOn());
        assertOpenedMain(activity);

        // After the ad, another tap creates no new dialog and opens main at once, with no wait.
        activity.findViewById(R.id.ib_start).performClick();
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertOpenedMain(activity);
    }

    @Test
    public void aSecondTapBeforeTheAdShowsShowsItOnce() {
        ActivityStarttttt activity = open(true);
        InterstitialAd ad = activity.mInterstitialAd;

        activity.findViewById(R.id.ib_start).performClick();
        activity.findViewById(R.id.ib_start).performClick();
        // Both taps fall before the 1500 ms deadline; the ad is then shown once, and the trailing
        // null proves main was started only once.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertSame(activity, ad.shownOn());
        assertOpenedMain(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anAdThatFailsToShowStillOpensMainAndIsDropped() {
        ActivityStarttttt activity = open(true);
        // With the show failing, the flow must still reach main and drop the held ad.
        activity.mInterstitialAd.setShowFails(true);

        activity.findViewById(R.id.ib_start).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertOpenedMain(activity);
        assertNull(activity.mInterstitialAd);
    }
}
