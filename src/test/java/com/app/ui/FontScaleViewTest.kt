package com.app.ui

import android.mhlife.bigver.R
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The font-size panel: the seek bar's 0 is 50%; a move by the user shows the new percentage and scales the sample
 * text, the confirm button hands the chosen percentage on, the other button -1.
 */
@RunWith(RobolectricTestRunner::class)
class FontScaleViewTest {
    @Test
    fun handsOnTheChosenPercentage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = FontScaleView(activity)
        val answers = ArrayList<Int>()
        view.setCallback { answers.add(it) }
        val seek = view.findViewById<SeekBar>(R.id.tools_font_seek)
        val value = view.findViewById<TextView>(R.id.tools_font_value)

        seek.progress = 70
        shadowOf(seek).onSeekBarChangeListener.onProgressChanged(seek, 70, true)
        assertEquals("120%", value.text.toString())
        view.findViewById<android.view.View>(R.id.tools_font_confirm).performClick()
        view.findViewById<android.view.View>(R.id.tools_font_cancel).performClick()

        assertEquals(listOf(120, -1), answers)
    }
}
