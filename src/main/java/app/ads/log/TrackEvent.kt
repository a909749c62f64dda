/*
 * Immutable value holder for the five string fields of one tracked event.
 */
package app.ads.log

data class TrackEvent(
    val category: String,
    val action: String,
    val label: String,
    val value: String,
    val extra: String,
)
