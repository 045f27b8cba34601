/*
 * Drives the real launch path: the manifest's MyApplication, the launcher intent resolved to
 * ActivityStarttttt, and ProcessLifecycleOwner initialized through its provider, so ON_START
 * reaches AppOpenManager. Each test then inspects app.appOpenManager.appOpenAd across a first
 * start, a return from the background, and a start with no fill.
 */
package com.renrevio.ghost_detector_radar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start, and app-open ads through the process lifecycle. ProcessLifecycleOwner
 * outlives each test, so each one leaves the app in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private MyApplication app;
    private ActivityController<ActivityStarttttt> controller;

    @Before
    public void setUp() {
        // The cast holds because Robolectric creates the Application class named in the manifest.
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // Setting up this provider initializes ProcessLifecycleOwner, which AppOpenManager needs
        // in order to receive ON_START.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    @After
    public void toBackground() {
        controller.pause().stop();
        // ProcessLifecycleOwner sends ON_STOP only after a short delay following the last activity
        // stop; idling one second lets that pass, so the next start counts as a return.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher no longer resolves to ActivityStarttttt.
        assertEquals(ActivityStarttttt.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(ActivityStarttttt.class, launch).setup();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void launcherOpensStartScreenAndOnStartReachesAppOpenManager() {
        FullScreenAdStandIn.setFill(true);
        launch();

        assertNotNull(controller.get().findViewById(R.id.ib_start));
        // On the first start, ON_START found no ad and requested one; the idle in launch let that
        // load finish.
        assertNotNull("ON_START requested an app-open ad", app.appOpenManager.appOpenAd);
    }

    @Test
    public void appOpenAdLoadedAtFirstStartShowsWhenAppReturns() {
        FullScreenAdStandIn.setFill(true);
        launch();
        AppOpenAd ad = app.appOpenManager.appOpenAd;
        // The first start only requested the ad, so nothing has been shown yet.
        assertNull(ad.shownOn());

        // Sends the app to the background so the restart that follows produces a fresh ON_START.
        toBackground();
        controller.restart().resume();
        shadowOf(getMainLooper()).idle();

        assertSame(controller.get(), ad.shownOn());
        // A different object in the field shows the shown ad was dismissed, which clears the field
        // and fetches a replacement.
        assertNotNull("the next ad is requested", app.appOpenManager.appOpenAd);
        assertNotSame(ad, app.appOpenManager.appOpenAd);
    }

    @Test
    public void withoutFillNoAppOpenAdIsShown() {
        FullScreenAdStandIn.setFill(false);
        launch();
        toBackground();
        controller.restart().resume();
        shadowOf(getMainLooper()).idle();

        // With no fill every load fails, so both starts leave the field null.
        assertNull(app.appOpenManager.appOpenAd);
    }
}
