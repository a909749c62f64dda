/*
 * Wraps a response body so each read from its source reports the chunk size, running total and
 * content length to a DownloadListener2. Length and type pass through unchanged. source() builds
 * the buffered, counting source on first call and caches it, so later calls share one stream and
 * one running total.
 */
package app.binding.download.task.listener

import java.io.IOException

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(private val responseBody: ResponseBody, private val progressListener: DownloadListener2) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        var source = bufferedSource
        if (source == null) {
            source = wrapSource(responseBody.source()).buffer()
            // Pull the whole body through the progress-reporting source up front
            source.request(Long.MAX_VALUE)
            bufferedSource = source
        }
        return source
    }

    private fun wrapSource(source: Source): Source {
        return object : ForwardingSource(source) {
            /**
             * Running total for this source; chunks of 8192 then 1808 bytes give totals of 8192
             * then 10000.
             */
            var totalBytesRead = 0L
            var contentLength = 0L

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // End of stream (-1) is counted as a 0-byte chunk so the total never drops, while
                // -1 is still returned to the caller.
                val byteCount = if (bytesRead == -1L) 0L else bytesRead
                // Read again on every chunk; it can be -1 when the length is unknown, and that
                // value goes to the listener as is.
                contentLength = responseBody.contentLength()
                totalBytesRead += byteCount
                progressListener.onProgress(byteCount, totalBytesRead, contentLength)
                return bytesRead
            }
        }
    }
}
