package app.data.prefs.keys

/** Key names of the ad layer's stored settings (MsgConfig's config tag). */
object PrefKeys {
    object CipherKeys {
        fun getConfigTag(): String = "msg_config"
    }
}
