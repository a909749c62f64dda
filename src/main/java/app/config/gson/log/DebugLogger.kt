package app.config.gson.log

import app.logging.facade.LogManager
import okhttp3.logging.HttpLoggingInterceptor

/** Writes the HTTP client's debug log through the app's logger. */
class DebugLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        LogManager.logger.debug(TAG, message)
    }

    companion object {
        private val TAG = DebugLogger::class.java.simpleName
    }
}
