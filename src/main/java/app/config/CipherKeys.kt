package app.config

/** The step flow's log keys (AnimationLoader); its log prefix is not in the tree, so it is empty. */
object CipherKeys {
    @JvmStatic
    fun logPrefix(): String = ""
}
