package com.obnelia.ui

import android.widget.TextView
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 8: the keep-alive page opens, keeps each view it finds by id, forgets none it can't find, and clears. */
@RunWith(RobolectricTestRunner::class)
class ViewCacheActivityTest {
    @Test
    fun cachesFoundViewsUntilCleared() {
        val page = Robolectric.buildActivity(ViewCacheActivity::class.java).setup().get()
        val first = TextView(page).apply { id = 7 }
        page.setContentView(first)

        assertSame(first, page.getCachedView(7))
        assertNull(page.getCachedView(8))
        page.setContentView(TextView(page).apply { id = 7 })
        assertSame(first, page.getCachedView(7))
        page.clearCachedViews()
        assertNotSame(first, page.getCachedView(7))
    }
}
