package app.ads.nativead.view

/** The placement that a page key names: the key itself. */
object KeyMapper {
    @JvmStatic
    fun resolveName(key: String): String = key
}
