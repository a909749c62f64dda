/*
 * Gson maps a JSON object's "nearest" and "local" sub-objects into two nested classes with float
 * and string fields.
 */
package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

class ReadingSet {
    @SerializedName("nearest")
    var nearestReading: NearestReading = NearestReading()

    @SerializedName("local")
    var localReading: LocalReading = LocalReading()

    class NearestReading {
        @SerializedName("distance")
        var distance = 0f

        @SerializedName("intensity")
        var intensity = 0f

        @SerializedName("status")
        var status = ""
    }

    class LocalReading {
        @SerializedName("status")
        var status = ""

        @SerializedName("intensity")
        var intensity = 0f

        @SerializedName("datasource")
        var datasource = ""
    }
}
