package com.app.ui2

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.didi.drouter.api.DRouter
import app.feature.list.HeartFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 2 (fragment hosts): the host looks the path of its extra up in DRouter's routes (the extra's name is a hidden
 * string, so it is the empty name), shows the fragment routed there, and closes when nothing is routed there.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun open(path: String?): MainActivity {
        // what DRouter's start provider (LoadProvider) does when the system creates it with the app; Robolectric
        // creates providers on demand only, and with a context that is not the application
        DRouter.init(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        if (path != null) intent.putExtra("", path)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheRoutedFragment() {
        val host = open("/big_font/fragment/heart")
        assertFalse(host.isFinishing)
        assertTrue(host.supportFragmentManager.findFragmentById(host.containerResId) is HeartFragment)
    }

    @Test
    fun closesWhenNothingIsRouted() {
        assertTrue(open("/nothing/here").isFinishing)
    }
}
