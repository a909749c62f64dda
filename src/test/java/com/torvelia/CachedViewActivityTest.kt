package com.torvelia

import android.content.Intent
import app.feature.list.HeartFragment
import com.didi.drouter.api.DRouter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 2: the cached-view host (over the route host `com.welnofen.RouteActivity`) sets a light status bar before it
 * is created and shows the fragment routed under its extra's path (the extra's name is hidden: the empty name).
 */
@RunWith(RobolectricTestRunner::class)
class CachedViewActivityTest {
    @Test
    fun showsTheRoutedFragment() {
        DRouter.init(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), CachedViewActivity::class.java)
            .putExtra("", "/big_font/fragment/heart")
        val host = Robolectric.buildActivity(CachedViewActivity::class.java, intent).setup().get()

        assertFalse(host.isFinishing)
        assertTrue(host.supportFragmentManager.findFragmentById(host.containerResId) is HeartFragment)
    }
}
