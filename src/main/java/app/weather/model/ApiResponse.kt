package app.weather.model

sealed class ApiResponse<Raw> {

    var data: Raw? = null

    var items: MutableList<WeatherSnapshot2>? = null

    var timestamp: Long = 0

    val isEmpty: Boolean
        get() = items == null || items!!.isEmpty()

}
