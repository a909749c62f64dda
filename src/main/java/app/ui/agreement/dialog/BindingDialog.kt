package app.ui.agreement.dialog

import android.view.Window
import androidx.databinding.ViewDataBinding
import app.binding.callback.AgreementView
import app.ui.base.BaseDialogFragment
import app.ui.config.flags.FlagsMarker
import app.ui.util2.StatusBarHelper

/**
 *   Base dialog that shows the agreement text and wires its buttons through [AgreementDialog].
 */
abstract class BindingDialog<T : ViewDataBinding>(layoutId: Int) : BaseDialogFragment<T>(layoutId), AgreementView, FlagsMarker {

    /**
     *   Created on first use.
     */
    val presenter: AgreementDialog by lazy { AgreementDialog(this) }

    override fun getThemeColor(): Int = AgreementView.ColorHelper.resolveThemeColor(this)

    // System UI

    /**
     *   Applies the status bar setup to the window and dims the background behind the dialog.
     */
    override fun onConfigureWindow(window: Window) {
        super.onConfigureWindow(window)
        StatusBarHelper.applyImmersive(window)
        // dim background: surrounding UI stays visible but dimmed
        window.setDimAmount(0.6f)
    }

    // initialize UI
    /**
     *   Binds the texts and buttons through the presenter.
     */
    override fun onInitViews() {
        presenter.onResetBy()
    }

    override fun getAgreementView(): BaseDialogFragment<*> = this

    override fun isDismissible(): Boolean = true

}
