package app.base

/** A screen that names its page (for the page reports of the base activity and fragment). */
interface AdapterCreator {
    val pageName: String
}
