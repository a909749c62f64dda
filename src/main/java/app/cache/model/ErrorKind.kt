package app.cache.model

/** How a media action (delete, move to the bin) ended. */
enum class ErrorKind {
    Success,
    Failure,

    /** The system asks the user before the app may change the item. */
    PERMISSION_REQUIRED
}
