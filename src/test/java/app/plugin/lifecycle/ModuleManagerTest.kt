/*
 * Registers two recording LifecycleModule instances with the shared ModuleManager. It drives
 * attach and create through the manager and trim-memory through the running Application, then
 * checks one list of calls for order and flags.
 */
package app.plugin.lifecycle

import android.app.Application
import android.content.Context
import com.shell.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start (issue 2): the manifest's Application runs the start-up modules, highest priority first, in the main process. */
@RunWith(RobolectricTestRunner::class)
class ModuleManagerTest {
    private val calls = mutableListOf<String>()

    /**
     * The class is inner, so each module appends to the test's calls list. The name tags each
     * entry, and the priority is what the manager orders by.
     */
    private inner class Module(private val name: String, private val priority: Int) : LifecycleModule {
        override fun getPriority() = priority
        override fun onAttachBaseContext(app: Application, base: Context, isMainProcess: Boolean) {
            calls += "$name attach $isMainProcess"
        }
        override fun onMainProcess(app: Application, isMainProcess: Boolean) {
            calls += "$name create $isMainProcess"
        }
        override fun onTrimMemory(app: Application, level: Int) {
            calls += "$name trim $level"
        }
    }

    @Test
    fun modulesRunByPriorityThroughTheApplicationsLifecycle() {
        val app = RuntimeEnvironment.getApplication()
        // The Robolectric application is the App class, so its onTrimMemory is the one whose
        // dispatch has to reach the modules.
        assertTrue(app is App)
        val manager = ModuleManager.manager
        // low is registered before high, so the expected order shows sorting by priority, 9 before
        // 1, and not by registration.
        manager.register(Module("low", 1), Module("high", 9))

        // The key is passed through unchanged, and every recorded entry shows isMainProcess as
        // true in the test process.
        manager.initialize(app, app.baseContext, "key")
        manager.dispatchCreate(app)
        // Trim goes through the Application rather than the manager, and level 5 reaches each
        // module unchanged.
        app.onTrimMemory(5)

        assertEquals(
            listOf("high attach true", "low attach true", "high create true", "low create true", "high trim 5", "low trim 5"),
            calls,
        )
    }
}
