package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

class DateInfo : DailyWeather.BaseDateModel() {
    @SerializedName("date")
    var date = ""
}
