package cacheSize.ui.views

import android.widget.TextView

/** Colours a text view's text (the agreement dialog's links in the theme's accent colour). */
fun TextView.applyTextColor(color: Int) {
    setTextColor(color)
}
