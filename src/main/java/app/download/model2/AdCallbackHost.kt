package app.download.model2

/** Which step screen a tool card shows; each name is one that the cards and the launch screen use. */
enum class AdCallbackHost {
    LOTTIE,
    RESULT,
    TEXT,
    PRIMARY,
    SECONDARY
}
