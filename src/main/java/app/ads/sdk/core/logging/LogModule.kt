package app.ads.sdk.core.logging

/** The modules that the ad core's log lines belong to. */
enum class LogModule {
    ADS
}
