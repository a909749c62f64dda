/*
 * A String delegate that writes each newly assigned value into the panel binding's text view. The
 * initial value is not written.
 */
package com.app.splash

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TextObservableProperty(
    private val captured: Any?,
    initial: String,
    private val outer: ItemPanel
) : ObservableProperty<String>(initial) {

    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        outer.binding.textView.setText(newValue)
    }
}
