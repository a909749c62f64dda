/*
 * Holds one action's code, labels, checked state, tag and click callback, each with a default.
 */
package app.ui.action

data class ActionConfig(
    var code: Int = 0,
    var title: String = "",
    var subtitle: String = "",
    var checked: Boolean = false,
    var tag: String = "",
    var onClick: () -> Unit = {}
)
