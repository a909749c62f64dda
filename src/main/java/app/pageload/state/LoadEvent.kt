package app.pageload.state

/** What happened to an ad page (a placement) that was loaded or shown, as its callers hear it. */
enum class LoadEvent {
    UNKNOWN, ATTEMPT, START, STARTED, LOADING, LOADED, LOAD_SUCCESS, AD_LOADED, CACHED, READY, SUCCESS,
    SHOW_AD, AD_SHOWED, SHOWN, position, CLICKED, clickCount, SKIPPED, reopened,
    CLOSE, CLOSED, FINISHED, DONE, EMPTY,
    FAILED, ERROR, SHOW_FAILED, TIMEOUT, EXPIRED, CANCEL, CANCELLED, BLOCK_ACTIVITY,
    retryBackoff, batchSize, platformName,
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY,
}
