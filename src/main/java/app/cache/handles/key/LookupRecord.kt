package app.cache.handles.key

import app.device.params.AdEventType
import app.text.decrypt.StringDecrypt
import com.codec.text.StringDecoder

data class LookupRecord(
    val source: AdEventType,
    val name: String,
    val key : String,
    val index : Int,
    var value : String
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LookupRecord) return false

        if (source != other.source) return false
        if (name != other.name) return false
        if (key  != other.key )  return false
        if (index != other.index) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + index
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecrypt.decrypt(byteArrayOf(), 120) + source +
            StringDecoder.decode(byteArrayOf(), 130) + name +
            StringDecrypt.decrypt(byteArrayOf(), 219) + key +
            StringDecoder.decode(byteArrayOf(), 170) + index +
            StringDecoder.decode(byteArrayOf(), 175) + value + ")"
    }
}
