/*
 * Cold-risk index entry with its date string, empty when absent.
 */
package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

class DateInfo : LifeIndexes.ColdRiskIndex() {
    @SerializedName("date")
    var date = ""
}
