/*
 * Holds one task: a fixed id, URL, title and resumable flag, plus mutable paths, texts, size,
 * error and a PromoPlacement state that the two state flags below test.
 */
package app.download.model2

data class DownloadTask(
    val taskId: Int,
    val url: String,
    val title: String,
    var description: String,
    var folderPath: String,
    var fileName: String,
    var note: CharSequence,
    var label: CharSequence,
    var category: String = "",
    var onComplete: (() -> Unit)? = null,
    var createdAt: Long = 0L,          // epoch milliseconds, compared against System.currentTimeMillis()
    var state: PromoPlacement? = PromoPlacement.minInterval,
    var summary: CharSequence? = null,
    var selected: Boolean = false,
    var sizeBytes: Long? = 0L,
    var error: String? = "",
    val resumable: Boolean = true,
    var mimeType: String? = "",
    var referrer: String? = "",
) {
    /**
     * True when [createdAt] lies less than 5 minutes in the past.
     */
    val isFresh: Boolean get() = (System.currentTimeMillis() - createdAt) < 5 * 60 * 1000L

    /**
     * Both flags compare state by enum identity, so the default minInterval makes each false, and
     * so does a null state.
     */
    val isQueued: Boolean        get() = state == PromoPlacement.maxInterval
    val isOtherState: Boolean    get() = state == PromoPlacement.highAdFas
}
