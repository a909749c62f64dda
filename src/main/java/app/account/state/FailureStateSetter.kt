/*
 * Replaces selectedLocationLive with an Error resource holding a fixed decoded message, whatever
 * the throwable.
 */
package app.account.state

import app.text.decrypt.StringDecrypt
import app.common.resource.Resource

private object FailureStateSetter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        musicLayout.selectedLocationLive.value = Resource.Error(StringDecrypt.decrypt2(byteArrayOf(), 173))
    }
}
