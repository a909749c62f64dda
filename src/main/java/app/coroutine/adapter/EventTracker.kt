package app.coroutine.adapter

import app.config.gson.retrofit.DeferredCallAdapterFactory

/** The HTTP client factory's name for the Deferred call adapter. */
object EventTracker {
    @JvmStatic
    fun create(): DeferredCallAdapterFactory = DeferredCallAdapterFactory.create()
}
