/*
 * Holds one media entry found for download: its title, size, date, path, label, uri, MIME type and
 * whether it is selected. Equality and hashing both rest on the path alone. Two entries that share
 * a path therefore count as one in sets and map keys, even when their other fields differ. A label
 * is tested against one fixed decoded string, and toString joins the fields with decoded text
 * between them.
 */
package app.download.model

import android.net.Uri
import app.text.decrypt.StringDecrypt
import com.secure.text.StringDecoder
import java.util.Objects

data class MediaFile(
    var title: String? = null,
    var size: Long = 0,
    var dateAdded: Long = 0,
    var path: String? = null,
    var label: String? = null,
    var uri: Uri? = null,
    var mimeType: String? = null,
    var selected: Boolean = false
) {

    // Two files are the same when their paths match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || MediaFile::class.java != other.javaClass) return false
        other as MediaFile
        // Both paths null also counts as equal, so entries without a path all collapse into one in
        // a set.
        return path == other.path
    }

    /**
     * Exact, case-sensitive match of the label against the string decoded with key 154.
     */
    fun hasMarkerLabel(): Boolean {
        return label.equals(StringDecrypt.decrypt(byteArrayOf(), 154), ignoreCase = false)
    }

    override fun hashCode(): Int {
        // Must agree with equals, so only the path is hashed; changing path while the entry sits
        // in a HashSet or HashMap leaves it under its old bucket.
        return Objects.hash(path)
    }

    override fun toString(): String {
        // The fields appear in declaration order, each preceded by its own decoded piece, with a
        // literal ")" at the end.
        return StringDecrypt.decrypt(byteArrayOf(), 3) + title +
            StringDecoder.decode(byteArrayOf(), 197) + size +
            StringDecoder.decode(byteArrayOf(), 35) + dateAdded +
            StringDecoder.decode(byteArrayOf(), 215) + path +
            StringDecrypt.decrypt(byteArrayOf(), 130) + label +
            StringDecrypt.decrypt(byteArrayOf(), 205) + uri +
            StringDecoder.decode(byteArrayOf(), 33) + mimeType +
            StringDecrypt.decrypt(byteArrayOf(), 237) + selected + ")"
    }


}
