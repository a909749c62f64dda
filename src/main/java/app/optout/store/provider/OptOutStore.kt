package app.optout.store.provider

import android.content.Context

/** Where the user's ad opt-out choice is kept. */
interface OptOutStore {
    fun queryOptOut(context: Context): Boolean

    fun updateOptOut(context: Context, optIn: Boolean): Boolean
}
