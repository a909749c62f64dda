package app.download.model2

import app.text.decrypt.StringDecrypt

data class ScanState(
    val key: String,
    val value: String,
) {
    var startIndex = -1
    var timeout = 100
    var rowCount = -1
    var columnCount = -1
    var pageIndex = -1
    var selectedIndex = -1

    override fun toString(): String {
        return StringDecrypt.decrypt(byteArrayOf(), 212) + key +
            StringDecrypt.decrypt(byteArrayOf(), 44) + value + ")"
    }
}
