package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

class DateRecordFirst: HostActivity.AdHost() {
    @SerializedName("date")
    var date = ""
}
