/*
 * Describes one navigation entry: its position, name, subtitle, icon, a count, a target Header,
 * child DownloadItems and a level. The hand-written equals and hashCode cover all eight
 * constructor fields, which keeps them consistent with each other. toString leaves out the icon,
 * target and level.
 */
package app.download.model

import android.graphics.drawable.Drawable
import app.text.decrypt.StringDecrypt
import com.secure.text.StringDecoder

data class NavItem(
    var position: Int? = 1,
    var name: String = "",
    var subtitle: String = "",
    var icon: Drawable? = null,
    var count: Long = 0,
    var target: Header? = null,
    var children: List<DownloadItem>? = null,
    var level: Int = -1
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavItem) return false
        val item: NavItem = other
        // Checks stop at the first differing field, from position through level.
        if (position != item.position) return false
        if (name != item.name) return false
        if (subtitle != item.subtitle) return false
        if (icon != item.icon) return false
        if (count != item.count) return false
        if (target != item.target) return false
        // Lists compare element by element, so children are equal only when they hold equal
        // DownloadItems in the same order.
        if (children != item.children) return false
        return level == item.level
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier hash, where a null field adds 0 and Int overflow wraps around;
        // with all defaults it gives 1, then 31, 961, 29791, 923521, 28629151 and 887503681, and
        // 31 × 887503681 wraps to 1742810335, which plus level -1 yields 1742810334.
        var r = position?.hashCode() ?: 0
        r = 31 * r + name.hashCode()
        r = 31 * r + subtitle.hashCode()
        r = 31 * r + (icon?.hashCode() ?: 0)
        r = 31 * r + count.hashCode()
        r = 31 * r + (target?.hashCode() ?: 0)
        r = 31 * r + (children?.hashCode() ?: 0)
        r = 31 * r + level.hashCode()
        return r
    }

    // Lists only the number of children, not the children themselves.
    override fun toString(): String {
        // When children is null the count prints as "null", and the icon, target and level never
        // appear.
        return StringDecrypt.decrypt(byteArrayOf(), 3) + position +
            StringDecrypt.decrypt(byteArrayOf(), 81) + name +
            StringDecoder.decode(byteArrayOf(), 143) + subtitle +
            StringDecrypt.decrypt(byteArrayOf(), 30) + count +
            StringDecoder.decode(byteArrayOf(), 169) + children?.size
    }
}
