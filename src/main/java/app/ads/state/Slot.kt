/*
 * Holds an integer slot value with a label and an optional controller, and create builds one with
 * its label already set.
 */
package app.ads.state

import app.ads.sdk.core.config.listener.AdController

class Slot(val value: Int) {

    var label: String = ""
    var owner: AdController? = null

    companion object {
        const val PRIORITY_LOW = 1
        const val PRIORITY_MEDIUM = 2
        const val PRIORITY_HIGH = 3

        @JvmStatic
        fun create(value: Int, label: String): Slot =
            Slot(value).apply { this.label = label }
    }
}
