package app.download.model2

/** Where a tool card's task stands and how it is offered; each name is one that the cards pass. */
enum class PromoPlacement {
    minInterval,
    maxInterval,
    highAdFas,
    DEFAULT,
    STANDARD,
    CARD,
    PRIMARY,
    Free
}
