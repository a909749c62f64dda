/*
 * Runs a camera preview with a torch toggle and one seek bar that controls either camera zoom or
 * window brightness. The active mode is the string in currentMode, and onProgressChanged checks it
 * to decide what a seek bar change does. Two tappable labels switch the mode: one goes to zoom,
 * and the other goes to brightness or first asks for write-settings permission through a settings
 * screen. The controller is created lazily from the bound views, started in onResume and unbound
 * in onPause. The settings launcher is registered in onAttach, so it exists before any tap uses
 * it.
 */
package app.binding.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.mhlife.bigver.R
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.strings.codec.StringDecoder
import com.didi.drouter.annotation.Router
import app.ui.base.BaseFragment
import app.binding.layout.CameraBaseBinding
import app.camera.preview2.CameraPreviewController
import screen.brightness.permission.BrightnessHelper
import app.text.decrypt.StringDecrypt
import ads.fragment.Logger2 as Logger

@Router(path = "/big_font_zoom_screen/home/path")
class BigFontZoomFragment: BaseFragment<CameraBaseBinding, BrightnessHelper>(R.layout.y61) {

    /**
     * Runs when the settings screen returns. Any non-null result leads to the brightness layout,
     * whatever its result code.
     */
    private val settingsResultCallback: (ActivityResult?) -> Unit = { result ->
        //处理回调
        if (result != null) {
            if (result.resultCode == Activity.RESULT_OK) {
                showNoPermissionUi()
            } else {
                showNoPermissionUi()
            }
        }
    }
    /**
     * Lazy because it needs the bound preview and seek bar, so it must first be read after the
     * views exist.
     */
    private val presenter: CameraPreviewController by lazy {
        CameraPreviewController(requireContext(), this, binding.preview, binding.seekBar)
    }
    /**
     * Null until initViews calls showZoomModeUi, which sets it to the zoom key.
     */
    private var currentMode: String? = null
    /**
     * Assigned in onAttach and read only by the title click handler.
     */
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    companion object {
        init {
            // The decoded values are discarded.
            StringDecrypt.decode(byteArrayOf(), 133)
            StringDecoder.decode(byteArrayOf(), 155)
        }
    }

    /**
     * ViewModelProvider(this) scopes the helper to this fragment.
     */
    override fun createViewModel(): BrightnessHelper {
        return ViewModelProvider(this)[BrightnessHelper::class.java]
    }

    override fun initViews() {
        binding.closeImage.setOnClickListener {
            //打开手电
            presenter.isEnabled = !presenter.isEnabled
            presenter.cameraControl?.enableTorch(presenter.isEnabled)
            binding.closeImage.setImageResource(if (presenter.isEnabled) R.drawable.bsy else R.drawable.cb8)
        }
        binding.durationText.setOnClickListener {
            showZoomModeUi()
        }
        binding.titleText.setOnClickListener {
            //调用权限
            if (viewModel.canWriteSettings(requireContext())) {
                showNoPermissionUi()
            } else {
                viewModel.openWriteSettings(
                    requireContext(),
                    settingsLauncher = settingsLauncher
                )
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                when (currentMode) {
                    StringDecoder.decode(byteArrayOf(), 152) -> {
                        // The level is stored for every change, including ones set in code, but
                        // only user drags move the camera.
                        presenter.zoomLevel = progress
                        Logger.logKeyValue(
                            StringDecrypt.decode(byteArrayOf(), 194),
                            StringDecrypt.decode(byteArrayOf(), 123) + progress
                        )
                        if (fromUser) {
                            // Progress runs 0 to 100 in zoom mode, so 35 gives a ratio of 0.35,
                            // which is within the 0 to 1 range of linear zoom.
                            val ratio = progress / 100f
                            presenter.cameraControl?.setLinearZoom(ratio)
                        }
                    }
                    StringDecrypt.decode(byteArrayOf(), 69) -> {
                        // Without write-settings permission a brightness change is ignored.
                        if (!viewModel.canWriteSettings(requireContext())) return
                        viewModel.setWindowBrightness(requireContext(), progress)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Starts in zoom mode so currentMode is set before the user can move the seek bar.
        showZoomModeUi()
    }

    private fun showNoPermissionUi() {
        // Returns early when currentMode already matches, so the seek bar is not reset.
        if (StringDecrypt.decode(byteArrayOf(), 226) == currentMode) return
        currentMode = StringDecoder.decode(byteArrayOf(), 218)

        val more = binding.titleText
        // The max is set before the progress because the seek bar clamps progress to its current
        // max.
        binding.seekBar.max = viewModel.getMaxBrightness()
        binding.seekBar.progress = viewModel.getCurrentBrightness(requireContext())
        // Highlights the brightness label and dims the zoom label, the mirror image of
        // showZoomModeUi.
        more.setBackgroundResource(R.drawable.vyi)
        more.setTextColor(Color.WHITE)
        val statusImage = binding.subtitleText
        statusImage.text = more.resources.getString(R.string.h5d)
        val statusText = binding.timeText
        statusText.text =  more.resources.getString(R.string.ad1)
        val actionButton = binding.durationText
        actionButton.setBackgroundResource(R.drawable.cw9)
        actionButton.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 192)))
    }

    private fun showZoomModeUi() {
        if (StringDecoder.decode(byteArrayOf(), 226) == currentMode) return
        currentMode = StringDecrypt.decode(byteArrayOf(), 63)

        val more = binding.durationText
        // Restores the stored zoom level and fixes the range at 100 to match the linear zoom
        // ratio.
        binding.seekBar.progress = presenter.zoomLevel
        binding.seekBar.max = 100
        more.setBackgroundResource(R.drawable.vyi)
        more.setTextColor(Color.WHITE)
        val statusImage = binding.subtitleText
        statusImage.text = more.resources.getString(R.string.bsy)
        val statusText = binding.timeText
        statusText.text =  more.resources.getString(R.string.bc1)
        val actionButton = binding.titleText
        actionButton.setBackgroundResource(R.drawable.cw9)
        actionButton.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 48)))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Activity Result API needs registration before the fragment starts, and onAttach
        // comes before that.
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            settingsResultCallback
        )
    }

    @SuppressLint("RestrictedApi")
    override fun onPause() {
        // Releases the camera while paused and drops the provider reference. onResume then calls
        // startCamera again.
        presenter.cameraProvider?.unbindAll()
        presenter.cameraProvider = null
        super.onPause()
    }

    override fun onResume() {
        presenter.startCamera()
        super.onResume()
    }
}
