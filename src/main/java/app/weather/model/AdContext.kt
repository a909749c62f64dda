package app.weather.model

import app.weather.model.util.format.AppInfoProvider
import app.weather.model2.ForecastResponse
import app.weather.model2.RealtimeWeather
import app.weather.model2.WeatherResponse
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

/**
 * Written from its caller (missing; app.account.state.AccountRepository): turns the weather service's answers into the
 * snapshots that the home card shows. mapWeather gives the current conditions (temperature, humidity, wind speed,
 * direction and Beaufort level, AQI and its band, visibility, rain, the forecast key point) with today's low, high and
 * sun times; mapForecast gives one snapshot a day. Names of wind levels and compass points are not set: their tables are
 * hidden strings (empty) in AppInfoProvider.
 */
class AdContext {

    fun mapWeather(response: WeatherResponse): WeatherSnapshot = WeatherSnapshot().also { s ->
        val now = response.realtime ?: RealtimeWeather()
        s.temperature = now.temperature.roundToInt().toString()
        s.humidity = "${(now.humidity * 100).roundToInt()}%"
        s.weatherType = now.skycon
        s.windSpeed = now.wind.speed.toString()
        s.windDirection = now.wind.direction.toString()
        s.windLevel = AppInfoProvider.beaufortIndex(now.wind.speed)
        s.pressure = now.pressure.roundToInt()
        s.visibility = now.visibility.toString()
        val aqi = now.airQuality.aqi?.chn?.roundToInt() ?: 0
        s.aqi = aqi.toString()
        s.aqiLevel = AppInfoProvider.bucketIndex(aqi)
        s.precipitation = now.precipitation.localReading.intensity.toString()
        s.tip = response.keypoint
        if (response.serverTime > 0) setDate(s, Date(response.serverTime * 1000))
        response.daily?.let { setDay(it, 0, s) }
    }

    fun mapForecast(forecast: ForecastResponse): ForecastFragment = ForecastFragment().also { f ->
        val days = forecast.temperature.orEmpty().indices.map { i -> WeatherSnapshot().also { setDay(forecast, i, it) } }
        f.data = forecast
        f.dailyItems = days
        f.items = days.toMutableList()
        f.timestamp = System.currentTimeMillis()
    }

    /** Day [i] of the daily forecast: low and high, sky, sun times; its date as the service gives it. */
    private fun setDay(forecast: ForecastResponse, i: Int, s: WeatherSnapshot) {
        forecast.getTemperatureItem(i)?.let {
            s.temperatureLow = it.min.roundToInt().toString()
            s.temperatureHigh = it.max.roundToInt().toString()
            s.dayText = it.date
        }
        if (s.weatherType.isEmpty()) s.weatherType = forecast.skycon?.getOrNull(i)?.value.orEmpty()
        forecast.astro?.getOrNull(i)?.let { s.sunrise = it.sunrise.time; s.sunset = it.sunset.time }
    }

    private fun setDate(s: WeatherSnapshot, date: Date) {
        s.date = date
        s.calendar = Calendar.getInstance().apply { time = date }
    }
}
