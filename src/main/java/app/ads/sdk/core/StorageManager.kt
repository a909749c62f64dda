package app.ads.sdk.core

import app.device.params.AppInfo
import app.session.SessionState

/** Where the ad SDK's configuration reads the app's identity: the session's app info, set when the session begins. */
class StorageManager private constructor() {

    fun getAppInfo(): AppInfo = SessionState.getInstance().provider

    companion object {
        private val shared by lazy { StorageManager() }

        fun getInstance(): StorageManager = shared
    }
}
