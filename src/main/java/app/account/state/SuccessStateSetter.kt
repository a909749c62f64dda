/*
 * Posts the given address as a Success resource to selectedLocationLive.
 */
package app.account.state

import app.weather.model2.AddressInfo
import app.common.resource.Resource

private object SuccessStateSetter : (AddressInfo) -> Unit {
    override fun invoke(entry: AddressInfo) {
        musicLayout.selectedLocationLive.value = Resource.Success(entry)
    }
}
