/*
 * A selectable row tied to a request, convertible into a BaseFragment.
 */
package app.ui.fragment.state

import app.ads.config.AdStyleGroup
import app.ads.config.BaseFragment

data class RowState(
    var request: AdStyleGroup.Request2,
    var title: String,
    var subtitle: String,
    var value: Any? = null,
    var selected: Boolean = false,
    var enabled: Boolean = false,
) {

    /**
     * Null options become an empty list, and a null value becomes the string "null".
     */
    fun toBaseFragment(): BaseFragment {
        return BaseFragment(title, request.key(), request.options() ?: emptyList(), value.toString())
    }
}
