package app.cache.model

/**
 * Pairs a [MediaItem] with a flag telling whether it is enabled.
 */
class AdTemplateView(
    var adContext: MediaItem,
    var enabled: Boolean = true
)
