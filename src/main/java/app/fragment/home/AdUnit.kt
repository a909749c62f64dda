/*
 * Holds one ad row's texts, background resource id, gravity, title color and optional detail.
 */
package app.fragment.home

data class AdUnit(
    val title: String,
    val subtitle: String,
    val background: Int,
    val gravity: Int,
    val textColor: Int,
    val detail: String?
)
