/*
 * Checks the activity tracker once it is registered with the application. currentActivity points
 * at the most recently set-up activity, and finishOtherActivities finishes every tracked activity
 * except the one passed in. Taking an activity through destroy clears currentActivity and drops
 * that activity from the created list.
 */
package app.ui.util2;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Start glue (job 10): once registered, the tracker follows the resumed activity and finishes the others. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {
    @Test
    public void followsTheResumedActivityAndFinishesTheOthers() {
        ActivityTracker.INSTANCE.register((Application) RuntimeEnvironment.getApplication());
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // setup() takes each activity through create, start and resume, so the second activity is
        // the latest one resumed.
        assertSame(second.get(), ActivityTracker.currentActivity);

        ActivityTracker.INSTANCE.finishOtherActivities(second.get());
        assertTrue(first.get().isFinishing());
        assertFalse(second.get().isFinishing());

        // The second activity goes through pause, stop and destroy in that order, as a real
        // teardown would.
        second.pause().stop().destroy();
        assertNull(ActivityTracker.currentActivity);
        assertFalse(ActivityTracker.INSTANCE.getCreatedActivities().contains(second.get()));
    }
}
