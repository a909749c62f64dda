package app.download.model2

/** Where the step flow's page (AnimationLoader's ad page) stands. */
enum class PageBase {
    DEFAULT, IDLE, LOADING, READY
}
