/*
 * Tests IntStateHolder with a headless fragment that owns its own holder. observe adds that
 * fragment to a FragmentActivity's manager under a tag, and the stream it returns is subscribed
 * into a list. One case sets two values and expects only the first. The other removes the fragment
 * before any value is set and expects 0.
 */
package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Dialog results (job 8): observing a fragment's result shows it and gives the value set, or the initial value. */
@RunWith(RobolectricTestRunner.class)
public class ObservableStateTest {
    public static class HeadlessFragment extends Fragment {
        /**
         * The holder is built with its owning fragment, and that same fragment is passed to
         * observe below, so the holder and the observed fragment are one object.
         */
        final IntStateHolder result = new IntStateHolder(this);
    }

    @Test
    public void observeAddsTheFragmentAndGivesTheValueSet() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HeadlessFragment fragment = new HeadlessFragment();
        List<Integer> got = new ArrayList<>();
        // observe gets the manager, the tag "key" and the fragment. The idle that follows lets the
        // add transaction run before isAdded is checked.
        fragment.result.observe(activity.getSupportFragmentManager(), "key", fragment).subscribe(got::add);
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.isAdded());

        fragment.result.setValue(1);
        fragment.result.setValue(2);
        // Two setValue calls give one emission, 1, so the stream delivers only the first value
        // set.
        assertEquals(List.of(1), got);
    }

    @Test
    public void fragmentGoneWithoutValueGivesInitialValue() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HeadlessFragment fragment = new HeadlessFragment();
        List<Integer> got = new ArrayList<>();
        fragment.result.observe(activity.getSupportFragmentManager(), "key", fragment).subscribe(got::add);
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // The removal is committed synchronously. With no setValue before it, the subscriber gets
        // 0, so the holder's initial value is 0.
        assertEquals(List.of(0), got);
    }
}
