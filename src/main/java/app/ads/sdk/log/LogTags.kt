package app.ads.sdk.log

/** Tags of the ad SDK core's loggers. */
object LogTags {
    @JvmStatic
    fun tag(name: String): String = name

    @JvmStatic
    fun tagOf(name: String): String = name

    /** A tag below the ad SDK core's one. */
    @JvmStatic
    fun subTag(name: String): String = name
}
