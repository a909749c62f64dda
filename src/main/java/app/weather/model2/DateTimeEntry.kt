/*
 * Gson model holding one serialized datetime string, defaulting to empty.
 */
package app.weather.model2

import com.google.gson.annotations.SerializedName

open class DateTimeEntry {
    @SerializedName("datetime")
    var datetime: String = ""
}
