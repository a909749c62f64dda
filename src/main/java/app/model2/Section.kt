/*
 * Groups an optional list of tasks under a name and a label.
 */
package app.model2

data class Section(
    val name: String,
    val label: String,
    val items: List<Task>? = null
)
