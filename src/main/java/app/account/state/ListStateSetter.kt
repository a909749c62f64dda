/*
 * Publishes the given address list, empty or not, as a Success resource in locationHistory.
 */
package app.account.state

import app.weather.model2.AddressInfo
import app.common.resource.Resource

private object ListStateSetter : (List<AddressInfo>) -> Unit {
    override fun invoke(entry: List<AddressInfo>) {
        musicLayout.locationHistory.value = Resource.Success(entry)
    }
}
