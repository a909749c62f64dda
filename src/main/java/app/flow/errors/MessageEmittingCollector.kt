package app.flow.errors

import app.core.common.util.resource.state.Resource
import app.geo.address.GeoAddress
import app.text.decrypt.StringDecrypt
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<GeoAddress?>>.MessageEmittingCollector() {
    emit(Resource.Error(StringDecrypt.decrypt2(byteArrayOf(), 46)))
}
