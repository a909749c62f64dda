/*
 * Contract that lets the agreement presenter reach a dialog's fragment, title and content views,
 * agree and refuse buttons, texts and theme color. The presenter fills the views and wires the
 * buttons.
 */
package app.binding.callback

import android.mhlife.bigver.R
import android.view.View
import android.widget.TextView
import app.ui.base.BaseDialogFragment
import app.support.ResourceHelper

interface AgreementView {

        fun getAgreementView(): BaseDialogFragment<*>

        /**
         * When false, the agree button leaves the dialog open. Refuse always closes it.
         */
        fun isDismissible(): Boolean

        fun getTitleView(): TextView?

    fun getContentView(): TextView?

    fun getRefuseButton(): View?

    fun getAgreeButton(): View?

    fun getThemeColor(): Int

        fun getIntroText(): String

    fun getUserAgreementTitle(): String
        fun getPrivacyTitle(): String

        fun getFormatString(): String

    object ColorHelper {
                /**
                 * Returns the same fixed color resource for every view passed in.
                 */
                fun resolveThemeColor(view: AgreementView): Int = ResourceHelper.getColor(R.color.ars)
    }
}
