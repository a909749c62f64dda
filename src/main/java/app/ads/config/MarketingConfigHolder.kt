package app.ads.config

/** The body of the off-site activity config answer ([app.activity.api.ActivityApi.getOffsiteConfig]); nothing reads a field of it. */
class MarketingConfigHolder
