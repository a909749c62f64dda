/*
 * Builds a 30-row RecyclerView with rows 100 pixels tall on a 360 by 640 mdpi screen. It attaches
 * an ExposureTracker whose callback logs "show n" or "hide n" into the shared events field. The
 * first case checks the events after an explicit check and again after a scroll. The second case
 * hides the list first and expects no events at all.
 */
package app.exposure.recycler;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Item exposure of a feed list: items that come into view are reported shown, the row that leaves is reported hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ExposureTrackerTest {
    private final List<String> events = new ArrayList<>();

    private RecyclerView list(Activity activity) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // At mdpi one dp is one pixel, so each fixed 100-pixel row starts at position
                // times 100 before any scroll.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }

            @Override
            public int getItemCount() {
                // Thirty rows of 100 pixels far exceed the screen, so the list can scroll by 250.
                return 30;
            }
        });
        // The list becomes the activity's content, so its layout takes the window's size. The
        // caller idles the looper so that layout runs.
        activity.setContentView(list);
        return list;
    }

    @Test
    public void scrollingDownShowsNewItemsAndHidesTheRowThatLeft() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = list(activity);
        ShadowLooper.idleMainLooper();
        ExposureTracker tracker = new ExposureTracker();
        // The callback turns each report into a "show n" or "hide n" string, so the asserts match
        // plain text.
        tracker.attachToRecyclerView(list, (visible, position) -> events.add((visible ? "show " : "hide ") + position));

        // The zero deltas ask for a report on what is visible before any scroll: rows 0 to 5 at
        // least, as rows 0 to 599 fit in 640 pixels.
        tracker.checkExposure(0, 0);
        assertTrue(events.contains("show 0"));
        assertTrue(events.contains("show 5"));
        events.clear();

        // Scrolling by 250 moves rows 0 and 1 off the top, and row 8, which starts at 800, now
        // starts at 550. No checkExposure call follows, so these events come from the tracker's
        // hold on the list reacting to the scroll.
        list.scrollBy(0, 250);
        ShadowLooper.idleMainLooper();

        assertEquals("the row that left the top is hidden first", "hide 0", events.get(0));
        assertTrue(events.contains("show 2"));
        assertTrue(events.contains("show 8"));
        // Row 0 must not be shown again once it has left.
        assertTrue(!events.contains("show 0"));
    }

    @Test
    public void aHiddenListReportsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = list(activity);
        ShadowLooper.idleMainLooper();
        ExposureTracker tracker = new ExposureTracker();
        tracker.attachToRecyclerView(list, (visible, position) -> events.add((visible ? "show " : "hide ") + position));
        // The list is set to GONE after the tracker is attached, so the same zero-delta check has
        // to yield nothing.
        list.setVisibility(View.GONE);

        tracker.checkExposure(0, 0);

        assertTrue(events.isEmpty());
    }
}
