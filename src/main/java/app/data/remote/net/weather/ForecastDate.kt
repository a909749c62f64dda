package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

class ForecastDate : DailyWeather.BaseForecastModel() {
    @SerializedName("date")
    var date = ""
}
