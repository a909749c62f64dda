/*
 * Bundles a name, optional drawable and level with five mutable Long fields, each starting at
 * zero.
 */
package app.model.state

import android.graphics.drawable.Drawable

data class AdUnit(
    val name: String,
    val drawable: Drawable?,
    val level: Int,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var elapsed: Long = 0L,
    var size: Long = 0L,
    var limit: Long = 0L
)
