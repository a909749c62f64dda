/*
 * Dialog that finishes with result 0 when the title view is tapped and result 1 when the
 * description view is tapped, through setThrottledClickListener.
 */
package app.binding.service

import android.mhlife.bigver.R
import app.binding.layout.TextBaseBinding
import app.ui.base.BaseDialogFragment
import app.core.ui.viewutil.AdLoader as ViewUtils

class ZoomModeFragment : BaseDialogFragment<TextBaseBinding>(R.layout.fh7) {
    override fun onViewReady() {
        ViewUtils.setThrottledClickListener(binding.titleView) { finishWithResult(0) }
        ViewUtils.setThrottledClickListener(binding.descriptionView) { finishWithResult(1) }
    }
}
