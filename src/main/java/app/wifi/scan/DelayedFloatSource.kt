/*
 * Supplies ProcessCleaner's memory release ratio as a float after a fixed two-second wait, run on
 * the IO dispatcher.
 */
package app.wifi.scan

import app.common.notice.ProcessCleaner
import app.core.wifi.data.source.FloatSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedFloatSource : FloatSource {

    override suspend fun fetchValue(): Float = withContext(Dispatchers.IO) {
        delay(2000)
        ProcessCleaner.getMemoryReleaseRatio()
    }
}
