/*
 * Checks the gauge screen opened with an intVariableName card number. Card 2 gets a white
 * background and cards 1, 3 and 4 a black one. After about three seconds of loading animation, a
 * beep plays and one gauge shows, its needle settling at a fixed speed. Extras 1 to 4 map to the
 * red, plain, blue and deluxe gauges with speeds 40, 50, 20 and 70. Later beeps, teardown and the
 * no-extra case, where nothing changes from the layout, are covered too.
 */
package com.renrevio.ghost_detector_radar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.github.anastr.speedviewlib.Gauge;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The gauge screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySensorTest {
    /**
     * The four gauge ids in the order of extras 1 to 4.
     */
    private static final int[] GAUGES = {
            R.id.awesomeSpeedometerred, R.id.speedView, R.id.awesomeSpeedometerblue, R.id.deluxeSpeedView};

    @Before
    public void knowTheMediaAndLetFramesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
        // Every source reports a 1000 ms duration with no preparation delay, so the beep can be
        // loaded and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * A null extra builds the intent without intVariableName, the case
     * withoutExtraTheLayoutsBackgroundAndGaugesStay covers.
     */
    private static ActivityController<ActivitySensor> open(Integer extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySensor.class);
        if (extra != null) {
            intent.putExtra("intVariableName", extra);
        }
        return Robolectric.buildActivity(ActivitySensor.class, intent).setup();
    }

    /** Frames follow the clock (see @Before), so it moves in steps shorter than a frame. */
    private static void idleFor(long millis) {
        for (long step; millis > 0; millis -= step) {
            // Steps are at most 10 ms: 2900 ms becomes 290 idles, so each frame and each delayed
            // task runs close to its own time.
            step = Math.min(millis, 10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(step));
        }
    }

    private static int background(ActivitySensor activity) {
        return ((ColorDrawable) activity.findViewById(R.id.rlmainbg).getBackground()).getColor();
    }

    /** The one gauge that shows, or -1 when none does. */
    private static int visibleGauge(ActivitySensor activity) {
        int shown = -1;
        for (int id : GAUGES) {
            if (activity.findViewById(id).getVisibility() == View.VISIBLE) {
                // A second visible gauge fails here, since shown is no longer -1.
                assertEquals("only one gauge shows", -1, shown);
                shown = id;
            }
        }
        return shown;
    }

    @Test
    public void speedViewCardShowsWhiteScreenThenBeepsAndMovesItsNeedle() {
        ActivitySensor activity = open(2).get();
        assertEquals(Color.WHITE, background(activity));
        View lottie = activity.findViewById(R.id.animation_view);
        // Just short of 3000 ms the animation still shows and no sound plays; the next 100 ms
        // crosses the switch.
        idleFor(2900);
        assertEquals(View.VISIBLE, lottie.getVisibility());
        assertFalse(activity.mPlayer.isPlaying());

        idleFor(100);
        assertEquals(View.GONE, lottie.getVisibility());
        assertTrue(activity.mPlayer.isPlaying());
        assertEquals(R.id.speedView, visibleGauge(activity));
        Gauge gauge = activity.findViewById(R.id.speedView);
        // Two seconds into its travel the needle lies strictly between 0 and 50, so the speed
        // animates instead of jumping.
        idleFor(2000);
        assertTrue(gauge.getSpeed() > 0 && gauge.getSpeed() < 50);
        // By 4100 ms after the switch the needle has settled exactly at 50.
        idleFor(2100);
        assertEquals(50f, gauge.getSpeed(), 0f);
    }

    @Test
    public void eachCardShowsItsGaugeAtItsSpeedOnItsBackground() {
        int[][] cards = {
                {1, R.id.awesomeSpeedometerred, 40}, {3, R.id.awesomeSpeedometerblue, 20}, {4, R.id.deluxeSpeedView, 70}};
        for (int[] card : cards) {
            ActivitySensor activity = open(card[0]).get();
            assertEquals(Color.BLACK, background(activity));
            // 7500 ms is expected to be past both the loading phase and the needle's travel for
            // every card.
            idleFor(7500);
            assertEquals(card[1], visibleGauge(activity));
            assertEquals(card[2], ((Gauge) activity.findViewById(card[1])).getSpeed(), 0f);
        }
    }

    @Test
    public void withoutExtraTheLayoutsBackgroundAndGaugesStay() {
        ActivitySensor activity = open(null).get();
        int layoutBackground = background(activity);
        idleFor(7500);
        assertEquals(layoutBackground, background(activity));
        assertEquals(-1, visibleGauge(activity));
    }

    @Test
    public void beepsAgainAt15And27SecondsAndClosingStopsThePlayer() {
        ActivityController<ActivitySensor> controller = open(1);
        ActivitySensor activity = controller.get();
        // Times are measured from open: silent 100 ms before each later beep, then playing at
        // 15000 and at 27000 ms.
        long[][] silentThenBeep = {{14900, 15000}, {26900, 27000}};
        long elapsed = 0;
        for (long[] times : silentThenBeep) {
            // elapsed holds the time already idled, so the waits are 14900, 100, 11900 and 100 ms
            // in turn.
            idleFor(times[0] - elapsed);
            assertFalse(activity.mPlayer.isPlaying());
            idleFor(times[1] - times[0]);
            assertTrue(activity.mPlayer.isPlaying());
            elapsed = times[1];
        }

        controller.pause().stop().destroy();
        // END is the shadow player's state after release, so destroy must release the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mPlayer).getState());
    }

    @Test
    public void closingBeforeTheLaterBeepsCancelsThem() {
        ActivityController<ActivitySensor> controller = open(1);
        // Closing 5 s in comes before the 15 s beep.
        idleFor(5000);
        controller.pause().stop().destroy();
        // Idling past both later beep times checks that no queued beep brings the player back; it
        // must still be in END.
        idleFor(25000);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(controller.get().mPlayer).getState());
    }
}
