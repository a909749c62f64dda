/*
 * Serializable feed entry that Gson maps from short JSON keys, with nullable display text and
 * content. Its images are stored as one raw string, and every read of imageList splits that string
 * into a fresh list, so callers never share a cached list.
 */
package app.cart.model

import com.b.x.StringDecoder
import com.google.gson.annotations.SerializedName

import app.text.decrypt.StringDecrypt

import java.io.Serializable

class FeedItem : Serializable {

    @SerializedName("f")
    var feedId: String = ""

    @SerializedName("u")
    var url: String = ""

    @SerializedName("t")
    var title: String = ""

    @SerializedName("p")
    var picture: String = ""

    @SerializedName("i")
    var imageListRaw: String = ""

    @SerializedName("cmt_num")
    var commentCount: String = ""

    @SerializedName("display")
    var displayText: String? = ""

    @SerializedName("c")
    var content: String? = ""

    // Splits the raw image field on its delimiter
    val imageList: List<String>
        get() {
            val list = ArrayList<String>()
            // An empty raw field gives an empty list, not the single empty string that split would
            // return.
            if (!imageListRaw.isEmpty()) {
                // The separator comes from StringDecoder. A raw value with no separator gives a
                // one-element list, and adjacent separators give empty entries.
                val split = imageListRaw.split(StringDecoder.decode(byteArrayOf(), 20)).toTypedArray()
                for (str in split) {
                    list.add(str)
                }
            }
            return list
        }

    override fun toString(): String {
        // Debug string that joins decoded labels with every field; a null displayText or content
        // prints as null.
        return StringDecoder.decode(byteArrayOf(), 74) + this.feedId + StringDecoder.decode(
            byteArrayOf(),
            69
        ) + this.url + StringDecoder.decode(byteArrayOf(), 68) + this.title + StringDecrypt.decrypt(
            byteArrayOf(),
            213
        ) + this.picture + StringDecoder.decode(
            byteArrayOf(),
            82
        ) + this.imageListRaw + StringDecoder.decode(
            byteArrayOf(),
            215
        ) + this.commentCount + StringDecrypt.decrypt(
            byteArrayOf(),
            131
        ) + this.displayText + StringDecoder.decode(
            byteArrayOf(),
            147
        ) + this.content + ")"
    }
}
