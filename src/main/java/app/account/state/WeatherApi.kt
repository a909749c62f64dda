package app.account.state

import app.network.client.ApiProvider
import app.weather.model2.ForecastResponse
import app.weather.model2.WeatherResponse
import io.reactivex.rxjava3.core.Observable

/**
 * Fetches the weather of a place through WeatherService: fetchWeather joins the realtime, minutely,
 * hourly and daily forecasts, fetchForecast is the daily forecast alone. The service takes the
 * coordinates only; the area code names the place in the log.
 */
object WeatherApi {

    fun fetchWeather(longitude: String, latitude: String, adcode: String): Observable<WeatherResponse> {
        val service = ApiProvider.service
        return Observable.zip(
            service.getRealtime(longitude, latitude),
            service.getMinutely(longitude, latitude),
            service.getHourly(longitude, latitude),
            service.getDaily(longitude, latitude)
        ) { realtime, minutely, hourly, daily ->
            WeatherResponse().apply {
                serverTime = realtime.serverTime
                this.realtime = realtime.result?.realtime
                this.minutely = minutely.result?.minutely
                this.hourly = hourly.result?.hourly
                this.daily = daily.result?.daily
                keypoint = hourly.result?.keypoint ?: ""
            }
        }
    }

    fun fetchForecast(longitude: String, latitude: String, adcode: String): Observable<ForecastResponse> =
        ApiProvider.service.getDaily(longitude, latitude).map { envelope ->
            envelope.result?.daily ?: throw IllegalStateException("no daily forecast for $adcode")
        }
}
