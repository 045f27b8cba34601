/*
 * Checks the main screen's camera permission request and its two navigation buttons under
 * Robolectric. Without the permission granted, setup alone must request CAMERA. With it granted
 * beforehand, no request is made at all.
 */
package com.renrevio.ghost_detector_radar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The main screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainnnnTest {
    @Test
    public void asksForCameraAndButtonsOpenCameraAndSensorChooser() {
        ActivityMainnnn activity = Robolectric.buildActivity(ActivityMainnnn.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Only the last request is recorded, and it must ask for exactly the camera permission and
        // nothing more.
        assertArrayEquals(new String[] {Manifest.permission.CAMERA},
                shadow.getLastRequestedPermission().requestedPermissions);

        activity.findViewById(R.id.cam).performClick();
        // getNextStartedActivity consumes the intent it returns, so the following call sees only
        // the start made by the sensor button.
        assertEquals(ActivityCameraaaa.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.sensor).performClick();
        assertEquals(ActivitySelectSensorrrr.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedCameraIsNotAskedAgain() {
        // Granting on the application before the activity is built lets the activity's permission
        // check pass at creation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityMainnnn activity = Robolectric.buildActivity(ActivityMainnnn.class).setup().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
