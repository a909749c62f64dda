/*
 * Holds three LiveData values, a saved-places list, a current location and a selected location,
 * each wrapped in Resource and written back to KvStore as JSON whenever it changes. First access
 * to the object runs init, which reads all three from the store and posts them on the main thread.
 * Position fixes are turned into AddressInfo records along three paths: AMap updates in
 * observeLocation, platform Location objects or IP lookups in observeLocationStream, and a
 * time-limited store entry in observeCachedLocation. Whenever no place name is known, a fix is
 * reverse-geocoded through LocationProvider.queryGeoFences. Mutators set LiveData.value directly,
 * so they belong on the main thread, and each then starts an asynchronous save.
 */
package app.account.state

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.db.KvStore
import app.telvezo.ConfigCallback.AppSdk
import app.data.remote.net.parse.LocationProvider
import app.di.databinding.listed.Log2.Logger2
import app.common.resource.Resource
import app.geo.address.IpLocation
import app.geo.address.IpLocationInfo
import app.geo.address.PoiItem
import app.geo.address.Regeocode
import app.geo.address.StreetNumber
import app.text.decrypt.StringDecrypt
import app.weather.model2.AddressInfo
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.b.x.StringDecoder
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import org.reactivestreams.Publisher
import util.json.helper.JsonUtils

object LocationRepository {
    private val logger: Logger2.TagLogger by lazy { Logger2.TagLogger() }

    /**
     * Starts three asynchronous store reads. Each result is delivered on the main thread and
     * replaces the initial Error value of one holder, and the setter it goes through saves the
     * value straight back.
     */
    init {
        subscribeToSelectedLocation()
        subscribeToLocation()
        subscribeToLocationHistory()
    }

    private val stringConst23 = StringDecoder.decode(byteArrayOf(), 174)
    private val stringConst24 = StringDecoder.decode(byteArrayOf(), 195)
    /**
     * Starts as an Error so observers see no list until loadLocationHistory succeeds. addToHistory
     * dereferences this value with !!, and the shown code never stores null here.
     */
    private val locationHistory: MutableLiveData<Resource<List<AddressInfo>>> =
        MutableLiveData(Resource.Error(StringDecrypt.decrypt(byteArrayOf(), 36)))
    /**
     * Stays an Error until loadCurrentLocation delivers a stored record or setCurrentLocationValue
     * is called.
     */
    private val currentLocation: MutableLiveData<Resource<AddressInfo>> =
        MutableLiveData(Resource.Error(StringDecoder.decode(byteArrayOf(), 13)))
    /**
     * Stays an Error until observeCurrentLocation delivers a stored record or setCurrentLocation
     * is called.
     */
    private val selectedLocation: MutableLiveData<Resource<AddressInfo>> =
        MutableLiveData(Resource.Error(StringDecoder.decode(byteArrayOf(), 198)))
    private val stringConst28 = StringDecrypt.decrypt(byteArrayOf(), 43)
    private val stringConst29 = StringDecrypt.decrypt(byteArrayOf(), 153)


    private val stringConst31 = StringDecrypt.decrypt(byteArrayOf(), 96)
    /**
     * Read only by observeLocationOrCache to choose between the platform stream and the AMap path.
     * markStarted assigns a new instance holding true.
     */
    private var started = AtomicBoolean(false)
    private fun logCompletion() {
        logger.logVerbose(StringDecoder.decode(byteArrayOf(), 87))
    }

    /**
     * Codes of six or more characters keep their first four characters plus a fixed suffix, and
     * shorter codes are returned unchanged. For example, "110105" becomes "1101" followed by that
     * suffix, while "1101" comes back as is.
     */
    fun truncateAdCode(adCode: String): String {
        return if (adCode.length >= 6) {
            adCode.substring(0, 4) + StringDecoder.decode(byteArrayOf(), 225)
        } else {
            adCode
        }
    }

    /**
     * Chooses a secondary area label. The township wins if it is a String that differs from
     * placeName. Otherwise the district wins if it is a String that differs from the township.
     * Otherwise cityOrProvince is used. For example, a placeName equal to the township falls
     * through to the district, and a null township lets any String district through.
     */
    private fun pickBestName(placeName: String?, response: Regeocode): String? {
        val township = response.regeocodeAddress.township as? String
        if (township != null) {
            if (placeName != township) {
                return township
            }
        }
        val district = response.regeocodeAddress.district as? String
        if (district != null) {
            if (district != township) {
                return district
            }
        }
        return response.regeocodeAddress.cityOrProvince
    }

