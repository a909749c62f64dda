package app.ble.scan

import app.download.model.Snapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches to Dispatchers.IO and runs [PublishLoadResultLambda] there.
 */
internal class DownloadOnIoLambda(
    private val snapshot: Snapshot,
    private val queue: DownloadQueue
) {

    /**
     * Dispatches to IO, then posts the load result and sends the event.
     */
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            PublishLoadResultLambda(snapshot, queue).invoke()
        }
    }
}
