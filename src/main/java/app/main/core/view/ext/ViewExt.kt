package app.main.core.view.ext

import android.view.View
import android.view.ViewGroup

/** Sets the view's layout size, in px. */
fun View.resize(width: Int, height: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(width, height)
    params.width = width
    params.height = height
    layoutParams = params
}
