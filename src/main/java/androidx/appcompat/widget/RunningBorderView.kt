package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The border view of the text size page and the bordered card (layouts r2b and the card binding). */
class RunningBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
