/*
 * Shows a dialog that cannot be dismissed by back press or outside taps, where the user either
 * accepts the agreement, with a checkbox ticked, or declines it. createBinding inflates the
 * layout, wires the two buttons and sets the button and message texts. onActivityCreated then
 * attaches the activity-scoped view model, loads its data, colours and wires the policy and
 * user-agreement texts, and logs an event. Pressing confirm without the checkbox ticked only shows
 * a toast. Pressing confirm with it ticked logs an event, submits -1, stores the current time in
 * two places, reports the agreement and dismisses the dialog. Pressing cancel logs an event,
 * submits -2 and dismisses the dialog.
 */
package app.items

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ads.session.binding.AgreementDialogBinding
import app.android.util.ThemeColorUtils
import app.base.AppHolder
import app.base.ScreenDimens
import app.telvezo.EventTracker
import app.telvezo.SettingsAccessor
import app.common.notice.NoticeHelper
import app.dialog.ViewCacheFragment
import app.prefs.loader.ServiceFacade
import app.prefs.loader.instance
import app.prefs.loader.reportAgreement
import app.settings.store.SettingsStore
import app.text.decrypt.StringDecrypt
import cacheSize.ui.views.applyTextColor
import com.b.x.StringDecoder
import kotlin.math.roundToInt

class AgreementDialog : ViewCacheFragment() {

    /**
     * Assigned in createBinding. onActivityCreated, bindTexts and every click handler read it, so
     * they all depend on createBinding having run first.
     */
    private lateinit var binding: AgreementDialogBinding
    /**
     * Scoped to the activity, not this fragment, so other fragments of the same activity get the
     * same PolicyViewModel instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(PolicyViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaves the confirm-with-checkbox and cancel paths as the only ways out, and both end in
        // dismissAllowingStateLoss.
        isCancelable = false
    }

    /**
     * Width is 86% of the screen, rounded; for example, a 1080-pixel screen gives 928.8, which
     * rounds to 929.
     */
    override fun getDialogWidth(): Int =
        (ScreenDimens.getScreenWidth() * 0.86f).roundToInt()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = AgreementDialogBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener(::onConfirmClick)
        binding.cancelButton.setOnClickListener(::onCancelClick)
        // Must come after the assignment above, because bindTexts writes through binding.
        bindTexts()
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        viewModel.loadAll()

        binding.policyText.applyTextColor(
            ThemeColorUtils.resolveAccentColor(AppHolder.instance.application)
        )
        binding.policyText.setOnClickListener(::onPolicyClick)

        binding.userAgreementText.applyTextColor(
            ThemeColorUtils.resolveAccentColor(AppHolder.instance.application)
        )
        binding.userAgreementText.setOnClickListener(::onUserAgreementClick)

        // LinkMovementMethod makes link spans inside these two texts respond to taps; without it,
        // links would be drawn but could not be tapped.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.detailText.movementMethod = LinkMovementMethod.getInstance()

        EventTracker.trackEvent(
            StringDecrypt.decrypt2(byteArrayOf(), 206),
            mapOf(
                StringDecrypt.decrypt2(byteArrayOf(), 138) to StringDecrypt.decrypt2(byteArrayOf(), 66)
            )
        )
    }

    private fun bindTexts() {
        binding.cancelButton.text = StringDecoder.decodeBytes(byteArrayOf(), 146)
        binding.confirmButton.text = StringDecoder.decodeBytes(byteArrayOf(), 127)
        binding.messageText.text = StringDecrypt.decrypt2(byteArrayOf(), 7)
    }

    private fun onPolicyClick(v: View) {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 194))
        NoticeHelper.instance.openPrivacyPolicy()
    }

    private fun onUserAgreementClick(v: View) {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 19))
        NoticeHelper.instance.openUserAgreement()
    }

    private fun onConfirmClick(v: View) {
        confirmAgreement()
    }

    private fun onCancelClick(v: View) {
        EventTracker.trackEvent(
            StringDecrypt.decrypt2(byteArrayOf(), 249),
            mapOf(
                StringDecoder.decodeBytes(byteArrayOf(), 66) to StringDecoder.decodeBytes(byteArrayOf(), 61)
            )
        )
        submitValue(-2)
        // The dismissal goes through even if the activity has already saved its state, instead of
        // throwing.
        dismissAllowingStateLoss()
    }

    private fun confirmAgreement() {
        // When the box is unchecked, the method returns after the toast. Nothing is logged,
        // submitted or stored, and the dialog stays open.
        if (!binding.agreeCheckBox.isChecked) {
            Toast.makeText(
                requireContext(),
                StringDecrypt.decrypt2(byteArrayOf(), 123),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        submitAgreement()
    }

    private fun submitAgreement() {
        EventTracker.trackEvent(
            StringDecoder.decodeBytes(byteArrayOf(), 113),
            mapOf(
                StringDecrypt.decrypt2(byteArrayOf(), 184) to StringDecrypt.decrypt2(byteArrayOf(), 92)
            )
        )
        submitValue(-1)
        // The time is read once, so both stores receive the identical value.
        val now = System.currentTimeMillis()
        SettingsStore.instance.lastSyncTime = now
        SettingsAccessor.instance.recordTime(now)
        ServiceFacade.instance.reportAgreement()
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AgreementDialog = AgreementDialog().apply {
            // The arguments bundle is attached empty; no values are put into it.
            arguments = Bundle()
        }
    }
}
