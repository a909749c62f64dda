package app.analytics.keys

/** Log tag and event keys of the home tab; the keys are hidden strings, which decode to empty text. */
object CipherKeys {
    @JvmStatic fun keyLogTag(): String = ""
    @JvmStatic fun keyHomeShown(): String = ""
    @JvmStatic fun keyPopupShown(): String = ""
    @JvmStatic fun keyAdOpen(): String = ""
    @JvmStatic fun keyAdClose(): String = ""
    @JvmStatic fun keyTempDisable(): String = ""
}
