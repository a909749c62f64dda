/*
 * Subclasses AppSettings and passes all five constructor arguments through unchanged, with zero or
 * false defaults for every argument except timestamp.
 */
package app.download.model2

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class ParcelableState(
    timestamp: Int,
    updatedTime: Long = 0L,
    isRunning: Boolean = false,
    finishSuccess: Boolean = false,
    currentPosition: Int = 0
) : AppSettings(
    timestamp,
    updatedTime,
    isRunning,
    finishSuccess,
    currentPosition
)
