package app.file.crypto

import app.logging.TaggedLogger

/** The session's shared logger: one tagged logger for the app's session and store messages. */
class SessionStore : TaggedLogger() {

    /** Names the session's log tag and notes it. */
    fun attach(tag: String, message: String) {
        setTag(tag)
        info(tag, message)
    }

    fun log(comment: String, message: String) = info(comment, message)

    companion object {
        @JvmStatic
        val instance: SessionStore by lazy { SessionStore() }

        val logger: SessionStore get() = instance

        @JvmStatic
        fun d(comment: String, message: String) = instance.debug(comment, message)
    }
}
