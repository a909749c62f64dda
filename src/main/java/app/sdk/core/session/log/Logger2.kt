package app.sdk.core.session.log

import app.common.log.AdTemplateView

/** The ad session's log: one tagged logger per category, made on first use. */
object Logger2 {
    object SharedValue {
        private val categories = HashMap<String, AdTemplateView>()

        @JvmStatic
        fun category(name: String): AdTemplateView = synchronized(categories) {
            categories.getOrPut(name) { AdTemplateView().apply { setTag(name) } }
        }
    }
}
