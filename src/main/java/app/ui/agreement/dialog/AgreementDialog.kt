/*
 * Fills the agreement dialog from its AgreementView. onStop formats the title and builds the
 * clickable agreement text, then onStart and onReset attach the agree and refuse listeners. Each
 * click closes the dialog with result 1 for agree or 0 for refuse.
 */
package app.ui.agreement.dialog

import android.graphics.Color
import android.mhlife.bigver.R
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.binding.callback.AgreementView
import app.support.ResourceHelper
import app.ui.util2.SpanBuilder

class AgreementDialog(val agreementView: AgreementView) : AgreementPresenter(agreementView) {

    fun onAgreeClick(view: View) {
        // Agree closes the dialog only when the view allows it. Otherwise the click is ignored and
        // no result is emitted.
        if (agreementView.isDismissible()) {
            dismissWithResult(1)
        }
    }

    fun onRefuseClick(view: View) {
        dismissWithResult(0)
    }

    override fun onStart() {
        agreementView.getAgreeButton()?.setOnClickListener { onAgreeClick(it) }
    }

    override fun onStop() {
        val intro = agreementView.getIntroText()
        val termsTitle = agreementView.getUserAgreementTitle()
        val privacyTitle = agreementView.getPrivacyTitle()
        val accentColor = agreementView.getThemeColor()

        // The format string receives the app name as its only argument, and the result is placed
        // in the title view rather than the content view.
        val body = String.format(
            agreementView.getFormatString(),
            ResourceHelper.getString2(R.string.app_name)
        )

        // builds interactive text
        val spanBuilder = SpanBuilder()
        spanBuilder.initText(intro)
        spanBuilder.setColorSpans(accentColor, termsTitle, privacyTitle)
        spanBuilder.setClickSpans(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPrivacyPolicy()
            }

            // Overriding without calling super skips ClickableSpan's default link color and
            // underline. Only the underline is turned off here, and the background is cleared.
            override fun updateDrawState(paint: TextPaint) {
                paint.isUnderlineText = false
                paint.bgColor = Color.TRANSPARENT
            }
        }, termsTitle)
        spanBuilder.setClickSpans(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUserAgreement()
            }

            override fun updateDrawState(paint: TextPaint) {
                paint.isUnderlineText = false
                paint.bgColor = Color.TRANSPARENT
            }
        }, privacyTitle)
        val spannable = spanBuilder.getSpannable()

        agreementView.getContentView()?.let { textView ->
            textView.text = spannable
            // LinkMovementMethod is what delivers taps to the ClickableSpans. Without it the
            // titles would not respond to clicks.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight hides the colored flash over a pressed span.
            textView.highlightColor = Color.TRANSPARENT
        }

        agreementView.getTitleView()?.text = body
    }

    /** Wires the refuse button. */
    override fun onReset() {
        agreementView.getRefuseButton()?.setOnClickListener { onRefuseClick(it) }
    }
}
