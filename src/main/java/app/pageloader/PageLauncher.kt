package app.pageloader

/** Loads the step flow's second ad page ahead (AnimationLoader.logAnimationUrl), as [PageLoader.openPage] does. */
object PageLauncher {
    @JvmStatic
    fun openPage(key: String) = PageLoader.openPage(key)
}
