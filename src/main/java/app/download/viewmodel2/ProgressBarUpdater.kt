/*
 * A function object that sets each Int it receives as the wrapped ProgressBar's progress.
 */
package app.download.viewmodel2

import android.widget.ProgressBar

class ProgressBarUpdater(private val progressBar: ProgressBar) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        progressBar.setProgress(p1)
    }
}
