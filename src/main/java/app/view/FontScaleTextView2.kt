/*
 * Text view that hands font scaling to a FontScaleWidgetManager built from the same constructor
 * arguments. It forwards attach and detach events and base text sizes to the manager, and
 * selection switches the typeface style between bold and normal.
 */
package app.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.fontscale.FontScaleWidgetManager

import kotlin.jvm.JvmOverloads

class FontScaleTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs,
    defStyleAttr
) {
    private val fontScaleManager: FontScaleWidgetManager = FontScaleWidgetManager(
        this,
        context,
        attrs,
        defStyleAttr
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor's preview, so the manager's window hooks run only on a real
        // device.
        if (!isInEditMode) {
            fontScaleManager.onAttachedToWindow()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            fontScaleManager.onDetachedFromWindow()
        }
    }

    fun setBaseTextSize(textSize: Float) {
        fontScaleManager.setBaseTextSize(textSize)
    }

    fun setBaseTextSize(unit: Int, textSize: Float) {
        fontScaleManager.setBaseTextSize(unit, textSize)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Keeps the current typeface family and changes only its style, so selecting and
        // deselecting alternate between bold and normal.
        if (selected) {
            setTypeface(getTypeface(), Typeface.BOLD)
        }else{
            setTypeface(getTypeface(), Typeface.NORMAL)

        }
    }
}
