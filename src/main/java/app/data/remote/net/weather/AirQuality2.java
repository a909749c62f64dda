/*
 * Gson model for per-period air quality statistics, where the JSON key "aqi" fills a list of
 * AqiRange and "pm25" a list of FloatRangeSix, each entry carrying min, avg and max. A key missing
 * from the JSON leaves its list null.
 */
package app.data.remote.net.weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AirQuality2 {
    @SerializedName("aqi")
    private List<AqiRange> aqiItems;
    @SerializedName("pm25")
    private List<FloatRangeSix> pm25Items;

    public final List<AqiRange> getAqiItems() {
        return this.aqiItems;
    }

    public final void setAqiItems(List<AqiRange> list) {
        this.aqiItems = list;
    }

    public final List<FloatRangeSix> getPm25Items() {
        return this.pm25Items;
    }

    public final void setPm25Items(List<FloatRangeSix> list) {
        this.pm25Items = list;
    }
}
