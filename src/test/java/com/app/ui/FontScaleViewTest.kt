package com.app.ui

import android.mhlife.bigver.R
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 7 (system font size): the font page's seek panel (layout zl5 through the binding registry) starts at the
 * system font scale; a dragged percent shows in its text and the confirm button hands it to the page, the cancel
 * button hands -1. (The page itself, app.textsize.ui.AdContext, ends at its open event: see the README.)
 */
@RunWith(RobolectricTestRunner::class)
class FontScaleViewTest {
    @Test
    fun panelStartsAtTheSystemScaleAndConfirmsTheDraggedPercent() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Settings.System.putFloat(activity.contentResolver, Settings.System.FONT_SCALE, 1.2f)
        val panel = FontScaleView(activity)
        val seek = panel.findViewById<SeekBar>(R.id.tools_font_seek)
        val got = ArrayList<Int>()
        panel.setCallback { got.add(it) }

        assertEquals(70, seek.progress) // 120 % less the bar's 50 % start
        shadowOf(seek).onSeekBarChangeListener.onProgressChanged(seek, 80, true)
        panel.findViewById<View>(R.id.tools_font_confirm).performClick()
        panel.findViewById<View>(R.id.tools_font_cancel).performClick()

        assertTrue(panel.findViewById<TextView>(R.id.tools_font_value).text.endsWith("130%"))
        assertEquals(listOf(130, -1), got)
    }
}
