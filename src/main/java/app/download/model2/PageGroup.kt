/*
 * Groups NamedCondition items under a title and subtitle, and items stays null unless given.
 */
package app.download.model2

data class PageGroup(
	val title: String,
	val subtitle: String,
	val items: List<NamedCondition>? = null,
)
