/*
 * Wraps the received address in a Success resource and posts it to currentLocation.
 */
package app.account.state

import app.weather.model2.AddressInfo
import app.common.resource.Resource

private object ModelStateSetter : (AddressInfo) -> Unit {
    override fun invoke(entry: AddressInfo) {
        musicLayout.currentLocation.value = Resource.Success(entry)
    }
}
