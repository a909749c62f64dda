package app.guard

/** Names the screens that the app leaves to, as the category of their events. */
object ActivityLauncher {
    @JvmStatic
    fun getTag(): String = ActivityLauncher::class.java.simpleName
}
