/*
 * A function object that passes the wrapped view and each Int it receives to ImageLoader.setValue.
 */
package app.download.viewmodel2

import android.view.View

import common.view.ext.ImageLoader

class ViewValueUpdater(private val view: View) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        ImageLoader.setValue(view, p1)
    }
}
