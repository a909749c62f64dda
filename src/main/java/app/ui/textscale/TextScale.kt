/*
 * Keeps the text-size level (1 small, 2 standard, 3 large) in a LiveData seeded from KvStore, and
 * derives the scale factor as a second LiveData. setScaleLevel takes a zero-based index, persists
 * it as a one-based level and republishes it. Reads from storage map any unknown value to
 * standard.
 */
package app.ui.textscale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.storage.kv2.KvStore
import com.strings.codec.StringDecoder

class TextScale private constructor() {
    private val scaleLevel = MutableLiveData<Int>()
    private val scaleFloatLive by lazy {
        scaleLevel.map { scaleForLevel(it) }
    }

    /**
     * Must stay below the scaleLevel declaration, since Kotlin runs initializers in declaration
     * order.
     */
    init {
        // 初始化时从 KV 读取
        scaleLevel.value = readStoredLevel()
    }

    val scaleLevelLive: LiveData<Int> get() = scaleLevel

    val scaleFloat: LiveData<Float> get() = scaleFloatLive

    companion object Holder {

        @JvmField
        val storageKey = StringDecoder.decodeBytes(byteArrayOf(), 13)

        const val STANDARD_SCALE = 1.2f

        const val SMALL_SCALE = 1.0f
        const val LARGE_SCALE = 1.3f

        /** 1=小 2=标准 3=大 */
        const val LEVEL_SMALL = 1
        const val LEVEL_STANDARD = 2
        const val LEVEL_LARGE = 3

        private val holder = lazy { TextScale() }

        val instance: TextScale get() = holder.value

    }

    /**
     * 获取当前档位索引（0,1,2）
     */

    fun getLevelIndex(): Int = readStoredLevel() - 1


    /**
     * 设置文字档位并持久化
     *  @param index 0=小 1=标准 2=大
     */

    fun setScaleLevel(index: Int) {
        // Index 0 becomes level 1; there is no range check, so index 5 stores 6, which later reads
        // turn into standard.
        val level = index + 1
        KvStore.instance.putInt(level)
        // The level is persisted before it is published; LiveData.setValue must run on the main
        // thread.
        scaleLevel.value = level
    }

    private fun readStoredLevel(): Int {
        val storedInt = KvStore.instance.getInt()
        if (storedInt == LEVEL_SMALL || storedInt == LEVEL_STANDARD || storedInt == LEVEL_LARGE) {
            return storedInt
        }
        return LEVEL_STANDARD
    }

    fun scaleForLevel(level: Int): Float {
        // Level 2 and every unknown level map to 1.2f; for example, 1 gives 1.0f, 3 gives 1.3f and
        // 9 gives 1.2f.
        return when (level) {
            LEVEL_SMALL -> SMALL_SCALE
            LEVEL_LARGE -> LARGE_SCALE
            else -> STANDARD_SCALE
        }
    }

}
