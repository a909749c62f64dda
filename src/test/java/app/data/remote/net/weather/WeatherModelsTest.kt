/*
 * Parses a sample realtime-weather JSON with the Gson instance from GsonProvider into
 * RealtimeWeather, and checks that snake_case keys such as air_quality and life_index fill the
 * nested model fields.
 */
package app.data.remote.net.weather

import app.logging.facade.GsonProvider
import app.weather.model2.RealtimeWeather
import org.junit.Assert.assertEquals
import org.junit.Test

class WeatherModelsTest {

    // The weather tool reads the realtime answer through the HTTP stack's Gson into these models.
    @Test
    fun readsRealtimeWeather() {
        val json = """{"temperature":21.5,"skycon":"CLEAR_DAY","wind":{"direction":90,"speed":3.5},
            "air_quality":{"pm25":12,"aqi":{"chn":40,"usa":52},"description":{"usa":"good"}},
            "life_index":{"ultraviolet":{"index":3,"desc":"weak"},"comfort":{"index":5,"desc":"cool"}}}"""

        val weather = GsonProvider.getGson().fromJson(json, RealtimeWeather::class.java)

        assertEquals(21.5f, weather.temperature)
        assertEquals(3.5f, weather.wind.speed)
        // The JSON gives direction 90 and pm25 12 as integer literals, and the asserts compare
        // them with 90f and 12f, so these float fields are filled from integers.
        assertEquals(90f, weather.wind.direction)
        assertEquals(12f, weather.airQuality.pm25)
        assertEquals(52f, weather.airQuality.aqi!!.usa)
        assertEquals("good", weather.airQuality.description!!.usa)
        // uvIndex and comfortIndex are filled from the ultraviolet and comfort objects, and their
        // index is compared as an Int.
        assertEquals(3, weather.lifeIndex.uvIndex.index)
        assertEquals("cool", weather.lifeIndex.comfortIndex.desc)
    }
}
