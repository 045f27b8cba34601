/*
 * Robolectric tests of the ghost camera screen. They cover its looping sound and green background,
 * the camera preview driven through the TextureView's surface listener, the timed ghost cycle, a
 * tapped ghost's one-second scream, teardown, and the seek bar's preview scaling. open builds a
 * fresh activity before every test. Time moves only through idleFor on the main looper's virtual
 * clock, so the timing checks are exact.
 */
package com.renrevio.ghost_detector_radar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The ghost camera. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCameraaaaTest {
    private ActivityController<ActivityCameraaaa> controller;
    private ActivityCameraaaa activity;
    /**
     * Every MediaPlayer the activity creates, in creation order, collected by the create listener
     * set in open; the last entry is the most recently created sound.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void open() {
        // With the choreographer paused, frames advance only as the main looper's clock is idled,
        // so idleFor controls animations as well as posted delays.
        ShadowChoreographer.setPaused(true);
        // Every media source gets a 1000 ms duration and no preparation delay, so the shadow
        // player accepts any raw resource the activity plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        controller = Robolectric.buildActivity(ActivityCameraaaa.class).setup();
        activity = controller.get();
    }

    /**
     * Advances the main looper's virtual clock by millis, running every task due within that span.
     */
    private static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Passes when the layout params equal the display size multiplied by times in both axes; for
     * example, times 1 means exactly the screen size.
     */
    private static void assertScreenTimes(int times, TextureView view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels * times, view.getLayoutParams().width);
        assertEquals(metrics.heightPixels * times, view.getLayoutParams().height);
    }

    @Test
    public void ghostSoundLoopsAndTheSurfaceRunsTheCameraPreviewUntilItIsDestroyed() {
        assertTrue(activity.mPlayer.isPlaying());
        assertTrue(activity.mPlayer.isLooping());
        assertEquals(ContextCompat.getColor(activity, R.color.green),
                ((ColorDrawable) activity.findViewById(R.id.mainView).getBackground()).getColor());

        TextureView textureView = activity.findViewById(R.id.tex_v);
        SurfaceTexture surface = new SurfaceTexture(0);
        // Calling the listener directly plays the system's part of delivering a 100x100 surface to
        // the activity.
        textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 100, 100);
        Camera.Parameters parameters = activity.mCamera.getParameters();
        // The activity is expected to pick the first supported preview size.
        assertEquals(parameters.getSupportedPreviewSizes().get(0), parameters.getPreviewSize());
        assertTrue(shadowOf(activity.mCamera).isPreviewing());
        assertScreenTimes(1, textureView);

        // Destroying the surface must release the camera, not merely stop the preview.
        textureView.getSurfaceTextureListener().onSurfaceTextureDestroyed(surface);
        assertTrue(shadowOf(activity.mCamera).isReleased());
    }

    @Test
    public void ghostsBlinkInOneAfterAnother() {
        View ghost1 = activity.findViewById(R.id.ghost1);
        View ghost2 = activity.findViewById(R.id.ghost2);
        View ghost3 = activity.findViewById(R.id.ghost3);
        idleFor(5000);
        // the first cycle starts now: ghost1 at +5 s, ghost2 at +11 s, ghost3 at +21 s
        idleFor(5000);
        // Five seconds into the cycle only ghost1 shows; ghost2 is still hidden.
        assertEquals(View.VISIBLE, ghost1.getVisibility());
        assertEquals(View.GONE, ghost2.getVisibility());
        // Six more seconds reach +11 s, where ghost2 replaces ghost1.
        idleFor(6000);
        assertEquals(View.VISIBLE, ghost2.getVisibility());
        assertEquals(View.GONE, ghost1.getVisibility());
        // Ten more seconds reach +21 s: ghost3 appears and ghost2 goes, so each step shows exactly
        // one new ghost and hides the previous one.
        idleFor(10000);
        assertEquals(View.VISIBLE, ghost3.getVisibility());
        assertEquals(View.GONE, ghost2.getVisibility());
    }

    @Test
    public void aTappedGhostFillsTheScreenAndScreamsForOneSecond() {
        ImageView ghost = activity.findViewById(R.id.ghost1);
        View lottie = activity.findViewById(R.id.animation_view);
        // Lowering alpha first lets the test prove that the tap restores full opacity, 255.
        ghost.setImageAlpha(100);

        ghost.performClick();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ghost.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ghost.getLayoutParams().height);
        assertEquals(255, ghost.getImageAlpha());
        assertEquals(View.INVISIBLE, lottie.getVisibility());
        // The scream gets its own player, so the last one created is checked rather than mPlayer.
        MediaPlayer scream = players.get(players.size() - 1);
        assertEquals(R.raw.ghostscream, shadowOf(scream).getSourceResId());
        assertTrue(scream.isPlaying());

        // One second of virtual time is the whole scream phase; the fixed size and the animation
        // view are expected back right after it.
        idleFor(1000);
        assertEquals(310, ghost.getLayoutParams().width);
        assertEquals(400, ghost.getLayoutParams().height);
        assertEquals(View.VISIBLE, lottie.getVisibility());
    }

    @Test
    public void closingAfterAGhostTapStopsTheLoopingSoundAndTheGhostCycle() {
        MediaPlayer ghostSound = activity.mPlayer;
        // The tap comes first so that teardown happens after a ghost tap, the case this test
        // covers.
        activity.findViewById(R.id.ghost1).performClick();

        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ghostSound).getState());
        // hasCallbacks confirms that no run is left queued on delayhandler, so the ghost cycle
        // cannot fire after destroy.
        assertFalse(activity.delayhandler.hasCallbacks(activity.run));
    }

    @Test
    public void seekBarScalesThePreview() {
        // Progress 2 is expected to give three times the screen size in each axis.
        activity.s_bar.setProgress(2);
        assertScreenTimes(3, activity.tex_v);
    }
}
