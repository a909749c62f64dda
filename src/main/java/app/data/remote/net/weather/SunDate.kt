/*
 * Sunrise and sunset times paired with a date string, empty when absent.
 */
package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

class SunDate : SunTimes() {
    @SerializedName("date")
    var date = ""
}
