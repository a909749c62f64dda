package app.ble.scan

import app.telvezo.EventTracker
import app.download.model.Record
import app.download.model.Snapshot
import app.di.databinding.listed.Log2
import app.text.decrypt.StringDecrypt
import com.codec.strings.StringDecoder

/**
 * Posts a record with code 107 that carries the snapshot to the LiveData channel,
 * then logs and sends an event.
 */
internal class PublishLoadResultLambda(
    private val snapshot: Snapshot,
    private val queue: DownloadQueue
) {

    /**
     * Posts the record, then sends the event.
     */
    fun invoke() {
        val record = Record(107)
        record.snapshot = snapshot
        DownloadQueue.getLiveDataOf(queue).postValue(record)

        Log2.Logger2.logLegacyWarn(
            StringDecoder.decodeBytes(byteArrayOf(), 168),
            StringDecrypt.decrypt2(byteArrayOf(), 169)
        )

        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 231))
    }
}
