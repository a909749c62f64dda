/*
 * Shows a centered confirmation dialog that cannot be cancelled and offers two text actions. The
 * first resets stored consent through DialogLauncher, closes the dialog and then starts
 * AdUnit.owner; the second only closes it.
 */
package app.dialog.confirm

import android.mhlife.bigver.R
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.databinding.text.TextLayoutBase
import app.dialog.launcher.DialogLauncher
import app.support.DisplayDensity
import app.ui.base.BaseDialogFragment
import app.ui.util2.AdUnit

class ConfirmDialogFragment : BaseDialogFragment<TextLayoutBase>(R.layout.y9j) {

    override fun onInitViews() {
        super.onInitViews()
        binding.firstText.setOnClickListener { submit() }
        binding.secondText.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Subtracting 80dp, converted to pixels, from the screen width leaves a margin on both sides.
     */
    override val width: Int get() = resources.displayMetrics.widthPixels - DisplayDensity.dpToPx(80F)

    override val height: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override val gravity: Int get() = Gravity.CENTER

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clearing the window background drops the default dialog frame, so only the layout's own
        // background shows.
        dialog?.window?.setBackgroundDrawable(null)
    }

    fun submit() {
        dismissWithResult()
    }

    fun dismissWithResult() {
        DialogLauncher.reload()
        // Allowing state loss keeps the dismiss from throwing if the host has already saved its
        // state.
        dismissAllowingStateLoss()

        AdUnit.owner.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so the user has to pick one of
        // the two actions.
        setCancelable(false)
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(): ConfirmDialogFragment {
            val args = Bundle()
            val fragment = ConfirmDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
