/*
 * Holds one lazily created instance whose logI writes an info-level line under the caller's tag.
 */
package app.ad.core.data.storage

import android.util.Log

/** The GDT template adapter's log. */
class LibStorage private constructor() {
    fun logI(tag: String, message: String) {
        Log.i(tag, message)
    }

    companion object {
        @JvmStatic
        val instance: LibStorage by lazy { LibStorage() }
    }
}
