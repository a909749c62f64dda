package app.ads.sdk.core.log

/** The logger that this part's ad logs are written for; calls go through the log extensions. */
object AdLogger
