package com.cydania.fragment

import android.content.Intent
import app.core.platform.support.components.data.Storage
import app.feature.list.HeartFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 2: the host takes the fragment handed over in `Storage` under its (hidden, so empty) key and shows it in its
 * content. (With none there it logs its fallback's time on the hidden log property, and ends there.)
 */
@RunWith(RobolectricTestRunner::class)
class FragmentHostActivityTest {
    private fun open() = runCatching {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity::class.java)
        Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheHandedOverFragment() {
        val page = HeartFragment()
        Storage.getInstance().put("", page)
        val host = open().getOrThrow()

        assertFalse(host.isFinishing)
        assertSame(page, host.supportFragmentManager.findFragmentById(android.R.id.content))
    }
}
