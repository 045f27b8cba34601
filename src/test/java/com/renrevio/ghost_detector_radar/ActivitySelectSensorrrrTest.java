/*
 * Checks that the sensor chooser lays out four cards in a two-column grid. It also checks that
 * tapping a card starts ActivitySensor with that card's number, one more than its position, as the
 * intVariableName extra.
 */
package com.renrevio.ghost_detector_radar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sensor chooser. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySelectSensorrrrTest {
    /**
     * Sends a real down/up pair at the card's centre through dispatchTouchEvent, so the tap goes
     * through the list's item touch handling as a user's tap would, instead of calling
     * performClick.
     */
    private static void tap(RecyclerView list, int position) {
        View card = list.getLayoutManager().findViewByPosition(position);
        float x = card.getLeft() + card.getWidth() / 2f;
        float y = card.getTop() + card.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 10 ms after the down, far short of a long press, so the pair counts
        // as a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void fourCardsInTwoColumnsAndATapOpensTheGaugeOfThatCard() {
        ActivitySelectSensorrrr activity = Robolectric.buildActivity(ActivitySelectSensorrrr.class).setup().get();
        // Idling runs anything setup posted to the main looper before the children are counted.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewCardbg);
        assertEquals(4, list.getChildCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Equal tops of the first two children show that they share one row.
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());

        // Each pair is a tap position, then the expected extra: position 0 gives 1 and position 3
        // gives 4.
        int[][] tapsAndExtras = {{0, 1}, {3, 4}};
        for (int[] tapAndExtra : tapsAndExtras) {
            tap(list, tapAndExtra[0]);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ActivitySensor.class.getName(), next.getComponent().getClassName());
            assertEquals(tapAndExtra[1], next.getIntExtra("intVariableName", 0));
        }
    }
}
