/*
 * Holds a title, label and icon Drawable with an enabled flag that defaults to true, and builds
 * its own text form.
 */
package app.model.state

import android.graphics.drawable.Drawable
import app.text.decrypt.StringDecrypt
import com.text.decoder.StringDecoder

data class DrawableEntry(
    val title: String,
    val label: String,
    val icon: Drawable,
    var enabled: Boolean = true
) {
    override fun toString(): String {
        return StringDecoder.decodeBytes(byteArrayOf(), 229) + title +
            StringDecrypt.decrypt(byteArrayOf(), 245) + label +
            StringDecoder.decodeBytes(byteArrayOf(), 58) + icon +
            StringDecrypt.decrypt(byteArrayOf(), 215) + enabled + ")"
    }
}
