/*
 * Lets the user pick a percentage on a seek bar, shows it in a label, previews it by scaling that
 * label's text, and hands the chosen value to a caller-supplied callback. The constructor inflates
 * the layout, seeds currentPercent and wires the listeners. The seek-bar listener writes
 * currentPercent and the confirm button reads it.
 */
package com.app.ui

import android.content.Context
import android.mhlife.bigver.R
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import app.common.widget.databinding.cdnPath
import app.cache.storage.SystemSettingsHelper
import com.b.x.StringDecoder
import kotlin.math.roundToInt

class FontScaleView : LinearLayout {
    private val binding: cdnPath;
    /**
     * Starts as a no-op, so clicks before setCallback do nothing. It is read at click time, so
     * setCallback may run after construction.
     */
    private var callback: (Int) -> Unit = {}

    private var currentPercent: Int = 0;

    fun reset() {

    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.zl5,
            this,
            true,
        )
        // The starting percent is the screen brightness value times 100, rounded; for example,
        // 0.756 gives 76.
        currentPercent = SystemSettingsHelper.getScreenBrightness(context)
            .times(100)
            .roundToInt()
        binding.seekBar.progress = currentPercent - PROGRESS_OFFSET
        binding.valueText.text = StringDecoder.decode(byteArrayOf(), 138) + "${currentPercent}%"
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    // Maps progress back to a percent; for example, progress 30 gives 80, and the
                    // preview scale becomes 0.8f.
                    currentPercent = progress + PROGRESS_OFFSET
                    binding.valueText.text = StringDecoder.decode(byteArrayOf(), 90) + "${currentPercent}%"
                    SystemSettingsHelper.applyTextScale(binding.valueText, currentPercent / 100f)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        binding.confirmButton.setOnClickListener {
            callback(currentPercent)
        }
        binding.minusButton.setOnClickListener {
            // Reports -1 through the same callback instead of a percent.
            callback(-1)
        }
    }

    fun setCallback(l: (Int) -> Unit) {
        callback = l;
    }

    companion object {
        private const val PROGRESS_OFFSET = 50 // 进度条的 0 对应 50%
    }
}
