package app.cache.model

/**
 * Pairs an [AdContext] with a flag telling whether it is enabled.
 */
class AdTemplateView(
    var adContext: AdContext,
    var enabled: Boolean = true
)
