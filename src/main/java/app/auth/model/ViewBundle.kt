/*
 * Groups one View with two lists of Views; data class equality compares the view and both lists
 * element by element.
 */
package app.auth.model

import android.view.View
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

/** Набор view: основной view и два списка view. */
data class ViewBundle(val view: View,

                      val firstViews: List<View>,

                      val secondViews: List<View>) {
    /**
     * Alternates decoded text pieces with the view and each list's own string form.
     */
    override fun toString(): String {
        return StringDecrypt.decrypt2(byteArrayOf(), 103) + view +
                StringDecoder.decodeBytes(byteArrayOf(), 224) + firstViews +
                StringDecrypt.decrypt2(byteArrayOf(), 76) + secondViews + ")"
    }
}
