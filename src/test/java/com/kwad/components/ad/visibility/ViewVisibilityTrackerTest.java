/*
 * Lays out one ad view at the screen's top and one near its middle, and registers a listener for
 * each with the tracker from getInstance. It then checks which listener a dispatched shake
 * reaches. Unregistering the middle listener hands the next shake to the top one, and
 * unregistering both leaves no tracked views.
 */
package com.kwad.components.ad.visibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tracker hands a shake to the listener of the shown ad view nearest the middle of the screen. */
@RunWith(RobolectricTestRunner.class)
public class ViewVisibilityTrackerTest {
    @Test
    public void shakeGoesToTheVisibleViewNearestTheMiddle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        FrameLayout root = new FrameLayout(activity);
        View top = new View(activity);
        View middle = new View(activity);
        root.addView(top, new FrameLayout.LayoutParams(200, 40));
        FrameLayout.LayoutParams middleParams = new FrameLayout.LayoutParams(200, 40);
        // The view's top edge sits 60 pixels above the middle and it is 40 tall, so at a
        // heightPixels of 800 it spans 340 to 380, centred at 360, against 20 for the top view.
        middleParams.topMargin = height / 2 - 60;
        root.addView(middle, middleParams);
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, height);

        // One-element arrays let the lambdas record a value, as a lambda may only capture
        // effectively final locals.
        double[] topShake = {0};
        double[] middleShake = {0};
        ViewVisibilityTracker tracker = ViewVisibilityTracker.getInstance();
        ViewVisibilityTracker.PositionListener topListener = d -> topShake[0] = d;
        ViewVisibilityTracker.PositionListener middleListener = d -> middleShake[0] = d;
        tracker.register(0.5f, top, topListener);
        tracker.register(0.5f, middle, middleListener);
        ViewVisibilityTracker.dispatchScroll(tracker, 12.5);
        assertEquals(0, topShake[0], 0);
        assertEquals(12.5, middleShake[0], 0);

        tracker.unregister(middleListener);
        ViewVisibilityTracker.dispatchScroll(tracker, 3);
        assertEquals(3, topShake[0], 0);
        tracker.unregister(topListener);
        assertTrue(ViewVisibilityTracker.getTrackedViews(tracker).isEmpty());
    }
}
