package app.weather.model2

/**
 * The weather of one place as WeatherApi.fetchWeather puts it together from the realtime, minutely,
 * hourly and daily forecasts.
 */
class WeatherResponse {
    var serverTime: Long = 0
    var realtime: RealtimeWeather? = null
    var minutely: PrecipitationForecast? = null
    var hourly: WeatherDetails? = null
    var daily: ForecastResponse? = null
    var keypoint: String = ""
}
