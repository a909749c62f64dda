/*
 * Pairs an integer index with a label; data-class equality compares both fields.
 */
package app.model.state

data class AdTemplateView(val index: Int, val label: String)
