/*
 * Models one popup entry whose constructor fixes layout, text, anchor view, count, tags and icon,
 * while position, listener, visibility, children provider and selected text are assigned
 * afterwards. Extras keep arbitrary keyed values in a map built on first write. The companion
 * provides decoded string keys and style constants 1 to 4.
 */
package app.settings.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.download.model.ProgressCallback
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

data class PopupItem(
    val layoutId: Int,
    val title: String,
    val subtitle: String,
    val anchorViewRef: View,
    val count: Int,
    val tags: List<String>?,
    val description: String,
    val caption: String,
    val icon: Bitmap?
) {
    /**
     * These are declared in the body, so they never affect the generated equals, hashCode or copy;
     * two items with equal constructor values compare equal whatever these hold.
     */
    var position: Int = 0
    var clickListener: View.OnClickListener? = null
    var visibility: Int = 0
    var childrenProvider: ProgressCallback<ViewGroup, List<View>>? = null

    var selectedText: String = ""

    // 附加数据，首次写入时才创建
    private var extras: MutableMap<String, Any>? = null

    /**
     * Returns null both when nothing has been stored yet and when the key is absent.
     */
    fun getExtra(key: String): Any? = extras?.get(key)

    /**
     * Creates the map on first write only; storing under an existing key replaces its earlier
     * value.
     */
    fun putExtra(key: String, value: Any) {
        if (extras == null) extras = HashMap()
        extras!![key] = value
    }

    /**
     * Joins decoded label pieces with each constructor value in declaration order and ends with a
     * closing parenthesis; the body fields and extras are left out.
     */
    override fun toString(): String {
        return StringDecrypt.decrypt2(byteArrayOf(), 74) + layoutId +
                StringDecoder.decodeBytes(byteArrayOf(), 223) + title +
                StringDecoder.decodeBytes(byteArrayOf(), 28) + subtitle +
                StringDecoder.decodeBytes(byteArrayOf(), 193) + anchorViewRef +
                StringDecoder.decodeBytes(byteArrayOf(), 218) + count +
                StringDecrypt.decrypt2(byteArrayOf(), 135) + tags +
                StringDecrypt.decrypt2(byteArrayOf(), 216) + description +
                StringDecrypt.decrypt2(byteArrayOf(), 93) + caption +
                StringDecrypt.decrypt2(byteArrayOf(), 182) + icon + ")"
    }

    companion object {
        /**
         * Each key is decoded once when the companion initializes, and is exposed to Java as a
         * static field.
         */
        @JvmField
        val itemId = StringDecrypt.decrypt2(byteArrayOf(), 36)
        @JvmField
        val actionCallback = StringDecrypt.decrypt2(byteArrayOf(), 225)
        @JvmField
        val diskCacheLimit = StringDecoder.decodeBytes(byteArrayOf(), 21)
        @JvmField
        val AppInfo = StringDecrypt.decrypt2(byteArrayOf(), 97)
        @JvmField
        val keyName = StringDecoder.decodeBytes(byteArrayOf(), 109)
        @JvmField
        val CircleCrop = StringDecrypt.decrypt2(byteArrayOf(), 220)
        @JvmField
        val ImageRequest = StringDecrypt.decrypt2(byteArrayOf(), 246)
        @JvmField
        val isFirstShow = StringDecrypt.decrypt2(byteArrayOf(), 255)
        @JvmField
        val FragmentBinding = StringDecrypt.decrypt2(byteArrayOf(), 100)

        // 样式常量定义（使用 const 修饰符）
        const val STYLE_TOP = 1
        const val STYLE_BOTTOM = 2
        const val STYLE_CENTER = 3
        const val STYLE_FILL = 4
    }
}
