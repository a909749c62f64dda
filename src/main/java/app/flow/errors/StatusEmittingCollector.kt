/*
 * Emits one Resource.Error with a decrypted message, without a throwable, logging or connection
 * check.
 */
package app.flow.errors

import app.common.resource.Resource
import app.geo.address.GeoAddress
import app.text.decrypt.StringDecrypt
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<GeoAddress?>>.StatusEmittingCollector() {
    // This differs from MessageEmittingCollector only in the decrypt2 argument, 205.
    emit(Resource.Error(StringDecrypt.decrypt2(byteArrayOf(), 205)))
}
