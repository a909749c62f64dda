package app.data.remote.net.parse

import app.common.resource.Resource
import app.flow.errors.ErrorFlows
import app.geo.address.ApiResponse
import app.geo.address.GeoAddress
import app.geo.address.GeocodeResponse
import app.geo.address.IpLocation
import app.geo.address.IpLocationInfo
import app.geo.address.Regeocode
import app.network.client.ServiceHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The location provider's geo data ([BaseFragment]): each call asks the city service ([ServiceHolder]) once and
 * gives its data as a [Resource] through [ErrorFlows]' emitters (a good answer with data as Success, a failed
 * request as an Error message that says whether the network is up).
 */
class GeoRepository private constructor(private val errors: ErrorFlows) {

    companion object {
        private val shared by lazy { GeoRepository(ErrorFlows.InstanceFactory()) }

        @JvmStatic
        fun getInstance(): GeoRepository = shared
    }

    private val service get() = ServiceHolder.getInstance().service

    private fun request(call: suspend () -> ApiResponse<*>): Flow<Resource<Any>> =
        flow<Resource<Any>> { errors.SuccessEmitter(call, this) }.catch { errors.FlowErrorLogger(this, it) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(flow: Flow<Resource<Any>>): Flow<Resource<T>> = flow as Flow<Resource<T>>

    /** The first address of a geocode answer, as the caller's one address. */
    private fun firstAddress(call: suspend () -> ApiResponse<GeocodeResponse>): Flow<Resource<GeoAddress>> =
        flow<Resource<GeoAddress>> {
            val response = call()
            val address = response.data?.geocodes?.firstOrNull()
            if (response.isSuccess && address != null) emit(Resource.Success(address))
        }.catch { errors.FlowErrorHandler(this, it) }

    /** The device's address by its IP, as the service gives it. */
    fun observeAll(): Flow<Resource<Any>> = request { service.getIpAddr() }

    /** The address at a point: [keywords] and [poiType] are its longitude and latitude. */
    fun queryGeoFences(keywords: String, poiType: String): Flow<Resource<Regeocode>> =
        typed(flow<Resource<Any>> { errors.ErrorCodeFilter({ service.getRegeoByLocation("$keywords,$poiType") }, this) }
            .catch { errors.FlowErrorLogger(this, it) })

    fun observeRegeo(): Flow<Resource<IpLocation>> = typed(request { service.getIpAddress() })

    /** The address of a place by its name. */
    fun searchPois(keywords: String): Flow<Resource<GeoAddress>> = firstAddress { service.getGeoAddressByName(keywords) }

    fun observeStatus(): Flow<Resource<IpLocationInfo>> = typed(request { service.getIpDetail() })

    /** The address of a district by its code. */
    fun searchByKeyword(keyword: String): Flow<Resource<GeoAddress>> = firstAddress { service.getGeoAddressByAdcode(keyword) }
}
