package app.prefs.loader.source

/** A settings source that a debug switch turns on or off. */
interface FallbackSource {
    fun setEnabled(enabled: Boolean)
}
