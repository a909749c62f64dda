/*
 * Drains the unit channel, calling AdLoader.refresh(false) once per received signal, and logs a
 * decoded message after the loop ends.
 */
package app.background

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.coroutines.channels.ReceiveChannel

class ChannelDrain(private val channel: ReceiveChannel<Unit>) {
    suspend operator fun invoke() {
        for (ignore in channel) {
            AdLoader.refresh(false)
        }
        // Reached only when the channel is closed, because cancellation throws out of the for loop
        // instead.
        Loggers.adConfigs.log(
            StringDecoder.decodeBytes(byteArrayOf(), 5),
            StringDecrypt.decrypt(byteArrayOf(), 241)
        )
    }
}
