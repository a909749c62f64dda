/*
 * Sends coroutine errors to one shared consumer once installErrorConsumer sets it, else to
 * Logger2; the three handlers differ only in treating CancellationException when no consumer
 * exists.
 */
package app.flow.adapters

import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.text.decoder.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.CancellationException

object ErrorReporter {
  @get:JvmStatic
  var errorConsumer: Consumer<Throwable>? = null
    private set
  /**
   * With a consumer set, accept yields Unit, so the elvis logging branch runs only when
   * errorConsumer is null.
   */
  val throwingHandler: suspend (Throwable) -> Unit = {
    errorConsumer?.accept(it) ?: Logger2.logError(StringDecrypt.decrypt2(byteArrayOf(), 212), StringDecrypt.decrypt2(byteArrayOf(), 225), it)
  }
  /**
   * Ignores CancellationException, so stopping via cancel() logs nothing.
   */
  val loggingHandler: suspend (Throwable) -> Unit = {
    errorConsumer?.accept(it)
    ?: when (it) {
      is CancellationException -> Unit
      else -> Logger2.logError(StringDecrypt.decrypt2(byteArrayOf(), 33), StringDecrypt.decrypt2(byteArrayOf(), 132), it)
    }
  }
  val cancelLoggingHandler: suspend (Throwable) -> Unit = {
    errorConsumer?.accept(it)
    ?: when (it) {
      is CancellationException -> Logger2.log(StringDecoder.decodeBytes(byteArrayOf(), 126), StringDecrypt.decrypt2(byteArrayOf(), 75) + it.message)
      else -> Logger2.logError(StringDecoder.decodeBytes(byteArrayOf(), 17), StringDecrypt.decrypt2(byteArrayOf(), 165), it)
    }
  }

  fun cancel(message: String = StringDecrypt.decrypt2(byteArrayOf(), 33)) {
    throw CancellationException(message)
  }

  /**
   * Replaces any earlier consumer for every handler afterwards.
   */
  fun installErrorConsumer(consumer: Consumer<Throwable>) {
    errorConsumer = consumer
  }
}
