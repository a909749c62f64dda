/*
 * Exercises MutableState through a helper that collects its flow while posting values. The cases
 * cover dropping repeated values, a strategy that passes every value, and clearing the value to
 * null.
 */
package app.flow.adapters

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The state the session's login and enabled flags and the ad views' streams hold (in the app's sandbox: the
 * coroutines' Android handler reads Build there). */
@RunWith(RobolectricTestRunner::class)
class MutableStateTest {
    /**
     * The collector starts UNDISPATCHED, so it subscribes before the first post. The yield after
     * each post lets it run and record the value, and the job is cancelled once all values are
     * posted.
     */
    private fun <T> delivered(state: MutableState<T>, vararg values: T): List<T> = runBlocking {
        val seen = mutableListOf<T>()
        val job = launch(start = CoroutineStart.UNDISPATCHED) { state.flow().collect { seen.add(it) } }
        for (v in values) {
            state.post(v)
            yield()
        }
        job.cancel()
        seen
    }

    @Test
    fun aStateHandsOnChangesOnlyAStreamEverySendAndNullClears() {
        // With the default constructor, posting 1, 1, 2 delivers only 1 and 2, so the repeated 1
        // is dropped.
        assertEquals(listOf(1, 2), delivered(MutableState(), 1, 1, 2))
        // With true and Strategy.DEFAULT, every post is delivered, duplicates included.
        assertEquals(listOf(1, 1, 2), delivered(MutableState(true, MutableState.Strategy.DEFAULT), 1, 1, 2))

        val loggedIn = MutableState<Boolean>()
        loggedIn.update(true)
        assertEquals(true, loggedIn.lastResult()?.getOrNull())
        // After value is set to null, current() is null, and posting true again is delivered.
        loggedIn.value = null
        assertNull(loggedIn.current())
        assertEquals(listOf(true), delivered(loggedIn, true))
    }
}
