package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

class DateRecordSecond: HostActivity.BaseAdapter() {
    @SerializedName("date")
    var date = ""
}
