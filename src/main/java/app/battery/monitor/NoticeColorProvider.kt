/*
 * Supplies a navigation item with a fixed-order settings descriptor built from decrypted strings,
 * and a notice that shows one message with a number highlighted; showNotice turns its argument
 * into that number and passes the formatted text to the notifier, and no task section is given.
 */
package app.battery.monitor

import android.graphics.Color
import android.mhlife.bigver.R
import app.android.util.SpanFormatter
import app.fragment.registry.NavigationItem
import app.model2.ItemDescriptor
import app.model2.Section
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

/**
 * 导航项：showNotice 按参数显示着色加粗的提示；没有任务分组。
 */
class NoticeColorProvider : NavigationItem() {

    override fun buildSettings(): ItemDescriptor? = ItemDescriptor(
        9,
        StringDecrypt.decrypt2(byteArrayOf(), 81),
        "",
        "",
        StringDecrypt.decrypt2(byteArrayOf(), 197),
        StringDecrypt.decrypt2(byteArrayOf(), 67),
        StringDecrypt.decrypt2(byteArrayOf(), 254),
        "",
        "",
        false,
    ).also {
        it.order = 25
        it.tag = StringDecrypt.decrypt2(byteArrayOf(), 245)
    }

    override suspend fun showNotice(param: Any?): Boolean {
        // A null, non-string or non-numeric param falls back to 4, so the default highlighted
        // number is 3.
        val count = (param as? String)?.toIntOrNull() ?: 4
        // The highlighted text is count minus one plus a decrypted suffix; param "10" gives 9 and
        // "0" gives -1.
        val picked = (count - 1).toString() + StringDecrypt.decrypt2(byteArrayOf(), 236)
        notifier().show(
            SpanFormatter.applyColorAndBoldAll(
                text = StringDecoder.decodeBytes(byteArrayOf(), 230) + picked + "",
                targets = arrayOf(picked),
                color = Color.parseColor(StringDecoder.decodeBytes(byteArrayOf(), 158)),
                bold = true,
            ),
        )
        return true
    }

    override fun buildItemGroup(): Section? = null

    override fun getIconRes(): Int = R.drawable.ckk

    override fun getBadgeRes(): Int = R.drawable.k8v
}
