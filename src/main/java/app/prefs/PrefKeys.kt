package app.prefs

/** Key names and fixed messages of the app's settings: the remote flag's key, the tab loader's errors, a log prefix. */
object PrefKeys {
    fun flagKey(): String = "remote_flag_enabled"

    object CipherKeys {
        fun defaultMessage(): String = "no fragment for this tab"

        fun networkDetail(): String = "network available"

        fun enabledDetail(): String = "sdk enabled"

        fun debugDetail(): String = "debug mode"

        fun getLogPrefix(): String = "page load: "
    }
}
