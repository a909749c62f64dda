package app.ad.precache.strategy

/** A rule could not be checked, or its time window is closed. */
class QueryException(message: String, cause: Throwable? = null) : Exception(message, cause)
