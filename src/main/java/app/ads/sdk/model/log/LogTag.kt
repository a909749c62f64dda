package app.ads.sdk.model.log

/** Tags of the ad log (app.common.log.log2). */
enum class LogTag {
    AD
}
