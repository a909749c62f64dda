/*
 * Parcelable record for one module entry with a mix of fixed and mutable fields. Only the four
 * constructor properties are parcelled by @Parcelize and compared by the data-class equals and
 * hashCode. Any field set in the body is lost across parcelling and is ignored by equality.
 */
package app.module.info

import android.os.Parcelable
import app.config2.AppConfigHolder
import com.strings.decoder.StringDecoder
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModuleInfo(
    val type: Int,
    val locked: Boolean,
    val key: String,
    var description: String
) : Parcelable {

    /**
     * If the remote config or its ad config is null, the priority falls back to 3.
     */
    var priority: Int = AppConfigHolder.remoteConfig()?.adConfig()?.defaultPriority() ?: 3
    var active: Boolean = false
    var selected: Boolean = false
    var title: String? = null

    var icon: String? = null
    var url: String? = null
    var extras: Map<String, String>? = null
    var label: String? = null
    var sortOrder: Int = 0
    /**
     * The same null fallback applies here, giving a limit of 5.
     */
    var limit: Int = AppConfigHolder.remoteConfig()?.adConfig()?.defaultLimit() ?: 5
    var subtitle: String = ""

    var source: String = ""
    var header: String = ""
    var footer: String = ""
    var scale: Float = 1.0f

    fun buildParams(): Map<String, String> {
        // toMutableMap builds a new map, so adding the entry below leaves extras itself unchanged,
        // and a null extras gives a map holding only that entry.
        val base = extras?.toMutableMap() ?: mutableMapOf()
        // The key is decoded at runtime, and source overwrites any extras value stored under that
        // same key.
        base[StringDecoder.decodeBytes(byteArrayOf(), 218)] = source
        return base
    }

    override fun toString(): String {
        return "${app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(), 7)}$type${StringDecoder.decodeBytes(byteArrayOf(), 233)}$locked${StringDecoder.decodeBytes(byteArrayOf(), 212)}$key${app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(), 219)}$description)"
    }
}
