package app.binding.download.task.listener

/**
 * A download's listener: progress of the body being read (the bytes of this read, the bytes read so far and the
 * body's length), then its end.
 */
interface DownloadListener2 {
    fun onProgress(offset: Long, buffered: Long, length: Long)

    fun onClose()

    fun onSuccess(success: Boolean)

    fun onFailed(error: Throwable)
}
