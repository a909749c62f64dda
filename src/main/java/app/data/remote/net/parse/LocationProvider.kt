package app.data.remote.net.parse

/** The location provider under the name that its callers (`LocationRepository`) use. */
typealias LocationProvider = BaseFragment
