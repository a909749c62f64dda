/*
 * Gson model for air quality series, where "aqi" fills a list of ValueHolder wrapping
 * AirQuality.CountryValue and "pm25" a list of ValueHolder wrapping Float. Getters hand back the
 * held list itself, and a list stays null until set or found in the JSON.
 */
package app.data.remote.net.weather;

import app.weather.model2.ValueHolder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AirQualitySeries {
    @SerializedName("aqi")
    private List<ValueHolder<AirQuality.CountryValue>> aqiSeries;
    @SerializedName("pm25")
    private List<ValueHolder<Float>> pm25Series;

    public final List<ValueHolder<AirQuality.CountryValue>> getAqiSeries() {
        return this.aqiSeries;
    }

    public final void setAqiSeries(List<ValueHolder<AirQuality.CountryValue>> list) {
        this.aqiSeries = list;
    }

    public final List<ValueHolder<Float>> getPm25Series() {
        return this.pm25Series;
    }

    public final void setPm25Series(List<ValueHolder<Float>> list) {
        this.pm25Series = list;
    }
}
