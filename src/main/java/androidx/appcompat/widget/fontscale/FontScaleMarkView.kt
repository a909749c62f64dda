package androidx.appcompat.widget.fontscale

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The mark view of the text size page (layout r2b). */
class FontScaleMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
