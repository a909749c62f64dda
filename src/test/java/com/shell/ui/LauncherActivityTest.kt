package com.shell.ui

import com.fenmelin.cog.TabbedActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start (issue 2): the launcher hands on to the main screen through the app's context handler, and closes. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    @Test
    fun launcherOpensTheMainScreen() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(TabbedActivity::class.java.name, next.component?.className)
        assertEquals(true, launcher.isFinishing)
    }
}
