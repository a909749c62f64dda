/*
 * Holds minute-level and two-hour precipitation series, a probability series and status text from
 * a Gson-mapped response. The index getters look up a single entry and yield null when the
 * matching list was never filled.
 */
package app.weather.model2

import com.google.gson.annotations.SerializedName

class PrecipitationForecast {

    @SerializedName("precipitation")
    var precipitation: List<Float>? = null

    @SerializedName("precipitation_2h")
    var precipitation2h: List<Float>? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("probability")
    var probability: List<Float>? = null

    @SerializedName("status")
    var status: String = ""

    @SerializedName("datasource")
    var datasource: String = ""

    /**
     * Returns null only when the list itself is null; an index outside the list throws
     * IndexOutOfBoundsException instead of returning null.
     */
    fun getProbability(index: Int): Float? {
        return this.probability?.get(index)
    }

    fun getPrecipitation(index: Int): Float? {
        return this.precipitation?.get(index)
    }

    fun getPrecipitation2h(index: Int): Float? {
        return this.precipitation2h?.get(index)
    }
}
