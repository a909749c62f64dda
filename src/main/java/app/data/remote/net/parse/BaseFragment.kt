/*
 * Gives the app one shared entry point for location: it wraps Android LocationManager providers
 * and an AMap location client as RxJava Flowables, and forwards GeoRepository queries as
 * Flowables. Object initialisation records privacy consent, applies the client options and seeds
 * lastLocation with an empty placeholder Location. locationWithTimeout merges one fix from each of
 * two SystemLocationSource streams within a time limit and stores any non-placeholder fix in
 * lastLocation. getAmapLocations instead starts the AMap client and emits each callback result.
 * The repository methods convert coroutine flows with asObservable and keep only the latest item
 * under backpressure.
 */
package app.data.remote.net.parse

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import app.base.AppHolder
import app.common.resource.Resource

import app.geo.address.GeoAddress
import app.geo.address.IpLocation
import app.geo.address.IpLocationInfo
import app.geo.address.Regeocode
import app.log2.Logger2 as Log2
import app.text.decrypt.StringDecrypt

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.text.decode.StringDecoder

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.rx3.asObservable

object BaseFragment {

    /**
     * Lower bound for the timeout in locationWithTimeout, so a request of 300 ms becomes 1000 ms.
     */
    private const val MIN_TIMEOUT_MS = 1000L

    private val application: Application = AppHolder.instance.application


    /**
     * Single placeholder returned whenever no real fix is available; defaultLocation and
     * cacheIfChanged refer to this same instance.
     */
    private val emptyLocation: Location =
        Location(StringDecoder.decodeBytes(byteArrayOf(), 244))

    val dataSource: GeoRepository = GeoRepository.getInstance()

    /**
     * Latest real fix seen by locationWithTimeout. It holds the placeholder until one arrives, and
     * getAmapLocations never updates it.
     */
    var lastLocation: Location

    /**
     * The client is built on first access, which happens in init after updatePrivacy has run.
     */
    private val clientLazy = lazy {
        AMapLocationClient(application.applicationContext)
    }

    private val optionLazy = lazy {
        createOption()
    }

    private val client: AMapLocationClient
        get() = clientLazy.value

    private val option: AMapLocationClientOption
        get() = optionLazy.value

    /**
     * The order matters: consent is recorded before the first client access constructs the client,
     * and lastLocation has no initializer, so it must be assigned here.
     */
    init {
        updatePrivacy(application)
        client.setLocationOption(option)
        lastLocation = emptyLocation
    }

