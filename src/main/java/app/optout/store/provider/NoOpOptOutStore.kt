package app.optout.store.provider

import android.content.Context

class NoOpOptOutStore : OptOutStore {
    override fun queryOptOut(context: Context): Boolean = false
    override fun updateOptOut(context: Context, optIn: Boolean): Boolean = false
}
