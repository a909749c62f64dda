package app.weather.model

import app.weather.model2.ForecastResponse
import app.weather.model2.RealtimeWeather
import app.weather.model2.WeatherResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 1 (weather): the service's answers, as WeatherApi joins them, become the home card's snapshot of now (with
 * today's low, high and sun times) and one snapshot a day, as AccountRepository posts them.
 */
class WeatherMapperTest {
    private val gson = Gson()
    private val daily = gson.fromJson(
        """{"temperature":[{"date":"d0","min":12.2,"max":23.7},{"date":"d1","min":10,"max":19.5}],
           "skycon":[{"date":"d0","value":"RAIN"}],
           "astro":[{"date":"d0","sunrise":{"time":"06:41"},"sunset":{"time":"17:52"}}]}""",
        ForecastResponse::class.java
    )

    @Test
    fun nowAndTodayFromTheServiceAnswers() {
        val response = WeatherResponse().apply {
            realtime = gson.fromJson(
                """{"temperature":21.6,"humidity":0.58,"skycon":"CLOUDY","visibility":10.2,"pressure":101000.4,
                   "wind":{"speed":6.2,"direction":90},"air_quality":{"aqi":{"chn":72}}}""",
                RealtimeWeather::class.java
            )
            daily = this@WeatherMapperTest.daily
            keypoint = "k"
        }
        val now = AdContext().mapWeather(response)

        assertEquals(listOf("22", "58%", "CLOUDY", "72", "12", "24", "06:41", "17:52", "k"),
            listOf(now.temperature, now.humidity, now.weatherType, now.aqi, now.temperatureLow, now.temperatureHigh,
                now.sunrise, now.sunset, now.tip).map { it.toString() })
        assertEquals(4, now.windLevel) // 6.2 m/s
        assertEquals(1, now.aqiLevel) // AQI 50 to 99
    }

    @Test
    fun oneSnapshotADay() {
        val days = AdContext().mapForecast(daily).dailyItems
        assertEquals(listOf("24", "20"), days.map { it.temperatureHigh.toString() })
        assertEquals(listOf("RAIN", ""), days.map { it.weatherType })
    }
}