    /**
     * Builds a single-shot, high-accuracy request with address lookup, a 6 s HTTP timeout and
     * cached results allowed. The protocol setter is called on the class, not on this option
     * object.
     */
    private fun createOption(): AMapLocationClientOption {
        return AMapLocationClientOption().apply {
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            setGpsFirst(false)
            setHttpTimeOut(6000L)
            setInterval(2000L)
            setNeedAddress(true)
            setOnceLocation(true)
            setOnceLocationLatest(false)
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
            setSensorEnable(false)
            setMockEnable(true)
            setWifiScan(true)
            setLocationCacheEnable(true)
            setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT)
        }
    }

    /**
     * The listener is registered before startLocation so that the first result reaches this
     * emitter.
     */
    private fun startClientLocation(
        emitter: ObservableEmitter<AMapLocation>,
    ) {
        client.setLocationListener { location ->
            emitLocation(emitter, location)
        }
        Log2.logTrace(StringDecoder.decodeBytes(byteArrayOf(), 79))
        client.startLocation()
    }

    // Races both system providers for a first fix; any error or timeout yields the default location.
    fun locationWithTimeout(timeoutMillis: Long): Flowable<Location> {
        // Timeouts below one second are raised: 300 becomes 1000, while 5000 stays 5000.
        val timeout = if (timeoutMillis < 1000L) MIN_TIMEOUT_MS else timeoutMillis
        // take(1) completes each stream after its first fix and cancels it, which removes its
        // listener. Errors become the placeholder, so one failing provider does not end the merge.
        val primary = systemLocationUpdates()
            .take(1)
            .onErrorReturn { throwable -> systemErrorLocation(throwable) }
        val fallback = providerLocationUpdates()
            .take(1)
            .onErrorReturn { throwable -> providerErrorLocation(throwable) }

        // If no item arrives within the limit, the chain errors and yields the placeholder. last
        // keeps the final item. When both providers answer in time, the later fix wins. When the
        // timeout fires after one fix, the placeholder becomes the last item, although the fix was
        // already cached.
        return Flowable.merge(primary, fallback)
            .timeout(timeout, TimeUnit.MILLISECONDS)
            .doOnNext { cacheIfChanged(it) }
            .onErrorReturn { throwable -> timeoutLocation(throwable) }
            .last(emptyLocation)
            .toFlowable()
    }

    /**
     * Streams without subscribeOn run on the subscriber's thread, while the search and query
     * methods below subscribe on io.
     */
    fun observeEvents(): Flowable<Resource<Any>> {
        return dataSource.observeAll()
            .asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun queryGeoFences(keywords: String, poiType: String): Flowable<Resource<Regeocode>> {
        return dataSource.queryGeoFences(keywords, poiType)
            .asObservable()
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun observeRegeo(): Flowable<Resource<IpLocation>> {
        return dataSource.observeRegeo()
            .asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun searchPois(keywords: String): Flowable<Resource<GeoAddress>> {
        return dataSource.searchPois(keywords)
            .asObservable()
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun observeStatus(): Flowable<Resource<IpLocationInfo>> {
        return dataSource.observeStatus()
            .asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun searchByKeyword(keyword: String): Flowable<Resource<GeoAddress>> {
        return dataSource.searchByKeyword(keyword)
            .asObservable()
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Each subscription makes a new LocationManager registration for the provider name passed in.
     */
    fun providerLocationUpdates(): Flowable<Location> {
        return Flowable.create(
            SystemLocationSource(StringDecrypt.decrypt2(byteArrayOf(), 68)),
            BackpressureStrategy.LATEST
        )
    }

    fun systemLocationUpdates(): Flowable<Location> {
        return Flowable.create(
            SystemLocationSource(StringDecoder.decodeBytes(byteArrayOf(), 245)),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Uses the shortest allowed timeout of one second.
     */
    fun getLocationOnce(): Flowable<Location> = locationWithTimeout(1000L)

    /**
     * Observable.create is used because the client callback feeds an ObservableEmitter. The client
     * is started on an io thread and only the latest result is kept.
     */
    fun getAmapLocations(): Flowable<AMapLocation> {
        return Observable.create(ObservableOnSubscribe<AMapLocation> { emitter ->
            startClientLocation(emitter)
        }).subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Bridges one named LocationManager provider to a Flowable. Its listener uses zero minimum
     * time and distance, so every update is forwarded until the subscriber cancels.
     */
    class SystemLocationSource(val provider: String) : FlowableOnSubscribe<Location> {

        @SuppressLint("MissingPermission")
        override fun subscribe(emitter: FlowableEmitter<Location>) {
            val locationManager = application.getSystemService(StringDecrypt.decrypt2(byteArrayOf(), 188)) as? LocationManager
            // If the service is missing or is not a LocationManager, the stream fails at once, and
            // locationWithTimeout turns that failure into the placeholder.
            if (locationManager == null) {
                if (!emitter.isCancelled) {
                    emitter.onError(RuntimeException(StringDecoder.decodeBytes(byteArrayOf(), 36)))
                }
                return
            }
            locationManager.allProviders
            val listener = EmitterLocationListener(emitter)
            // A rejected registration, such as a SecurityException without location permission, is
            // only printed. The stream then stays silent until it is cancelled or times out.
            try {
                locationManager.requestLocationUpdates(provider, 0L, 0f, listener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Cancellation through take(1), timeout or dispose unregisters the listener.
            emitter.setCancellable {
                Log2.logInfo(
                    StringBuilder().append(StringDecrypt.decrypt2(byteArrayOf(), 99)).append(provider).append(StringDecrypt.decrypt2(byteArrayOf(), 241))
                        .toString()
                )
                locationManager.removeUpdates(listener)
            }
        }
    }

    /**
     * Called from init so that consent is set before any AMapLocationClient is constructed.
     */
    private fun updatePrivacy(context: Context) {
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
    }

    /**
     * A null callback result ends the stream with an error, and non-null results are forwarded.
     */
    private fun emitLocation(
        emitter: ObservableEmitter<AMapLocation>,
        location: AMapLocation?,
    ) {
        if (location == null) {
            emitter.onError(RuntimeException(StringDecoder.decodeBytes(byteArrayOf(), 4)))
        } else {
            emitter.onNext(location)
        }
    }

    /**
     * All three fallbacks ignore the throwable and return the same placeholder, so a caller cannot
     * tell a timeout from a provider failure.
     */
    private fun systemErrorLocation(throwable: Throwable): Location = defaultLocation

    private fun providerErrorLocation(throwable: Throwable): Location = defaultLocation

    private fun timeoutLocation(throwable: Throwable): Location = defaultLocation

    val defaultLocation: Location
        get() = emptyLocation

    /**
     * Keeps placeholders emitted by locationWithTimeout from overwriting a real fix.
     */
    private fun cacheIfChanged(location: Location) {
        if (location != defaultLocation) {
            lastLocation = location
        }
    }

    /**
     * Forwards each fix unless the subscriber has cancelled. Status changes are only logged and
     * provider enable or disable events do nothing, so a disabled provider does not end the
     * stream.
     */
    class EmitterLocationListener(val emitter: FlowableEmitter<in Location>) : LocationListener {
        override fun onLocationChanged(location: Location) {
            Log2.logInfo(StringDecrypt.decrypt2(byteArrayOf(), 32) + location)
            if (!emitter.isCancelled) {
                emitter.onNext(location)
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            Log2.logInfo(provider.toString() + ":" + status)
        }

        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }
}
