/*
 * Groups a scale with top and bottom values, all defaulting to zero.
 */
package app.model

data class Margins(val scale: Float = 0f, val top: Int = 0, val bottom: Int = 0)
