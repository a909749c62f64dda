/*
 * showView sets VISIBLE; hideView sets GONE, so the view also gives up its layout space.
 */
package app.bigfont.ui.util

import android.view.View

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}
