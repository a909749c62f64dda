package app.feature.tabs.log

import app.log2.Logger2

/** The tab pager's log. */
fun logMessage(message: String) {
    Logger2.logInfo("Tabs", message)
}
