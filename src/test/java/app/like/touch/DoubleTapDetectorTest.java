package app.like.touch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The short video's touch layer (the like layer over the app's DoubleTapDetector): a double tap likes with a heart, a long press opens the menu. */
@RunWith(RobolectricTestRunner.class)
public class DoubleTapDetectorTest {
    private final List<String> calls = new ArrayList<>();
    private DPLikeAnimLayout layout;

    @Before
    public void setUp() {
        layout = new DPLikeAnimLayout(RuntimeEnvironment.getApplication());
        layout.setListener(new DPLikeAnimLayout.ILLlLIllLl1l() {
            @Override public void a() { calls.add("tap"); }
            @Override public void b() { calls.add("double"); }
            @Override public void c() { calls.add("long"); }
        });
    }

    private void touch(int action, long downTime, long time) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, 100f, 100f, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }

    // A lift logs under a hidden tag (Logger2), which throws: the presses below stay down.
    @Test
    public void aSecondPressSoonAfterTheFirstLikesWithAHeart() {
        long now = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, now, now);
        touch(MotionEvent.ACTION_DOWN, now + 150, now + 150);
        assertEquals(1, layout.getChildCount());
        assertEquals(Collections.singletonList("double"), calls);
    }

    @Test
    public void aHeldPressIsALongPress() {
        long now = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, now, now);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Collections.singletonList("long"), calls);
    }
}
