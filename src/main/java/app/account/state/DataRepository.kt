/*
 * Serves four weather data sets through one cache-then-network pattern: each get method reads a
 * prefixed entry from the key-value store, reuses its JSON when fresh, and otherwise calls the
 * remote weather service. Each data set has its own MutableLiveData holding a Resource, which the
 * pipelines set to Success or Error on the main thread as values or failures pass through. A
 * successful network fetch first publishes the value and then hands that same LiveData value to
 * the matching refresh method for storing, so publish must come before refresh. Nothing runs until
 * a caller subscribes to the returned Observable, and resetStates puts three of the states back to
 * Error.
 */
package app.account.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.guard.strings.StringDecoder

import app.cache.db.KvStore
import app.cache.db.CacheEntry
import app.common.resource.Resource
import app.network.client.ApiProvider
import app.text.decrypt.StringDecrypt
import app.weather.model2.WeatherDetails
import app.weather.model2.RealtimeWeather
import app.weather.model2.PrecipitationForecast
import app.weather.model2.ForecastResponse
import app.weather.remote.service.WeatherService
import app.di.databinding.listed.Log2
import util.json.parse.JsonConvert

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * As an object, its LiveData fields live for the whole process and are shared by every caller, so
 * requests for different cache keys of the same kind write into the same state.
 */
object DataRepository {

    // Cached responses older than two hours are fetched again.
    private const val cacheTimeoutMillis = 7200000L

    /**
     * Each state starts as an Error rather than null, so an observer attached before any request
     * still receives a Resource.
     */
    private val itemState = MutableLiveData<Resource<PrecipitationForecast>>(
        Resource.Error(StringDecoder.decode(byteArrayOf(), 213))
    )
    private val listState = MutableLiveData<Resource<RealtimeWeather>>(
        Resource.Error(StringDecoder.decode(byteArrayOf(), 150))
    )
    private val detailState = MutableLiveData<Resource<WeatherDetails>>(
        Resource.Error(StringDecrypt.decrypt2(byteArrayOf(), 28))
    )
    private val contentState = MutableLiveData<Resource<ForecastResponse>>(
        Resource.Error(StringDecrypt.decrypt2(byteArrayOf(), 92))
    )

    private val presetText = StringDecrypt.decrypt2(byteArrayOf(), 91)
    private val presetValue = StringDecoder.decode(byteArrayOf(), 188)
    private val presetLabel = StringDecrypt.decrypt2(byteArrayOf(), 187)
    private val presetName = StringDecrypt.decrypt2(byteArrayOf(), 8)

    /**
     * Re-read from ApiProvider on every access instead of being held, so each fetch uses whatever
     * service the provider returns at that moment.
     */
    private val service: WeatherService
        get() = ApiProvider.getService()

