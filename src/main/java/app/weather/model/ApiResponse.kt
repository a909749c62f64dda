/*
 * Pairs raw data with snapshots; isEmpty covers both null and empty lists.
 */
package app.weather.model

open class ApiResponse<Raw>(var data: Raw?) {

    var items: MutableList<WeatherSnapshot>? = null

    var timestamp: Long = 0

    val isEmpty: Boolean
        get() = items == null || items!!.isEmpty()

}
