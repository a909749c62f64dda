/*
 * Gson model combining the inherited LifeIndexes.CarWashIndex fields with a JSON "date" string.
 */
package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

class DateRecordSecond: LifeIndexes.CarWashIndex() {
    @SerializedName("date")
    var date = ""
}
