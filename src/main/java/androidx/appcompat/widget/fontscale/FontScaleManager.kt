package androidx.appcompat.widget.fontscale

import androidx.lifecycle.LiveData
import app.ui.textscale.TextScale

/** The app's text size level (1 small, 2 standard, 3 large), kept by [TextScale]. */
class FontScaleManager private constructor() {

    /** The text scale factor of the current level. */
    val fontScaleLiveData: LiveData<Float>
        get() = TextScale.instance.scaleFloat

    fun getFontLevel(): Int = TextScale.instance.getLevelIndex() + 1

    fun setFontLevel(level: Int) = TextScale.instance.setScaleLevel(level - 1)

    companion object {
        private val manager by lazy { FontScaleManager() }

        @JvmStatic
        fun getInstance(): FontScaleManager = manager
    }
}
