package app.remote.transport.errors

/** The failure of a page fetch, which the page loaders (AppInfoProvider, AdLoader) declare that they throw. */
class FetchException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
