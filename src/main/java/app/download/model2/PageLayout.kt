/*
 * Titled layout at a given level, with nullable left, center and right Size2 nodes.
 */
package app.download.model2

data class PageLayout(
	val title: String,
	val level: Int,
	val leftNode: Size2?,
	val centerNode: Size2?,
	val rightNode: Size2?,
)
