/*
 * Calls handler classes directly with JSON text and answers::add as the reply callback. It then
 * checks the replies collected in answers, the values handed to a listener, or the fields of a
 * reward object passed in through a WeakReference. One result appears only after the main looper
 * runs. Text that is not JSON leaves the listener value and the reward field at 0.
 */
package com.kwad.components.ad.reward.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.components.ad.reward.g_2;
import com.kwad.sdk.core.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The reward page's JS-bridge handlers answer the page's calls. The page's keys are hidden strings, empty here. */
@RunWith(RobolectricTestRunner.class)
public class RewardJsHandlersTest {
    private final List<b_2> answers = new ArrayList<>();

    @Test
    public void handlerAnswersACallWithTheResultItBuilds() {
        new g(3).a("{}", answers::add);
        assertEquals(3, ((com.kwad.components.core.webview.tachikoma.b.f) answers.get(0)).ado);

        // Single-element arrays let the lambdas and the anonymous class change values the test
        // reads afterwards; -1 marks the value as unset.
        int[] index = {-1};
        new h(i -> index[0] = i).a("{\"\":2}", answers::add);
        assertEquals(2, index[0]);
    }

    @Test
    public void verifyResultIsHandedOnOnTheMainThread() {
        boolean[] verified = {false};
        f handler = new f() {
            @Override
            public void V(boolean force) {
                verified[0] = force;
            }
        };
        handler.a("{\"\":true}", answers::add);
        // Nothing is set until idle() runs the main looper's pending tasks, after which force is
        // true.
        assertEquals(false, verified[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(verified[0]);
    }

    @Test
    public void fraudVerifyResultSetsTheRewardState() {
        g_2 reward = new g_2();
        r handler = new r(new WeakReference<>(reward));
        handler.a("{\"\":{\"\":true}}", answers::add);
        // For the same handler, true is expected to give 3, while the number 7 gives 2, with the 7
        // kept in the second field.
        assertEquals(3, reward.qC);
        handler.a("{\"\":{\"\":7}}", answers::add);
        assertEquals(2, reward.qC);
        assertEquals(7, reward.qD);
    }

    @Test
    public void pushHandlerAnswersTheLastCallerUntilDestroyed() {
        n handler = new n();
        handler.aa(true);
        assertTrue(answers.isEmpty());
        handler.a("", answers::add);
        handler.aa(true);
        assertEquals(1, ((n.a) answers.get(0)).status);
        // After onDestroy the later call adds nothing, so answers keeps its single entry.
        handler.onDestroy();
        handler.aa(false);
        assertEquals(1, answers.size());
    }

    @Test
    public void badCallDataLeavesTheListenerUncalledOrAtDefault() {
        int[] index = {-1};
        new h(i -> index[0] = i).a("not json", answers::add);
        assertEquals(0, index[0]);
        g_2 reward = new g_2();
        new r(new WeakReference<>(reward)).a("not json", answers::add);
        assertEquals(0, reward.qC);
    }
}
