/*
 * Gson model grouping five life-index series, each read from the JSON key of the same name into a
 * list of its own record type. The class only stores and returns these lists: getters return the
 * held reference and setters replace it, with no copying or checks. Any key missing from the JSON
 * leaves its list null, so callers must check before iterating.
 */
package app.data.remote.net.weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LifeIndexes2 {
    @SerializedName("carWashing")
    private List<DateRecordSecond> carWashing;
    @SerializedName("comfort")
    private List<DateRecordFirst> comfort;
    @SerializedName("coldRisk")
    private List<DateInfo> coldRisk;
    @SerializedName("dressing")
    private List<DateRecord> dressing;
    @SerializedName("ultraviolet")
    private List<ForecastDate> ultraviolet;

    public final List<ForecastDate> getUltraviolet() {
        return this.ultraviolet;
    }

    public final void setUltraviolet(List<ForecastDate> list) {
        this.ultraviolet = list;
    }

    public final List<DateRecord> getDressing() {
        return this.dressing;
    }

    public final void setDressing(List<DateRecord> list) {
        this.dressing = list;
    }

    public final List<DateRecordSecond> getCarWashing() {
        return this.carWashing;
    }

    public final void setCarWashing(List<DateRecordSecond> list) {
        this.carWashing = list;
    }

    public final List<DateRecordFirst> getComfort() {
        return this.comfort;
    }

    public final void setComfort(List<DateRecordFirst> list) {
        this.comfort = list;
    }

    public final List<DateInfo> getColdRisk() {
        return this.coldRisk;
    }

    public final void setColdRisk(List<DateInfo> list) {
        this.coldRisk = list;
    }
}
