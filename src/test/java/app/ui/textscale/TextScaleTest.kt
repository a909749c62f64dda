package app.ui.textscale

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The text-scale setting: a chosen step is stored and gives its scale; an unknown stored value reads as standard. */
@RunWith(RobolectricTestRunner::class)
class TextScaleTest {

    @Test
    fun chosenStepIsStoredAndScales() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val textScale = TextScale.instance
        val scales = mutableListOf<Float>()
        textScale.scaleFloat.observeForever { scales.add(it) }

        textScale.setScaleLevel(2)
        assertEquals(2, textScale.getLevelIndex())
        assertEquals(TextScale.LARGE_SCALE, scales.last())

        textScale.setScaleLevel(7)
        assertEquals(TextScale.LEVEL_STANDARD - 1, textScale.getLevelIndex())
    }
}
