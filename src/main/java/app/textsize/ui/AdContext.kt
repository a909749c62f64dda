/*
 * Lets the user pick a scale from a list or a seek bar and writes it with
 * SystemSettingsHelper.setScreenBrightness. loadData sets up the header and list, then wires the
 * listeners. Item clicks and seek bar values both store the choice in scale and go through
 * applyOrRequestPermission. Without write-settings permission, that method opens the permission
 * screen, and onSettingsResult later reads the same scale field.
 */
package app.textsize.ui

import android.mhlife.bigver.R
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.anim.BaseBindingAdapter
import app.cache.storage.SystemSettingsHelper
import app.event.bridge.EventReporter
import app.feature.base.binding.BaseBindingFragment
import app.text.decrypt.StringDecrypt
import app.ui.adapter2.ProgressItemAdapter
import app.ui.binding4.EventRequest
import app.viewmodel3.ScaleViewModel
import app.viewmodel3.ViewModelFactory
import com.decoder.text.StringDecoder
import com.obrotix.HeaderView
import kotlin.math.roundToInt

class AdContext : BaseBindingFragment<EventRequest, ScaleViewModel>() {
    companion object {
        private val imageQuality = StringDecrypt.decrypt(byteArrayOf(),240)
    }

    private val adapter: ProgressItemAdapter by lazy { ProgressItemAdapter() }
    /**
     * This is lazy because requireContext only works once the fragment is attached; it is first
     * read in loadData. The first entry is the current value from getScreenBrightness, followed by
     * fixed factors from 1.6 down to 1.0.
     */
    private val sizes: ArrayList<Float> by lazy {
        arrayListOf(
            SystemSettingsHelper.getScreenBrightness(requireContext()),
            1.6f, 1.4f, 1.3f, 1.2f, 1.0f
        )
    }

    override fun provideLayoutId(): Int = R.layout.t4c

    override fun initViews2() {
        EventReporter.instance.triggerEvent16()
    }

    override fun loadData() {
        binding.run {
            header.setTitle(StringDecrypt.decrypt(byteArrayOf(),125), R.color.z0v)
            header.showLeftIcon()
            header.showRightIcon()
            header.setTitleSize(18f)
            header.setHeaderBackground(R.color.lca)
            // The first action finishes the host activity and the second reveals the seek bar.
            header.setClickActions(
                { requireActivity().finish() },
                { setSeekBarVisible(true) }
            )
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            adapter.setItems(sizes)

            setupListeners()
        }
    }

    private var scale = 1.0f

    /**
     * This is registered as a property initializer so the launcher exists before the fragment
     * starts, as AndroidX requires.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onSettingsResult(result) }

    // Applies the pending scale once the user returns from the settings permission screen
    private fun onSettingsResult(result: ActivityResult) {
        // The result code is ignored and permission is checked again, because the user may come
        // back without granting it.
        if (SystemSettingsHelper.canWriteSettings(requireContext())) {
            SystemSettingsHelper.setScreenBrightness(requireContext(), scale)
        }
    }

    private fun applyOrRequestPermission() {
        val ctx = requireContext()
        if (!SystemSettingsHelper.canWriteSettings(ctx)) {
            val intent = SystemSettingsHelper.createWriteSettingsIntent(ctx)
            settingsLauncher.launch(intent)
        } else {
            SystemSettingsHelper.setScreenBrightness(ctx, scale)
            // A scale of 1.3 is reported as (1.3 × 100) rounded, which is "130%".
            EventReporter.instance.reportText21(
                (scale * 100).roundToInt().toString() + "%"
            )
        }
    }

    private fun setSeekBarVisible(v: Boolean) {
        binding.seekBar.visibility = if (v) View.VISIBLE else View.GONE
    }

    private fun onItemSelected(itemAdapter: BaseBindingAdapter<*, *>, view: View, position: Int) {
        // This relies on the adapter holding the Float values set from sizes.
        scale = itemAdapter.items[position] as Float
        applyOrRequestPermission()
    }

    private fun setResetVisible(v: Boolean) {
        binding.resetView.visibility = if (v) View.VISIBLE else View.GONE
    }

    private fun setupListeners() {
        adapter.setOnItemClickListener { itemAdapter, view, position ->
            onItemSelected(itemAdapter, view, position)
        }
        binding.resetView.setDismissCallback {
            SystemSettingsHelper.setBrightnessOverridden(false)
            setResetVisible(false)
        }
        binding.seekBar.setCallback { value ->
            setSeekBarVisible(false)
            // The seek bar is hidden for every value, but zero or less changes nothing. A value of
            // 75 becomes a scale of 0.75.
            if (value > 0) {
                scale = value / 100.0f
                applyOrRequestPermission()
                EventReporter.instance.reportText21(StringDecoder.decode(byteArrayOf(), 165))
            }
        }
        // The reset view starts visible only while the override flag is set.
        SystemSettingsHelper.isBrightnessOverridden().also { setResetVisible(it) }
    }

    override fun createViewModel(): ScaleViewModel {
        return ViewModelProvider(this, ViewModelFactory()).get(ScaleViewModel::class.java)
    }

    override fun clearViewCache() {}
}
