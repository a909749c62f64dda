/*
 * Generic Gson base for a statistic extending DateValue with avg, max and min of type T.
 * Subclasses fix T to a concrete type so that Gson can resolve these fields when parsing into
 * them.
 */
package app.data.remote.net.weather;

import app.weather.model2.DateValue;

import com.google.gson.annotations.SerializedName;

public class RangeStat<T> extends DateValue {
    @SerializedName("avg")
    private T avg;
    @SerializedName("max")
    private T max;
    @SerializedName("min")
    private T min;

    public final T getMax() {
        return this.max;
    }

    public final T getAvg() {
        return this.avg;
    }

    public final T getMin() {
        return this.min;
    }

    public final void setMax(T t) {
        this.max = t;
    }

    public final void setAvg(T t) {
        this.avg = t;
    }

    public final void setMin(T t) {
        this.min = t;
    }
}
