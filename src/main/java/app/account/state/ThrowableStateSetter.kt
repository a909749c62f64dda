/*
 * On any throwable, sets currentLocation to an Error resource with a fixed decoded message.
 */
package app.account.state

import com.runtime.strings.StringDecoder
import app.common.resource.Resource

private object ThrowableStateSetter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        musicLayout.currentLocation.value = Resource.Error(StringDecoder.decodeBytes(byteArrayOf(), 191))
    }
}
