/*
 * Gson record adding a "date" string to the inherited dressing index fields.
 */
package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

class DateRecord : LifeIndexes.DressingIndex() {
    @SerializedName("date")
    var date: String = ""
}
