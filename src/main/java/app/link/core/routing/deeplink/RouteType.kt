package app.link.core.routing.deeplink

/**
 * The deep link's content types (`/type/id`): `UriRouterActivity` matches the link's first segment against
 * [routeName]. The tree names no type, so none is listed: every such link is logged as unknown and closes.
 */
enum class RouteType {
    ;

    fun routeName(): String = name.lowercase()
}
