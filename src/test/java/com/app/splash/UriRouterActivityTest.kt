package com.app.splash

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A deep link reaches UriRouterActivity, which reports it and logs its path before it matches a route type; the
 * logger's property name is a hidden string (`System.getProperty("")` throws), so the link ends there.
 */
@RunWith(RobolectricTestRunner::class)
class UriRouterActivityTest {
    @Test
    fun aLinkEndsAtTheRoutersFirstLogLine() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://host/news/42"))
            .setClass(RuntimeEnvironment.getApplication(), UriRouterActivity::class.java)
        val error = runCatching { Robolectric.buildActivity(UriRouterActivity::class.java, intent).create() }.exceptionOrNull()

        assertTrue(error is IllegalArgumentException)
        assertTrue(error!!.stackTrace.any { it.className.startsWith("app.logging.TaggedLogger") })
        assertTrue(error.stackTrace.any { it.className == UriRouterActivity::class.java.name && it.methodName == "onSetup" })
    }
}
