/*
 * Gson base model for sunrise and sunset; both objects start non-null with empty time strings, and
 * SunDate extends it.
 */
package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

open class SunTimes {
    @SerializedName("sunrise")
    var sunrise = Sunrise()

    @SerializedName("sunset")
    var sunset = Sunset()

    class Sunset {
        @SerializedName("time")
        var time: String = ""
    }

    class Sunrise {
        @SerializedName("time")
        var time: String = ""
    }
}
