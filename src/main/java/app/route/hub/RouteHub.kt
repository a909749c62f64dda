package app.route.hub

/** What the application offers the screens: the handler that opens the main screen, and its feature gates. */
interface RouteHub {
    fun contextHandler(): ContextHandler

    fun gateTokens(): FeatureFlags

    val handler: ContextHandler
        get() = contextHandler()
}
