/*
 * Sets the row container's view alphas from a signed offset and the row position; positions other
 * than 1, 4 and 8 only fade batchSize.
 */
package com.caldefen.bottomsheet

import app.di.databinding.listed.Log2
import app.main.picker.databinding.apiHost
import app.recycle.bin.ui.adapter.RecycledItemAdapter
import app.text.decrypt.StringDecrypt

/**
 * Adjusts the row's alpha values for the given offset.
 */
class OffsetAlphaAction(
    private val offset: Float,
    private val position: Int
) : (RecycledItemAdapter.ViewHolder) -> Unit {
    override fun invoke(holder: RecycledItemAdapter.ViewHolder) {
        Log2.logLegacyDebugInfo(
            StringDecrypt.decrypt2(byteArrayOf(), 220),
            StringDecrypt.decrypt2(byteArrayOf(), 3) + offset
        )
        val apiHost = holder.containerView as apiHost
        // Fade grows with the offset's magnitude in either direction; for offset 0.4, alpha is 1 -
        // 0.06 = 0.94.
        apiHost.batchSize.alpha = 1 - (Math.abs(offset) * .15f)

        // Rows at position 1 always hide both overlays.
        when (position) {
            1 -> {
                apiHost.EventReporter.alpha = 0f
                apiHost.retryBackoff.alpha = 0f
            }
            // At offset 0 only retryBackoff is hidden; for offset -0.3, retryBackoff becomes 0.8
            // and EventReporter is hidden.
            4 -> {
                if (offset == 0f) {
                    apiHost.retryBackoff.alpha = 0f
                } else {
                    apiHost.retryBackoff.alpha = 0.5f + Math.abs(offset)
                    apiHost.EventReporter.alpha = 0f
                }
            }
            // Mirrors position 4 with the two overlays swapped.
            8 -> {
                if (offset == 0f) {
                    apiHost.EventReporter.alpha = 0f
                } else {
                    apiHost.retryBackoff.alpha = 0f
                    apiHost.EventReporter.alpha = 0.5f + Math.abs(offset)
                }
            }
        }
    }
}
