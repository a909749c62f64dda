/*
 * Gson record adding a "datetime" string to whatever BaseRecord declares.
 */
package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

class DateTimeRecord : BaseRecord() {
    @SerializedName("datetime")
    var datetime: String = ""
}
