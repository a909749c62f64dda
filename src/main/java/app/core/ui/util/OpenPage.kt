package app.core.ui.util

import android.content.Context
import app.core.ui.viewutil.AdLoader

/** Opens the page of the given route through the app's router. */
fun Context.openPage(route: String) {
    AdLoader.openPage(this, route)
}
