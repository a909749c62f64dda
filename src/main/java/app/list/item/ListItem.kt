/*
 * Carries a list entry's key and optional payload, plus a binding the adapter fills in after
 * loading.
 */
package app.list.item

import app.ads.nativeview2.ViewController
import app.text.decrypt.StringDecrypt
import app.ui.host.HostListener

data class ListItem(
    val key:String,
    val payload:ViewController? = null
){
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy.
     */
    var binding:HostListener? = null

    override fun toString(): String {
        return StringDecrypt.decrypt(byteArrayOf(), 34) + key +
            StringDecrypt.decrypt(byteArrayOf(), 179) + payload + ")"
    }
}
