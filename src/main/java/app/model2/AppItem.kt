/*
 * Immutable value holding one app's names, install time, optional icon, size and url.
 */
package app.model2

import android.graphics.drawable.Drawable

/**
 * Generated equals, hashCode and copy cover all seven fields, including the icon.
 */
data class AppItem(
    val name: String,
    val packageName: String,
    val label: String,
    val installTime: Long,
    val icon: Drawable?,
    val size: Long,
    val url: String
)