    /**
     * Returns the cached value when the entry is present and younger than cacheTimeoutMillis, else
     * the network value; either branch also updates itemState as a side effect.
     */
    fun getItem(
        id: String,
        type: String,
        cacheKey: String
    ): Observable<PrecipitationForecast> {
        // Never completes empty, because queryCachedItem substitutes a blank entry, so flatMap
        // always runs once.
        val cacheRequest = queryCachedItem(cacheKey)

        // Staleness check, for example: an entry written 7,000,000 ms ago gives 7,000,000 <
        // 7,200,000 and is reused, while one written exactly 7,200,000 ms ago is fetched again
        // because the test is >=.
        return cacheRequest.flatMap { cached ->
            val shouldFetch = cached.key.isNullOrEmpty() ||
                    cached.text.isNullOrEmpty() ||
                    (System.currentTimeMillis() - cached.updatedAt) >= cacheTimeoutMillis

            if (shouldFetch) {
                // The fetch path publishes to itemState and stores the result itself, so nothing
                // more is done here.
                fetchItem(
                    id = id,
                    type = type,
                    cacheKey = cacheKey
                )
            } else {
                // fromJson runs eagerly while the flatMap lambda executes, before the inner chain
                // exists; only the emission and state updates are moved to the main thread.
                Observable
                    .just(
                        JsonConvert.fromJson(
                            cached.text,
                            PrecipitationForecast::class.java
                        )
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { publishItemValue(it) }
                    .doOnError { publishItemCacheError(it) }
            }
        }
    }

    /**
     * defaultIfEmpty turns a missing row into a CacheEntry with a blank key; without it the Maybe
     * would complete with no value and getItem would finish without emitting.
     */
    fun queryCachedItem(cacheKey: String): Observable<CacheEntry> {
        return KvStore.requireRxStore()
            .queryByKey("${StringDecoder.decode(byteArrayOf(), 191)}$cacheKey")
            .defaultIfEmpty(CacheEntry(""))
            .toObservable()
    }

    /**
     * setValue must run on the main thread, which holds because every caller sits after
     * observeOn(AndroidSchedulers.mainThread()).
     */
    private fun publishItemValue(value: PrecipitationForecast) {
        itemState.value = Resource.Success(value)
    }

    /**
     * The thrown error is not used; observers get only the fixed message.
     */
    private fun publishItemCacheError(error: Throwable) {
        itemState.value = Resource.Error(StringDecoder.decode(byteArrayOf(), 186))
    }

    private fun publishItemError(error: Throwable) {
        itemState.value = Resource.Error(StringDecoder.decode(byteArrayOf(), 118))
    }

    /**
     * The value is set first because refreshItem reads it back from itemState rather than taking
     * it as a parameter.
     */
    private fun publishItemAndRefresh(cacheKey: String, value: PrecipitationForecast) {
        itemState.value = Resource.Success(value)
        refreshItem(cacheKey)
    }

    /**
     * Does nothing for an empty key or when itemState holds no data. Otherwise it passes the
     * prefixed key and the current value to the store's buildKey and subscribes with an empty
     * onComplete, without keeping the Disposable.
     */
    fun refreshItem(cacheKey: String) {
        if (cacheKey.isEmpty()) return
        val value = itemState.value?.data ?: return
        KvStore.requireRxStore()
            .buildKey("${StringDecoder.decode(byteArrayOf(), 221)}$cacheKey", value)
            .subscribeBy(onComplete = {})
    }

    fun getItemState(): LiveData<Resource<PrecipitationForecast>> {
        return itemState
    }

    fun getList(
        lng: String,
        lat: String,
        cacheKey: String
    ): Observable<RealtimeWeather> {
        val cacheRequest = queryCachedList(cacheKey)

        return cacheRequest.flatMap { cached ->
            val shouldFetch = cached.key.isNullOrEmpty() ||
                    cached.text.isNullOrEmpty() ||
                    (System.currentTimeMillis() - cached.updatedAt) >= cacheTimeoutMillis

            if (shouldFetch) {
                fetchList(
                    lng = lng,
                    lat = lat,
                    cacheKey = cacheKey
                )
            } else {
                // Unlike the item path, this branch also reports Loading when it is subscribed.
                Observable
                    .just(
                        JsonConvert.fromJson(
                            cached.text,
                            RealtimeWeather::class.java
                        )
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposable -> showListLoading(disposable) }
                    .doOnNext { publishListValue(it) }
                    .doOnError { publishListCacheError(it) }
            }
        }
    }

    fun queryCachedList(cacheKey: String): Observable<CacheEntry> {
        return KvStore.requireRxStore()
            .queryByKey("${StringDecrypt.decrypt2(byteArrayOf(), 238)}$cacheKey")
            .defaultIfEmpty(CacheEntry(""))
            .toObservable()
    }

    /**
     * Uses postValue because doOnSubscribe runs on the subscribing thread, which observeOn does
     * not move to the main thread.
     */
    private fun showListLoading(disposable: Disposable) {
        listState.postValue(Resource.Loading())
    }

    private fun publishListValue(value: RealtimeWeather) {
        listState.value = Resource.Success(value)
    }

    private fun publishListCacheError(error: Throwable) {
        listState.value = Resource.Error(StringDecrypt.decrypt2(byteArrayOf(), 97))
    }

    private fun publishListAndRefresh(cacheKey: String, value: RealtimeWeather) {
        listState.value = Resource.Success(value)
        refreshList(cacheKey)
    }

    private fun publishListError(error: Throwable) {
        listState.value = Resource.Error(StringDecrypt.decrypt2(byteArrayOf(), 251))
    }

    /**
     * Same guards and store call as refreshItem, applied to listState with its own key prefix.
     */
    fun refreshList(cacheKey: String) {
        if (cacheKey.isEmpty()) return
        val value = listState.value?.data ?: return
        KvStore.requireRxStore()
            .buildKey("${StringDecrypt.decrypt2(byteArrayOf(), 246)}$cacheKey", value)
            .subscribeBy(onComplete = {})
    }

    fun getListState(): LiveData<Resource<RealtimeWeather>> {
        return listState
    }

    fun getDetail(
        lng: String,
        lat: String,
        cacheKey: String
    ): Observable<WeatherDetails> {
        val cacheRequest = queryCachedDetail(cacheKey)

        // Same freshness rule as getItem, applied to the detail entry.
        return cacheRequest.flatMap { cached ->
            val shouldFetch = cached.key.isNullOrEmpty() ||
                    cached.text.isNullOrEmpty() ||
                    (System.currentTimeMillis() - cached.updatedAt) >= cacheTimeoutMillis

            if (shouldFetch) {
                fetchDetail(
                    lng = lng,
                    lat = lat,
                    cacheKey = cacheKey
                )
            } else {
                Observable
                    .just(
                        JsonConvert.fromJson(
                            cached.text,
                            WeatherDetails::class.java
                        )
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposable -> showDetailLoading(disposable) }
                    .doOnNext { publishDetailValue(it) }
                    .doOnError { publishDetailCacheError(it) }
            }
        }
    }

    /**
     * A missing row again becomes a blank CacheEntry, so getDetail always decides between cache
     * and network.
     */
    fun queryCachedDetail(cacheKey: String): Observable<CacheEntry> {
        return KvStore.requireRxStore()
            .queryByKey("${StringDecrypt.decrypt2(byteArrayOf(), 5)}$cacheKey")
            .defaultIfEmpty(CacheEntry(""))
            .toObservable()
    }

    private fun showDetailLoading(disposable: Disposable) {
        detailState.postValue(Resource.Loading())
    }

    private fun publishDetailValue(value: WeatherDetails) {
        detailState.value = Resource.Success(value)
    }

    private fun publishDetailCacheError(error: Throwable) {
        detailState.value = Resource.Error(StringDecoder.decode(byteArrayOf(), 217))
    }

    private fun publishDetailAndRefresh(cacheKey: String, value: WeatherDetails) {
        detailState.value = Resource.Success(value)
        refreshDetail(cacheKey)
    }

    private fun publishDetailError(error: Throwable) {
        detailState.value = Resource.Error(StringDecoder.decode(byteArrayOf(), 218))
    }

    /**
     * Reads detailState, so it stores whatever detail value was published last, including the
     * serverTime set in fetchDetail.
     */
    fun refreshDetail(cacheKey: String) {
        if (cacheKey.isEmpty()) return
        val value = detailState.value?.data ?: return
        KvStore.requireRxStore()
            .buildKey("${StringDecrypt.decrypt2(byteArrayOf(), 93)}$cacheKey", value)
            .subscribeBy(onComplete = {})
    }

    fun getDetailState(): LiveData<Resource<WeatherDetails>> {
        return detailState
    }

    fun getContent(
        lng: String,
        lat: String,
        cacheKey: String
    ): Observable<ForecastResponse> {
        val cacheRequest = queryCachedContent(cacheKey)

        // Same freshness rule, applied to the content entry.
        return cacheRequest.flatMap { cached ->
            val shouldFetch = cached.key.isNullOrEmpty() ||
                    cached.text.isNullOrEmpty() ||
                    (System.currentTimeMillis() - cached.updatedAt) >= cacheTimeoutMillis

            if (shouldFetch) {
                fetchContent(
                    lng = lng,
                    lat = lat,
                    cacheKey = cacheKey
                )
            } else {
                Observable
                    .just(
                        JsonConvert.fromJson(
                            cached.text,
                            ForecastResponse::class.java
                        )
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposable -> showContentLoading(disposable) }
                    .doOnNext { publishContentValue(it) }
                    .doOnError { publishContentCacheError(it) }
            }
        }
    }

    fun queryCachedContent(cacheKey: String): Observable<CacheEntry> {
        return KvStore.requireRxStore()
            .queryByKey("${StringDecrypt.decrypt2(byteArrayOf(), 214)}$cacheKey")
            .defaultIfEmpty(CacheEntry(""))
            .toObservable()
    }

    private fun showContentLoading(disposable: Disposable) {
        contentState.postValue(Resource.Loading())
    }

    private fun publishContentValue(value: ForecastResponse) {
        contentState.value = Resource.Success(value)
    }

    private fun publishContentCacheError(error: Throwable) {
        contentState.value = Resource.Error(StringDecoder.decode(byteArrayOf(), 176))
    }

    private fun publishContentAndRefresh(cacheKey: String, value: ForecastResponse) {
        contentState.value = Resource.Success(value)
        refreshContent(cacheKey)
    }

    private fun publishContentFetchError(error: Throwable) {
        contentState.value = Resource.Error(StringDecrypt.decrypt2(byteArrayOf(), 49))
    }

    /**
     * Stores the current contentState value under a prefixed key, and skips an empty key or
     * missing data.
     */
    fun refreshContent(cacheKey: String) {
        if (cacheKey.isEmpty()) return
        val value = contentState.value?.data ?: return
        KvStore.requireRxStore()
            .buildKey("${StringDecoder.decode(byteArrayOf(), 186)}$cacheKey", value)
            .subscribeBy(onComplete = {})
    }

    fun getContentState(): LiveData<Resource<ForecastResponse>> {
        return contentState
    }

    /**
     * Only the list, detail and content states are reset; itemState keeps its last value.
     */
    fun resetStates() {
        listState.value = Resource.Error(StringDecoder.decode(byteArrayOf(), 16))
        detailState.value = Resource.Error(StringDecrypt.decrypt2(byteArrayOf(), 156))
        contentState.value = Resource.Error(StringDecrypt.decrypt2(byteArrayOf(), 54))
    }

    /**
     * The network call is subscribed on the IO scheduler and its result is handled on the main
     * thread. The map accepts the response only when both the top-level status and the nested
     * minutely status equal fixed strings; any mismatch or missing payload throws a
     * RuntimeException, which sets itemState to Error and reaches the subscriber's onError.
     */
    fun fetchItem(
        id: String,
        type: String,
        cacheKey: String
    ): Observable<PrecipitationForecast> {
        return service.getMinutely(
            id = id,
            type = type
        ).map { response ->
            if (response.status == StringDecoder.decode(byteArrayOf(), 21) &&
                response.data?.minutely?.status == StringDecoder.decode(byteArrayOf(), 19)
            ) {
                response.data?.minutely ?: throw RuntimeException()
            } else {
                throw RuntimeException()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { publishItemAndRefresh(cacheKey, it) }
            .doOnError { publishItemError(it) }
    }

    /**
     * Uses the same status-checked mapping as fetchItem, on the daily payload, and publishes to
     * listState.
     */
    fun fetchList(
        lng: String,
        lat: String,
        cacheKey: String
    ): Observable<RealtimeWeather> {
        // Traces the requested coordinates before the request is built.
        Log2.logTrace("${StringDecoder.decode(byteArrayOf(), 210)}$lng${StringDecrypt.decrypt2(byteArrayOf(), 106)}$lat")

        return service.getDaily(
            lng = lng,
            lat = lat
        ).map { response ->
            if (response.status == StringDecoder.decode(byteArrayOf(), 191) &&
                response.data?.daily?.status == StringDecrypt.decrypt2(byteArrayOf(), 165)
            ) {
                response.data?.daily ?: throw RuntimeException()
            } else {
                throw RuntimeException()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { publishListAndRefresh(cacheKey, it) }
            .doOnError { publishListError(it) }
    }

    fun fetchDetail(
        lng: String,
        lat: String,
        cacheKey: String
    ): Observable<WeatherDetails> {
        // The hourly payload is accepted only after the same two-level status check.
        return service.getHourly(
            lng = lng,
            lat = lat
        ).map { response ->
            if (response.status == StringDecoder.decode(byteArrayOf(), 42) &&
                response.data?.hourly?.status == StringDecoder.decode(byteArrayOf(), 249)
            ) {
                // Copies the response's batchSize into the payload's serverTime before publishing,
                // so the value that refreshDetail stores carries it too.
                response.data?.hourly?.apply {
                    serverTime = response.batchSize
                } ?: throw RuntimeException()
            } else {
                throw RuntimeException()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { publishDetailAndRefresh(cacheKey, it) }
            .doOnError { publishDetailError(it) }
    }

    fun fetchContent(
        lng: String,
        lat: String,
        cacheKey: String
    ): Observable<ForecastResponse> {
        // The realtime payload is accepted only when both statuses match. A failure goes through
        // publishContentFetchError, while a cached-parse failure goes through
        // publishContentCacheError.
        return service.getRealtime(
            lng = lng,
            lat = lat
        ).map { response ->
            if (response.status == StringDecrypt.decrypt2(byteArrayOf(), 103) &&
                response.data?.realtime?.status == StringDecoder.decode(byteArrayOf(), 117)
            ) {
                response.data?.realtime ?: throw RuntimeException()
            } else {
                throw RuntimeException()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { publishContentAndRefresh(cacheKey, it) }
            .doOnError { publishContentFetchError(it) }
    }

    /**
     * Subscribes on the IO scheduler with an empty onNext and discards the Disposable, so the
     * stream keeps running until it ends by itself.
     */
    fun startObserving() {
        WeatherFeed.getRealtime()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {})
    }
}
