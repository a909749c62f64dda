/*
 * Resolves the current location, fetches either current weather or the forecast for it through
 * WeatherApi, and publishes the mapped model as LiveData. Each refresh method chains a location
 * lookup, a loader, a mapper call and a post step. The two pipelines share only the mapper and may
 * run in any order.
 */
package app.account.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.text.decrypt.StringDecrypt
import app.weather.model.AdContext
import app.weather.model.ForecastFragment
import app.weather.model.WeatherSnapshot
import app.weather.model2.AddressInfo
import app.weather.model2.ForecastResponse
import app.weather.model2.WeatherResponse
import app.log2.Logger2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Coordinates weather fetches for the current location, maps the API
 * responses and exposes them as LiveData streams.
 */
object AccountRepository {
    /**
     * Shared by toResult and parseState.
     */
    private val mapper = AdContext()

    /**
     * Written only through postResult and postState; observers get the read-only views below.
     */
    private val mutableResultData = MutableLiveData<WeatherSnapshot>()
    private val mutableStateData = MutableLiveData<ForecastFragment>()

    val resultData: LiveData<WeatherSnapshot>
        get() = mutableResultData

    val stateData: LiveData<ForecastFragment>
        get() = mutableStateData

    private fun toResult(response: WeatherResponse): WeatherSnapshot =
        mapper.mapWeather(response)

    private fun postState(state: ForecastFragment) {
        mutableStateData.value = state
    }

    /**
     * A null location throws inside flatMap, so the stream errors before any request is made;
     * coordinates are passed longitude first.
     */
    private fun loadAccount(location: AddressInfo?): ObservableSource<ForecastResponse> {
        if (location == null) {
            throw Exception()
        }
        Logger2.logTrace(StringDecrypt.decrypt2(byteArrayOf(), 44) + location.name)
        return WeatherApi.fetchForecast(
            location.longitude,
            location.latitude,
            location.adcode
        )
    }

    private fun postResult(result: WeatherSnapshot) {
        mutableResultData.value = result
    }

    /**
     * Same null rule as loadAccount, but requests current weather.
     */
    private fun loadItems(location: AddressInfo?): ObservableSource<WeatherResponse> {
        if (location == null) {
            throw Exception()
        }
        return WeatherApi.fetchWeather(
            location.longitude,
            location.latitude,
            location.adcode
        )
    }

    private fun parseState(forecast: ForecastResponse): ForecastFragment =
        mapper.mapForecast(forecast)

    /**
     * subscribeOn puts the location lookup and the request on the io scheduler; observeOn returns
     * delivery to the main thread, where LiveData.value must be set.
     */
    fun refreshResults() {
        musicLayout.loadCurrentLocation().toObservable()
            .flatMap(::loadItems)
            .map(::toResult)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::postResult)
    }

    /**
     * Forecast counterpart of refreshResults, ending in postState.
     */
    fun refreshState() {
        musicLayout.loadCurrentLocation().toObservable()
            .flatMap(::loadAccount)
            .map(::parseState)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::postState)
    }
}
