package app.pageload.state

/** An ad page (a placement) that is loaded and ready under its [key]. */
data class PageEntry(val key: String)
