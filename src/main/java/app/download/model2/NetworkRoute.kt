package app.download.model2

import app.download.model.NavItem
import app.text.decrypt.StringDecrypt

data class NetworkRoute(
    var enabled: Boolean,
    val endpoint: NavItem,
    val backup: StateRecord
) {
    override fun toString(): String {
        return StringDecrypt.decrypt(byteArrayOf(), 133) + enabled +
            StringDecrypt.decrypt(byteArrayOf(), 115) + endpoint +
            StringDecrypt.decrypt(byteArrayOf(), 252) + backup + ")"
    }
}
