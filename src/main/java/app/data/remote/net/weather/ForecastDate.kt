/*
 * UV index entry with its date string, empty when absent.
 */
package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

class ForecastDate : LifeIndexes.UvIndex() {
    @SerializedName("date")
    var date = ""
}
