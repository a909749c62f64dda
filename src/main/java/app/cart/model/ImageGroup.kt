/*
 * Groups FontInfo items under a name and a mode. setItemsCapped keeps at most eight items, marks
 * the group as empty or filled, stores the list, then takes name from the first item's version.
 */
package app.cart.model

import app.auth.model.FontInfo

class ImageGroup {
    companion object {
        const val MODE_INIT = 1
        const val MODE_HAS_IMAGES = 3
        const val MODE_EMPTY = 2

        const val MAX_IMAGES = 8
    }

    var name: String = ""
    var label: String = ""

    var mode: Int = MODE_INIT

    var items: List<FontInfo>? = null

    fun setItemsCapped(items: List<FontInfo>?) {
        // With ten items, the group keeps a subList view of the first eight.
        val itemList = if ((items?.size ?: 0) > MAX_IMAGES) {
            items?.subList(0, MAX_IMAGES)
        } else items
        mode = if (itemList.isNullOrEmpty()) MODE_EMPTY else MODE_HAS_IMAGES
        // 先设置数据，之后立即更新
        this.items = itemList
        // 更新 name
        refreshName()
    }

    fun refreshName() {
        name = items?.getOrNull(0)?.version ?: ""
    }
}
