package app.pageloader

/**
 * Written for the missing class that `app.ads.session.AppInitializer` and the drawer menu read: whether a page has
 * reported itself loaded (the flag that start-up reads back from the store and keeps here).
 */
object DialogHelper {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
