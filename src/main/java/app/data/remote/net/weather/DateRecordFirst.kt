/*
 * Gson model combining the inherited LifeIndexes.ComfortIndex fields with a JSON "date" string.
 */
package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

class DateRecordFirst: LifeIndexes.ComfortIndex() {
    @SerializedName("date")
    var date = ""
}
