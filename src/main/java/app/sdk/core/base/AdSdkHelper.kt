package app.sdk.core.base

import app.core.bootstrap.TaggedLogManager

/** The SDK core's event log, where the network monitor marks each connectivity change. */
class AdSdkHelper private constructor() {
    val eventContext: TaggedLogManager = TaggedLogManager.getLogger(AdSdkHelper::class.java.simpleName)

    companion object {
        private val shared by lazy { AdSdkHelper() }

        @JvmStatic
        fun getInstance(): AdSdkHelper = shared
    }
}
