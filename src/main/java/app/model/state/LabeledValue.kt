/*
 * Pairs a name with a Long value; equality and copy cover both fields.
 */
package app.model.state

data class LabeledValue(val name: String, val value: Long)
