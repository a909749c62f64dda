package app.cart.model

import app.ads.nativeview2.ViewController
import app.ui.host.HostListener

data class Criteria(
    private val key: String,
    private val min: ViewController? = null,
    private val max: ViewController? = null
) {
    var attachment: HostListener? = null
    fun getKeyValue(): String = key
    fun getMaxValue(): ViewController? = max
    fun getMinValue(): ViewController? = min
}
