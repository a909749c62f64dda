package app.telvezo

/** The app's identity and start state, which the ad templates read under this name: it is [AppSdk]. */
typealias AppInfoProvider = AppSdk
