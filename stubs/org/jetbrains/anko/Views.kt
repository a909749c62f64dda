// Stand-in for anko-commons (org.jetbrains.anko), which no registry serves: the view property that the app sets.
package org.jetbrains.anko

import android.view.View
import androidx.core.content.ContextCompat

/** Sets the view's background to a colour resource; it can't be read back. */
var View.backgroundColorResource: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("backgroundColorResource is write-only")
    set(value) = setBackgroundColor(ContextCompat.getColor(context, value))
