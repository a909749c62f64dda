package app.auth.model

/** Takes the views that a feed item ([FontInfo]) is bound to. */
fun interface ResultHandler {
    fun accept(views: ViewBundle)
}
