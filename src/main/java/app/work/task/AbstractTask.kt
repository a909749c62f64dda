/*
 * Base for resumable tasks: acquireSlot always returns 1, onResult does nothing and
 * observeLoginState returns true, leaving delay, tag and execute to subclasses.
 */
package app.work.task

import com.text.codec.StringDecoder

abstract class AbstractTask : ResumableTask {
    override fun acquireSlot(isResume: Boolean) = 1

    companion object Companion {
        @JvmField
        val BASE_TAG: String = StringDecoder.decodeBytes(byteArrayOf(),73)
    }

    abstract override fun getDelay(retry: Int): Long
    abstract override val tag: String

    // 将下标限制在列表范围内后取值
    fun <T> List<T>.getClamped(i: Int): T {
        // With size 3, -2 maps to 0 and 5 to 2; an empty list yields -1, so get throws.
        val index = if (i < 0) 0 else if (i >= size) size - 1 else i
        return get(index)
    }

    abstract override suspend fun execute(): Boolean
    override fun onResult(isSuccessful: Boolean) {}
    override fun observeLoginState(): Boolean = true
}
