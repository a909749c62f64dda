package app.cart.model

import app.auth.model.FontInfo
import app.auth.model.StringPair

open class ItemGroup(open val title: String) {
    var parent: StringPair? = null
    var items: List<FontInfo>? = null
    var note: String = ""
}
