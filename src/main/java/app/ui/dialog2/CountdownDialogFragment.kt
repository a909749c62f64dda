/*
 * Shows a full-screen dialog on a transparent background with a positive button, a close image and
 * an optional timer line built from a cached timestamp. On binding it first compares a cached
 * string with a decoded constant; on a match it dismisses itself, removes the cache entry and
 * wires nothing. Otherwise it logs an event, wires both controls with event logging and callbacks,
 * and shows or hides the timer text.
 */
package app.ui.dialog2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.session.manager.ThrottledClicks.setThrottledClick
import app.android.util.FileUtil
import app.cache.storage2.CacheFacade
import app.data.repository2.binding.CountdownDialogBinding
import app.dialog.ViewCacheFragment
import app.base.ScreenDimens
import app.ui.prefs.EventLogger
import com.b.x.StringDecoder

class CountdownDialogFragment : ViewCacheFragment() {

    var positiveAction : (() -> Unit)? = null
    var negativeAction : (() -> Unit)? = null

    private lateinit var binding: CountdownDialogBinding

    override fun createBinding(inflater: LayoutInflater , group: ViewGroup?): CountdownDialogBinding {
        binding = CountdownDialogBinding.inflate(inflater , group , false)
        bindViews()
        return binding
    }

    override val dialogWidth: Int
        get() = ScreenDimens.screenWidth

    override val defaultHeight: Int
        get() = ScreenDimens.screenHeight

    override val backgroundDrawable: Drawable
        get() = ColorDrawable(Color.TRANSPARENT)

    private fun bindViews() {

        if (CacheFacade.getString() == StringDecoder.decode(byteArrayOf(), 35)) {
            dismissAllowingStateLoss()
            CacheFacade.removeEntry()
            return
        }

        EventLogger.logFlagOff()

        binding.positiveButton.setThrottledClick {
            EventLogger.logTextAlt(StringDecoder.decode(byteArrayOf(), 90))
            dismissAllowingStateLoss()
            positiveAction?.invoke()
        }

        // Unlike the positive button, the close image does not dismiss the dialog, so closing is
        // left to negativeAction.
        binding.closeImage.setThrottledClick {
            EventLogger.logTextAlt(StringDecoder.decode(byteArrayOf(), 189))
            negativeAction?.invoke()
        }

        val ts = CacheFacade.getTimestamp()

        // A zero or negative timestamp hides the text. A positive value is passed through
        // FileUtil's size formatter, its unit is appended, and the result fills the q4k string.
        if (ts > 0) {
            binding.timerText.visibility = View.VISIBLE
            binding.timerText.text = getString(
                R.string.q4k,
                FileUtil.formatSize(ts) + FileUtil.getSizeUnit(ts)
            )
        } else {
            binding.timerText.visibility = View.GONE
        }
    }

    override fun initData() {}
}
