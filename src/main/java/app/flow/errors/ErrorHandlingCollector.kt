package app.flow.errors

import app.log2.Logger2
import app.common.resource.Resource
import app.geo.address.GeoAddress
import app.file.crypto.NetworkHelper
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

// Logs the failure and emits an error whose message depends on the connection state.
suspend fun FlowCollector<Resource<GeoAddress?>>.ErrorHandlingCollector(e: Throwable) {
    e.printStackTrace()
    Logger2.logTrace( StringDecoder.decodeBytes(byteArrayOf(), 86) + e.message)
    if (NetworkHelper.isConnected())
        emit(Resource.Error(StringDecoder.decodeBytes(byteArrayOf(), 96)))
    else
        emit(Resource.Error(StringDecrypt.decrypt2(byteArrayOf(), 156)))
}
