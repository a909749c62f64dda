package ads.network

import app.cart.model.ApiResponse2
import app.cart.model.BindingWrapper
import app.cart.model.FeedItem
import app.cart.model.ServerStatus
import kotlinx.coroutines.Deferred

/**
 * The app server's feed page service (Retrofit, through the Deferred call adapter of `app.coroutine.AdLoader`), with
 * the device's id, app version, brand, model and OS version. The server's paths and parameter names are not in the
 * code (they would be hidden strings), so the methods carry no HTTP annotations: a call fails before any request.
 */
interface PageApi {
    /** The page of the channel [channel]. */
    fun fetchFeed(deviceId: String, version: String, channel: String, brand: String, model: String, osVersion: String):
        Deferred<BindingWrapper<List<FeedItem>>>

    /** The server's default page. */
    fun fetchStatus(deviceId: String, version: String, brand: String, model: String, osVersion: String):
        Deferred<BindingWrapper<List<FeedItem>>>

    /** The server's channels. */
    fun listStatus(deviceId: String, version: String, brand: String, model: String, osVersion: String):
        Deferred<ApiResponse2<List<ServerStatus>>>
}
