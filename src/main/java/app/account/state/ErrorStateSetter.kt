/*
 * Posts a fixed decoded Error resource to locationHistory on any throwable, and discards the
 * throwable's details.
 */
package app.account.state

import com.runtime.strings.StringDecoder
import app.common.resource.Resource

private object ErrorStateSetter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        musicLayout.locationHistory.value =
            Resource.Error(StringDecoder.decodeBytes(byteArrayOf(), 127))
    }
}