    private fun parseLocation(json: String): AddressInfo {
        return JsonUtils.fromJson(json, AddressInfo::class.java)
    }

    private fun logStreamCompleted() {
        logger.logVerbose(StringDecrypt.decrypt(byteArrayOf(), 118))
    }

    /**
     * Prefers the AOI name and falls back to the POI name, returning an empty string when both are
     * empty. resolveAmapLocation treats that empty result as the cue to reverse-geocode.
     */
    private fun getPlaceName(location: AMapLocation): String {
        val sb = StringBuilder()
        if (location.aoiName.isNotEmpty()) {
            sb.append(location.aoiName)
        } else {
            if (location.poiName.isNotEmpty()) {
                sb.append(location.poiName)
            }
        }
        return sb.toString()
    }

    /**
     * Turns a reverse-geocode Resource for a platform Location into AddressInfo. Only a success
     * with non-null data and a non-null regeocodeAddress yields a value; every other case throws,
     * which errors the enclosing Flowable. locationDetail is cast to Location, so it must be the
     * same object that was passed to queryGeoFences.
     */
    private fun mapGeocodeResult(locationDetail: Any, resource: Resource<Regeocode>): AddressInfo {
        if (resource.isSuccess) {
            resource.data?.let { data ->
                data.regeocodeAddress?.let {
                    val location = AddressInfo()
                    location.name = it.cityOrProvince
                    location.adcode = truncateAdCode(it.adcode)
                    location.district = (it.district as? String) ?: ""
                    location.latitude = (locationDetail as Location).latitude.toString()
                    location.longitude = locationDetail.longitude.toString()
                    location.township = (it.township as? String) ?: ""
                    return location
                }
            }
            // Reached when a success carried no data or no regeocodeAddress.
            throw RuntimeException(StringDecrypt.decrypt(byteArrayOf(), 244))

        } else if (resource.isLoading) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 124) + locationDetail)

        } else {
            throw RuntimeException(StringDecrypt.decrypt(byteArrayOf(), 99) + locationDetail)

        }
    }

    /**
     * Appends a location to the saved list and persists it, unless an entry with the same adcode
     * already exists. When the current Resource reports loading, the list is replaced by a
     * one-item list instead.
     */
    private fun addToHistory(location: AddressInfo) {
        val currentList = locationHistory.value?.data

        if (locationHistory.value!!.isLoading) {
            val newUserList = listOf(location)
            locationHistory.value = Resource.Success(newUserList)
            saveLocationHistory()

        } else {

            // When the Resource carries no data, currentList is null and nothing is added or
            // saved.
            currentList?.let { list ->
                val newList = ArrayList(list)
                if (newList.isEmpty()) {
                    newList.add(location)
                    locationHistory.value = Resource.Success(newList)
                    saveLocationHistory()
                } else {
                    var exist = false
                    // Duplicates are detected by adcode alone, so a second place sharing an adcode
                    // with a saved entry is dropped without notice.
                    for (location1 in newList) {
                        if (location1.adcode == location.adcode) {
                            exist = true
                        }
                    }

                    if (!exist) {
                        newList.add(location)
                        locationHistory.value = Resource.Success(newList)
                        saveLocationHistory()
                    }

                }

            }
        }

    }

    private fun onLocationSaved(location: AddressInfo) {
    }

    private fun subscribeToLocationHistory() {
        loadLocationHistory()
    }

    /**
     * Read-only view of the same holder that getCurrentLocation returns.
     */
    fun getCurrentLocationLiveData(): LiveData<Resource<AddressInfo>> {
        return currentLocation as LiveData<Resource<AddressInfo>>
    }

    /**
     * Second stage of observeLocationStream. A Resource must carry an IpLocation and is converted
     * without a network call. A platform Location is reverse-geocoded and mapped through
     * mapGeocodeResult. Anything else throws and fails the stream.
     */
    private fun toLocationFlow(response: Any): Publisher<AddressInfo> {
        Logger2.logDebug(
            StringDecrypt.decrypt(byteArrayOf(), 239),
            StringDecoder.decode(byteArrayOf(), 14) + response + StringDecrypt.decrypt(byteArrayOf(), 81)
        )
        return when (response) {
            is Resource<*> -> {
                Logger2.logDebug(
                    StringDecoder.decode(byteArrayOf(), 42),
                    StringDecrypt.decrypt(byteArrayOf(), 245) + response.data
                )
                // Checking the type before the cast below makes a Resource of another type fail
                // with a message that includes the response.
                if (response.data !is IpLocation) {
                    throw RuntimeException(StringDecoder.decode(byteArrayOf(), 144) + response)
                }
                val location = response.data as IpLocation
                logger.logVerbose(
                    StringDecrypt.decrypt(byteArrayOf(), 96) + location + StringDecoder.decode(
                        byteArrayOf(),
                        123
                    ) + location.latLng.latitude + StringDecoder.decode(
                        byteArrayOf(),
                        184
                    ) + location.latLng.longitude
                )
                val location1 = AddressInfo()
                location1.adcode = truncateAdCode(location.adCode)
                location1.name = location.city
                location1.district = location.district
                location1.latitude = location.latLng.longitude.toString()
                location1.longitude = location.latLng.latitude.toString()
                Flowable.just(location1)
            }
            is Location -> {
                logger.logVerbose(
                    StringDecrypt.decrypt(byteArrayOf(), 237) + response.longitude +
                        StringDecoder.decode(byteArrayOf(), 249) + response.latitude
                )
                LocationProvider
                    .queryGeoFences(response.longitude.toString(), response.latitude.toString())
                    .map { resource -> mapGeocodeResult(response, resource) }

            }
            else -> {
                throw RuntimeException(StringDecrypt.decrypt(byteArrayOf(), 177) + response)
            }
        }
    }

    /**
     * Restores the stored record into currentLocation, and setCurrentLocationValue then writes it
     * back to the store. Load or parse errors are only printed, leaving the initial Error value in
     * place.
     */
    private fun subscribeToLocation() {
        loadCurrentLocation()
            .subscribeBy(onError = { it.printStackTrace() }, onSuccess = {
                setCurrentLocationValue(it)
            })
    }

    /**
     * Called by resolveAmapLocation after reverse-geocoding. A success fills the address fields of
     * location in place and returns it, and a success without data returns null. Error, loading or
     * any other state throws with the result attached.
     */
    private fun applyResult(location: AddressInfo, result: Resource<Regeocode>): AddressInfo? {
        Logger2.logTrace(StringDecrypt.decrypt(byteArrayOf(), 54) + result)
        if (result.isSuccess) {
            return result.data?.let { response ->
                fillFromResponse(location, response)
            }
        } else if (result.isError) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 247) + result)

        } else if (result.isLoading) {
            throw RuntimeException(StringDecrypt.decrypt(byteArrayOf(), 154) + result)

        } else {
            throw RuntimeException(StringDecrypt.decrypt(byteArrayOf(), 79) + result)

        }
    }

    /**
     * Sets formatAddress from the most specific source available, in this order: first POI name,
     * building name, street number, township, district, then cityOrProvince. Every branch except
     * the last also sets formatDistrict via pickBestName. The same AddressInfo is mutated and
     * returned.
     */
    private fun fillFromResponse(location: AddressInfo, response: Regeocode): AddressInfo {
        Logger2.logTrace(StringDecoder.decode(byteArrayOf(), 152) + response)
        val gson = Gson()
        // Try POIs first
        if (response.pois?.isNotEmpty() == true) {
            try {
                // The first POI is round-tripped through Gson JSON so that whatever object pois
                // holds becomes a PoiItem. A conversion failure is logged and the building name is
                // tried next.
                val json = gson.toJson(response.pois!![0])
                val poi = gson.fromJson(json, PoiItem::class.java)
                if (poi.name != null) {
                    location.formatAddress = poi.name.toString()
                    location.formatDistrict = pickBestName(location.formatAddress, response)
                    Logger2.logTrace(StringDecrypt.decrypt(byteArrayOf(), 121) + poi)
                    return location
                }
            } catch (e: Exception) {
                Logger2.logTrace(StringDecoder.decode(byteArrayOf(), 244) + e)
            }
        }

        // Try building name
        val building = response.regeocodeAddress?.building
        // The name is loosely typed, so a non-String or empty name moves on to the street number.
        if ((building?.name as? String).orEmpty().isNotEmpty()) {
            location.formatAddress = (building?.name as? String) ?: ""
            location.formatDistrict = pickBestName(location.formatAddress, response)
            return location
        }

        // Try street number
        val streetNumberObj = response.regeocodeAddress?.streetNumberValue
        if (streetNumberObj != null) {
            try {
                val json = gson.toJson(streetNumberObj)
                val streetNumber = gson.fromJson(json, StreetNumber::class.java)
                // A null or non-String number throws on this cast; the exception is caught below
                // and the township is tried next.
                location.formatAddress = streetNumber?.number as String
                location.formatDistrict = pickBestName(location.formatAddress, response)
                return location
            } catch (e: Exception) {
                Logger2.logTrace(StringDecrypt.decrypt(byteArrayOf(), 157) + e)
            }
        }

        // Try township
        val township = response.regeocodeAddress.township as? String
        if (township != null) {
            location.formatAddress = township
            location.formatDistrict = pickBestName(location.formatAddress, response)
            return location
        }

        // Try district
        val district = response.regeocodeAddress.district as? String
        if (district != null) {
            location.formatAddress = district
            location.formatDistrict = pickBestName(location.formatAddress, response)
            return location
        }

        // Fallback
        location.formatAddress = response.regeocodeAddress.cityOrProvince
        return location
    }

    /**
     * Sets the LiveData value directly, so the call must come from the main thread; afterwards it
     * saves the value asynchronously.
     */
    fun setCurrentLocationValue(location: AddressInfo) {
        currentLocation.value = Resource.Success(location)
        saveCurrentLocation()
    }

    /**
     * The record read by observeCurrentLocation goes into selectedLocation through
     * setCurrentLocation, which also saves it back.
     */
    private fun subscribeToSelectedLocation() {
        observeCurrentLocation()
            .subscribeBy(onError = { it.printStackTrace() }, onSuccess = {
                setCurrentLocation(it)
            })
    }

    /**
     * Reads a stored string, parses it as AddressInfo and delivers it on the main thread, so
     * subscribers may set LiveData values directly.
     */
    fun observeCurrentLocation(): Single<AddressInfo> {
        return KvStore.requireRxStore()
            .getStringAsync(StringDecoder.decode(byteArrayOf(), 229))
            .map { json -> parseLocation(json) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Updates selectedLocation, not currentLocation, then saves it. addLocation, selectLocationAt
     * and the init restore all route through here.
     */
    fun setCurrentLocation(location: AddressInfo) {
        selectedLocation.value = Resource.Success(location)
        saveSelectedLocation()
    }

    fun getSelectedLocationLiveData(): LiveData<Resource<AddressInfo>> {
        return selectedLocation as LiveData<Resource<AddressInfo>>
    }

    /**
     * When the fix equals provider.defaultLocation under equals, it is replaced by whatever
     * observeRegeo emits, subscribed on the io scheduler. Any other fix is passed on unchanged for
     * toLocationFlow to geocode.
     */
    private fun fetchForLocation(response: Location): Publisher<out Any> {
        val provider = LocationProvider
        return if (response == provider.defaultLocation) {
            provider.observeRegeo()
                .subscribeOn(Schedulers.io())
        } else {
            Flowable.just(response)
        }
    }

    @JvmStatic
    fun getCurrentLocation(): MutableLiveData<Resource<AddressInfo>> {
        return currentLocation
    }

    private fun parseLocationList(json: String): List<AddressInfo> {
        return JsonUtils.fromJsonList(json, AddressInfo::class.java)
    }

    /**
     * Selects the location even when addToHistory skipped it because its adcode was already saved.
     */
    fun addLocation(location: AddressInfo) {
        addToHistory(location)
        setCurrentLocation(location)
    }

    /**
     * Asynchronous write whose result is ignored; fetchAndCacheLocations calls it for each
     * location emitted.
     */
    private fun saveLocation(location: AddressInfo) {
        KvStore.requireRxStore()
            .putObjectAsync(StringDecoder.decode(byteArrayOf(), 124), location)
            .subscribeBy(onSuccess = {})
    }

    /**
     * A parse or read failure is only printed, leaving locationHistory at its initial Error.
     */
    private fun loadLocationHistory() {
        KvStore.requireRxStore()
            .getStringAsync(StringDecoder.decode(byteArrayOf(), 231))
            .map { json -> parseLocationList(json) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }, onSuccess = {
                locationHistory.value = Resource.Success(it)
            })
    }

    fun getLocationHistoryLive(): LiveData<Resource<List<AddressInfo>>> {
        return locationHistory as LiveData<Resource<List<AddressInfo>>>
    }

    @JvmStatic
    fun getLocationHistory(): MutableLiveData<Resource<List<AddressInfo>>> {
        return locationHistory
    }

    @JvmStatic
    fun getSelectedLocationLive(): MutableLiveData<Resource<AddressInfo>> {
        return selectedLocation
    }

    /**
     * After markStarted has been called this uses the platform stream path; before that it uses
     * the AMap path.
     */
    fun observeLocationOrCache(context: Context): Flowable<AddressInfo> {
        return if (started.get()) {
            observeLocationStream(context)
        } else {
            observeLocation(context)
        }
    }

    /**
     * Same read pattern as observeCurrentLocation, but used by subscribeToLocation to fill
     * currentLocation.
     */
    fun loadCurrentLocation(): Single<AddressInfo> {
        return KvStore.requireRxStore()
            .getStringAsync(StringDecrypt.decrypt(byteArrayOf(), 51))
            .map { json -> parseSelectedLocation(json) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun parseSelectedLocation(json: String): AddressInfo {
        return JsonUtils.fromJson(json, AddressInfo::class.java)
    }

    /**
     * Rebuilds the list without every entry whose adcode matches, then saves it. If the adcode is
     * absent, an identical list is still stored and saved. If the Resource has no data, nothing
     * changes.
     */
    fun removeLocation(adcode: String) {
        val currentList = locationHistory.value?.data

        val newUserList = currentList?.let { list ->
            val mutableList = ArrayList<AddressInfo>()
            list.forEach { location ->
                if (adcode != location.adcode) {
                    mutableList.add(location)
                }
            }
            Resource.Success(mutableList)
        }

        if (newUserList != null) {
            locationHistory.value = newUserList

            saveLocationHistory()
        }
    }

    /**
     * An out-of-range index keeps every entry, but the list is still replaced and saved. For
     * example, index 5 on a three-item list rewrites the same three items.
     */
    fun removeLocationAt(index: Int) {
        locationHistory.value?.data?.let { list ->
            val newList = ArrayList<AddressInfo>()
            list.forEachIndexed { i, location ->
                if (index != i) {
                    newList.add(location)
                }
            }
            locationHistory.value = Resource.Success(newList)
            saveLocationHistory()
        }
    }

    // Uses the cached location unless it is older than the stored cache duration
    private fun loadCachedLocation(result: Int?): Publisher<AddressInfo> {
        val store = KvStore
        // getEntry returns the stored text together with the time it was last updated; a null
        // entry goes straight to an IP fetch.
        val cached = store.getEntry(StringDecrypt.decrypt(byteArrayOf(), 229))

        if (cached != null) {
            val cachedLocation = JsonUtils.fromJson(cached.text, AddressInfo::class.java)
            val cacheDurationMillis = store.getLong(StringDecoder.decode(byteArrayOf(), 69), 0L)

            Logger2.logTrace(
                StringDecrypt.decrypt(byteArrayOf(), 126) + cacheDurationMillis +
                    StringDecoder.decode(byteArrayOf(), 255)
            )

            // abs keeps the age positive even when the stored time is ahead of the clock, so an
            // updatedAt 1,000 ms in the future still counts as 1,000 ms old. With the default
            // duration of 0, the comparison below is always true and every call refetches.
            val cacheAge = abs(cached.updatedAt - System.currentTimeMillis())

            return if (cacheAge >= cacheDurationMillis) {
                fetchAndCacheLocations()
            } else {
                Flowable.just(cachedLocation)
            }
        } else {
            return fetchAndCacheLocations()
        }
    }

    /**
     * Maps each AMap fix through resolveAmapLocation. A fix that reports an error switches to the
     * platform stream for that emission only.
     */
    fun observeLocation(context: Context): Flowable<AddressInfo> {
        Logger2.logTrace(StringDecoder.decode(byteArrayOf(), 51) + AMapLocationClient.getDeviceId(context))

        return LocationProvider.amapLocations.flatMap {
            resolveAmapLocation(it, context)
        }
    }

    /**
     * The just(1) plus flatMap pair defers the synchronous store read until subscription, so it
     * runs on the io scheduler instead of the caller's thread.
     */
    fun observeCachedLocation(): Flowable<AddressInfo> {
        return Flowable.just(1)
            .flatMap { result -> loadCachedLocation(result) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Each IP lookup result is converted, saved through saveLocation, and passed downstream.
     * Completion of the upstream is only logged.
     */
    fun fetchAndCacheLocations(): Flowable<AddressInfo> {
        return LocationProvider.queryIpLocation()
            .flatMap { resource -> toIpAddressInfo(resource) }
            .doOnNext { location -> saveLocation(location) }
            .doOnComplete { logCompletion() }
    }

    /**
     * A Resource with null data throws and fails the stream; otherwise data must be an
     * IpLocationInfo. As a side effect, ipInfo.cacheValue is stored under its own key before the
     * location is emitted.
     */
    private fun toIpAddressInfo(resource: Resource<*>): Publisher<AddressInfo> {
        if (resource.data == null) {
            throw RuntimeException(StringDecrypt.decrypt(byteArrayOf(), 200) + resource)
        }
        val ipInfo = resource.data as IpLocationInfo
        logger.logVerbose(
            StringDecrypt.decrypt(byteArrayOf(), 154) + ipInfo.latLng.latitude +
                StringDecoder.decode(byteArrayOf(), 149) + ipInfo.latLng.longitude
        )
        val location = AddressInfo()
        location.adcode = truncateAdCode(ipInfo.adCode)
        location.name = ipInfo.city
        location.district = ipInfo.district
        location.latitude = ipInfo.latLng.longitude.toString()
        location.longitude = ipInfo.latLng.latitude.toString()
        KvStore.putValue(StringDecoder.decode(byteArrayOf(), 125), ipInfo.cacheValue)
        return Flowable.just(location)
    }

    /**
     * An errorCode of 0 is AMap's success code. An empty formatAddress means neither an AOI nor a
     * POI name was present, so the address fields are filled by reverse-geocoding through
     * applyResult.
     */
    private fun resolveAmapLocation(location: AMapLocation, context: Context): Publisher<out AddressInfo> {
        return if (location.errorCode == 0) {
            val info = toLocationInfo(location)
            if (info.formatAddress.isEmpty()) {
                LocationProvider.queryGeoFences(info.longitude, info.latitude)
                    .map { result -> applyResult(info, result) }
            } else {
                Flowable.just(info)
            }
        } else {
            observeLocationStream(context)
        }
    }

    /**
     * Copies coordinates, codes and names straight from the AMap fix. formatAddress is the AOI or
     * POI name, and formatDistrict is chosen by pickAreaName.
     */
    private fun toLocationInfo(amapLocation: AMapLocation): AddressInfo {
        logLocation(amapLocation)

        val location = AddressInfo()

        location.latitude = amapLocation.latitude.toString()
        location.longitude = amapLocation.longitude.toString()

        location.adcode = amapLocation.adCode
        location.district = amapLocation.district
        location.name = amapLocation.city
        location.township = amapLocation.street
        location.formatAddress = getPlaceName(amapLocation)
        location.formatDistrict = pickAreaName(location.formatAddress, amapLocation)

        return location
    }

    private fun pickAreaName(placeName: String?, location: AMapLocation): String {
        // When the place name equals the district, the city is used instead so that the two labels
        // differ; otherwise the district is used.
        return if (placeName == location.district) location.city else location.district
    }

    /**
     * Nothing is written when the Resource carries no data, for example before the history has
     * loaded.
     */
    fun saveLocationHistory() {
        locationHistory.value?.data?.let { list ->
            KvStore.requireRxStore().putObjectAsync(StringDecoder.decode(byteArrayOf(), 132), list)
                .subscribeBy(onSuccess = {})
        }
    }

    fun saveCurrentLocation() {
        currentLocation.value?.data?.let { location ->
            KvStore.requireRxStore()
                .putObjectAsync(StringDecrypt.decrypt(byteArrayOf(), 142), location)
                .subscribeBy(onSuccess = {})
        }
    }

    fun saveSelectedLocation() {
        selectedLocation.value?.data?.let { location ->
            KvStore.requireRxStore()
                .putObjectAsync(StringDecoder.decode(byteArrayOf(), 135), location)
                .subscribeBy(onSuccess = {})
        }
    }

    /**
     * getOrNull makes an out-of-range index a no-op rather than an exception.
     */
    fun selectLocationAt(index: Int) {
        val location = locationHistory.value?.data?.getOrNull(index)
        if (location != null) {
            setCurrentLocation(location)

        }


    }

    /**
     * Builds a multi-line trace dump of the AMap fix fields plus the current time; used only for
     * logging by toLocationInfo.
     */
    private fun logLocation(location: AMapLocation) {
        val logBuilder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 56))
            .append(StringDecoder.decode(byteArrayOf(), 37) + location.locationType).append("\n")
            .append(StringDecoder.decode(byteArrayOf(), 18) + location.longitude).append("\n")
            .append(StringDecrypt.decrypt(byteArrayOf(), 62) + location.latitude).append("\n")
            .append(StringDecoder.decode(byteArrayOf(), 90) + location.accuracy)
            .append(StringDecrypt.decrypt(byteArrayOf(), 61))
            .append(StringDecrypt.decrypt(byteArrayOf(), 181) + location.provider).append("\n")
            .append(StringDecoder.decode(byteArrayOf(), 109) + location.speed)
            .append(StringDecrypt.decrypt(byteArrayOf(), 45))
            .append(StringDecrypt.decrypt(byteArrayOf(), 206) + location.bearing).append("\n")
            .append(StringDecrypt.decrypt(byteArrayOf(), 144) + location.satellites).append("\n")
            .append(StringDecoder.decode(byteArrayOf(), 68) + location.country).append("\n")
            .append(StringDecoder.decode(byteArrayOf(), 142) + location.province).append("\n")
            .append(StringDecrypt.decrypt(byteArrayOf(), 138) + location.city).append("\n")
            .append(StringDecrypt.decrypt(byteArrayOf(), 94) + location.cityCode).append("\n")
            .append(StringDecrypt.decrypt(byteArrayOf(), 109) + location.district).append("\n")
            .append(StringDecoder.decode(byteArrayOf(), 179) + location.adCode).append("\n")
            .append(StringDecrypt.decrypt(byteArrayOf(), 95) + location.address).append("\n")
            .append(StringDecoder.decode(byteArrayOf(), 8) + location.poiName).append("\n")
            .append(StringDecoder.decode(byteArrayOf(), 244) + location.aoiName).append("\n")
            .append(StringDecoder.decode(byteArrayOf(), 90) + location.description).append("\n")
            .append(StringDecrypt.decrypt(byteArrayOf(), 25) + location.locationDetail).append("\n")
            .append(StringDecoder.decode(byteArrayOf(), 123) + location.street).append("\n")
            .append(StringDecrypt.decrypt(byteArrayOf(), 49) + location.streetNum).append("\n")
            .append(StringDecoder.decode(byteArrayOf(), 67) + System.currentTimeMillis()).append("\n")

        Logger2.logTrace(StringDecoder.decode(byteArrayOf(), 69) + logBuilder)
    }


    /**
     * Switches observeLocationOrCache to the platform stream path for all later calls.
     */
    fun markStarted() {
        started = AtomicBoolean(true)
    }

    /**
     * When AppSdk.versionCode is 2, the stream subscribes to repeating updates at a 2000 ms
     * interval; otherwise it takes a single fix. Each fix passes through fetchForLocation and then
     * toLocationFlow, so one fix can emit several AddressInfo values if the geocode source emits
     * several.
     */
    fun observeLocationStream(context: Context): Flowable<AddressInfo> {
        return if (AppSdk.versionCode == 2) {
            LocationProvider.locationUpdatesWithInterval(2000L)
        } else {
            LocationProvider.locationOnce
        }.flatMap { locationObj ->
            fetchForLocation(locationObj)
        }.flatMap { result ->
            toLocationFlow(result)
        }.doOnNext { location ->
            onLocationSaved(location)
        }.doOnComplete {
            logStreamCompleted()
        }
    }

}
