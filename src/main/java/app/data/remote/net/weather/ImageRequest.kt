package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

/** One hour of the hourly forecast's wind: its time, speed and direction. */
class ImageRequest : WindInfo() {
    @SerializedName("datetime")
    var datetime: String = ""
}
