/*
 * Shows a dialog fragment sized to 87% of the screen width, with a positive and a negative button.
 * createBinding inflates the layout and wires both buttons; each button sets a result code through
 * a companion helper and then dismisses the dialog.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.ScreenDimens
import app.dialog.ViewCacheFragment
import app.lottie.playback.AppInfoProvider
import app.ui.binding4.AdDialogBinding
import kotlin.math.roundToInt

class AdHost : ViewCacheFragment() {
    private val viewModel: AppInfoProvider by lazy { ViewModelProvider(requireActivity())[AppInfoProvider::class.java] }
    private lateinit var binding: AdDialogBinding

    override fun getDialogWidth(): Int {
        // Example: a 1080-pixel-wide screen gives 1080 × 0.87 = 939.6, which rounds to 940.
        return (ScreenDimens.instance.getScreenWidth() * 0.87f).roundToInt()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ViewDataBinding {
        binding = AdDialogBinding.inflate(inflater, group, false)
        // The listeners must be set here, because binding is lateinit and only gets its value on
        // the line above; reading it any earlier would throw.
        setupClickListeners()
        return binding
    }

    private fun setupClickListeners() {
        binding.positiveButton.setOnClickListener { onPositiveClick(this) }
        binding.negativeButton.setOnClickListener { onNegativeClick(this) }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun newInstance() = AdHost().apply {
            arguments = Bundle()
            isCancelable = false
        }

        // Result codes follow DialogInterface's button ids: -1 positive, -2 negative.
        private fun onPositiveClick(host: AdHost) {
            host.setResultCode(-1)
            host.dismissAllowingStateLoss()
        }

        private fun onNegativeClick(host: AdHost) {
            host.setResultCode(-2)
            host.dismissAllowingStateLoss()
        }
    }
}
