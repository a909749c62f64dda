package app.ads.state

import app.ads.sdk.adapter.interstitial.BaseFragment
import app.ads.sdk.core.config.AdInfo2
import app.counter.store.Counter
import app.device.params.EventParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An ad task: its chain hands each end (opened, failed) to the one callback set on it and counts it. (Its timeout
 * check `isTimedOut` logs under a hidden, empty tag, which the tagged logger reads as a system property: it ends there.)
 */
@RunWith(RobolectricTestRunner::class)
class TaskTest {
    @Test
    fun theChainHandsEachEndToItsCallback() {
        val info = object : AdInfo2 {
            override fun getAdType() = "interstitial"
            override fun getAdUnitId() = "pos"
            override fun isDone() = false
        }
        val task = Task(BaseFragment(EventParams("interstitial", "app", "pos", "")), info, "t1")
        val heard = mutableListOf<String>()
        val callback = object : AdListenerAdapter() {
            override fun onOpen(task: app.device.params.task.Task) { heard += "open " + task.id }
            override fun onFail(task: app.device.params.task.Task, message: String) { heard += "fail $message" }
        }
        assertNull(task.replaceListener(callback))
        assertNull(task.replaceListener(callback))
        val opened = Counter.getInstance().count(AdItemKind.OPENED)

        task.complete()
        assertEquals(AdItemKind.OPENED, task.kind)
        task.fail("no fill")
        assertEquals(AdItemKind.FAILED, task.kind)
        assertEquals(listOf("open t1", "fail no fill"), heard)
        assertEquals(opened + 1, Counter.getInstance().count(AdItemKind.OPENED))
        assertSame(callback, task.replaceListener(object : AdListenerAdapter() {}))

    }
}
