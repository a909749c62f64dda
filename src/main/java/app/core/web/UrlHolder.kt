/*
 * Holds a nullable url, copies it into WebPageActivity with null turned into an empty string, and
 * bases equality and hashing on that url alone.
 */
package app.core.web

import com.text.decoder.StringDecoder
import com.dradenor.launcher.WebPageActivity

class UrlHolder {

    var url: String? = null

    fun bindTo(activity: WebPageActivity) {
        activity.url = url.orEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlHolder) return false

        if (url != other.url) return false

        return true
    }

    /**
     * A null url hashes to 0; because url is mutable, changing it while the holder sits in a
     * hash-based collection breaks lookup.
     */
    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 79) + url + ")"
    }

}
