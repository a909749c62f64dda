package app.ui

/**
 * Where the pages that the content SDK gives are found: the app registers its [FragmentHost2] once the SDK has
 * started; until then there is none, and a caller shows nothing in its place.
 */
object FragmentHost {
    @Volatile
    private var host: FragmentHost2? = null

    @JvmStatic
    fun register(value: FragmentHost2?) {
        host = value
    }

    @JvmStatic
    fun instance(): FragmentHost2? = host
}
