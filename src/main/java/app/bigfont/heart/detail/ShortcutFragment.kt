/*
 * Dialog whose two buttons each report a result through finishWithResult, 0 for the first button
 * and 1 for the second.
 */
package app.bigfont.heart.detail

import android.mhlife.bigver.R
import app.bigfont.heart.binding.ShortcutBinding
import app.ui.base.BaseDialogFragment
import app.bigfont.ui.viewutil.setThrottledClickListener

class ShortcutFragment : BaseDialogFragment<ShortcutBinding>(R.layout.qie) {

    override fun onViewReady() {
        binding.firstButton.setThrottledClickListener {
            finishWithResult(0)
        }
        binding.secondButton.setThrottledClickListener {
            finishWithResult(1)
        }
    }
}
