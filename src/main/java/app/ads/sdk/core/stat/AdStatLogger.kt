package app.ads.sdk.core.stat

/** The logger that this part's ad logs are written for; calls go through the log extensions. */
object AdStatLogger
