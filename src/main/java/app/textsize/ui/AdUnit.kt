/*
 * Fragment that lists scale options and writes the chosen value through SystemSettingsHelper,
 * asking for write-settings permission first when it is missing. A list tap or a confirmed
 * seek-bar value is stored in scale and passed to checkAndApply, which either writes it at once or
 * opens the permission screen. The activity-result callback then writes the same stored scale. A
 * panel is shown while SystemSettingsHelper reports an override, and dismissing it clears that
 * flag.
 */
package app.textsize.ui

import android.mhlife.bigver.R
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.storage.SystemSettingsHelper
import app.event.bridge.EventReporter
import app.feature.base.binding.BaseBindingFragment
import app.ui.adapter2.ProgressItemAdapter
import app.ui.binding4.EventRequest
import app.text.decrypt.StringDecrypt
import app.viewmodel3.ScaleViewModel
import app.viewmodel3.ViewModelFactory
import com.b.x.StringDecoder
import kotlin.math.roundToInt

class AdUnit : BaseBindingFragment<EventRequest, ScaleViewModel>() {


    companion object {
        private val imageQuality = StringDecrypt.decrypt2(byteArrayOf(), 176)
    }

    override fun provideLayoutId() = R.layout.t4c

    override fun createViewModel(): ScaleViewModel {
        return ViewModelProvider(this, ViewModelFactory())[ScaleViewModel::class.java]
    }

    override fun clearViewCache() {

    }


    private val adapter by lazy {
        ProgressItemAdapter()
    }

    // The first option is the value currently read from the system settings
    private val scaleOptions: ArrayList<Float> by lazy {
        arrayListOf<Float>(
            SystemSettingsHelper.getScreenBrightness(requireContext()),
            1.6f,
            1.4f,
            1.3f,
            1.2f,
            1.0f
        )
    }

    /**
     * Shared between the click handlers and the launcher callback, so it must be set before
     * checkAndApply runs. The launcher reads it only after the permission screen returns.
     */
    private var scale: Float = 1.0f


    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment starts. This path writes the value but reports no event.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (SystemSettingsHelper.canWriteSettings(requireContext())) {
            SystemSettingsHelper.setScreenBrightness(requireContext(), scale)
        }
    }

    /**
     * The percent event is reported only when permission is already held. For example, a scale of
     * 1.3 is reported as "130%".
     */
    private fun checkAndApply() {
        if (!SystemSettingsHelper.canWriteSettings(requireContext())) {
            launcher.launch(SystemSettingsHelper.createWriteSettingsIntent(requireContext()))
        } else {
            SystemSettingsHelper.setScreenBrightness(requireContext(), scale)
            EventReporter.instance.reportText21("${(scale * 100).roundToInt()}%")
        }
    }

    private fun setSeekBarVisible(visible: Boolean) {
        binding.seekBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setPanelVisible(visible: Boolean) {
        binding.panel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun bindListeners() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.items[position]
            // The cast holds because the adapter is filled only from scaleOptions, which are all
            // Float.
            scale = item as Float
            checkAndApply()
        }
        binding.panel.setDismissCallback {
            SystemSettingsHelper.setBrightnessOverridden(false)
            setPanelVisible(false)
        }

        binding.seekBar.setCallback { progress ->
            setSeekBarVisible(false)
            // A progress of 0 only hides the bar. A progress of 125 gives a scale of 1.25.
            if (progress > 0) {
                scale = progress * 1f / 100
                checkAndApply()
                EventReporter.instance.reportText21(StringDecoder.decodeBytes(byteArrayOf(), 140))
            }
        }

        // The panel's starting visibility follows the stored override flag.
        setPanelVisible(SystemSettingsHelper.isBrightnessOverridden())

    }


    override fun initViews2() {
        EventReporter.instance.triggerEvent16()
    }

    override fun loadData() {

        val header = binding.header
        header.setTitle(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                145
            ), R.color.z0v
        )
        header.setTitleOffset()
        header.showRightIcon()
        header.titleLeftMargin = 13
        header.hideLeftIcon(false)
        header.titleSize = 18f
        header.setHeaderBackground(R.color.lca)
        // The first lambda finishes the host activity, and the second reveals the seek bar.
        header.setClickActions({
            requireActivity().finish()
        }, {
            setSeekBarVisible(true)
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The lazy scaleOptions list is first built here, so the fragment must already be attached
        // to a context.
        adapter.setItems(scaleOptions)

        bindListeners()
    }
}
