package app.event.bridge

/** Events of the live wallpaper, sent through the app's tracker. */
object EventTracker {
    const val CIRCLE_CLICKED = "wallpaper_circle_clicked"

    fun onCircleClicked() {
        app.telvezo.EventTracker.sendRaw(CIRCLE_CLICKED)
    }
}
