/*
 * Open base class holding one date string mapped from the key "date".
 */
package app.weather.model2

import com.google.gson.annotations.SerializedName

open class DateValue {

    @SerializedName("date")
    var date: String = ""
}
