/*
 * Holds one ad item's fixed constructor values, plus mutable display and callback state and a
 * lazily created map of extra values.
 */
package app.device.params

import android.view.View
import app.ads.sdk.core.view.AdViewHolder
import app.bundle.store.Consumer2

data class AdSdkHelper(val code: Int, val title: String, val summary: String, val anchor: View, val span: Int, val items: List<String>?, val description: String, val hint: String, ) {
    companion object { const val STATE_READY = 1; const val STATE_LOADING = 2; const val STATE_ERROR = 3; const val STATE_EMPTY = 4 }
    /**
     * Body properties, from here down, are left out of the data class equals, hashCode, copy and
     * toString.
     */
    var callback: Consumer2<AdViewHolder>? = null
    var position: Int = 0
    var clickListener: View.OnClickListener? = null
    var index: Int = 0
    var label: String? = null
    var subtitle: String? = null
    var note: String = ""
    var tag: Any? = null
    private var extras: MutableMap<String, Any>? = null
    fun getExtra(key: String): Any? = extras?.get(key)
    /**
     * The map is created on first put, and a repeated key overwrites its value.
     */
    fun putExtra(key: String, value: Any) { if (extras == null) extras = HashMap(); extras!![key] = value }

}
