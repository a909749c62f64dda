/*
 * Gson-mapped top-level reply carrying the server time, a nested ProductInfo under phead, nested
 * InstallCodes under ex_head, first-day and tracking-type flags, and an attribution id. The nested
 * objects stay null when their keys are missing, so callers must null-check getPhead and getExHead
 * before use.
 */
package app.attribution.model;

import com.core.strings.StringDecoder;
import com.google.gson.annotations.SerializedName;

import app.text.decrypt.StringDecrypt;

public final class ServerResponse {

    @SerializedName("server_time")
    private long serverTime;
    @SerializedName("phead")
    private ProductInfo phead;
    @SerializedName("ex_head")
    private InstallCodes exHead;
    @SerializedName("is_first_day")
    private int isFirstDay = -1;
    @SerializedName("tracking_type")
    private int trackingType = -1;
    @SerializedName("attribution_id")
    private String attributionId = "";

    public final void setExHead(InstallCodes exHead) {
        this.exHead = exHead;
    }

    public final long getServerTime() {
        return this.serverTime;
    }

    public final String getAttributionId() {
        return this.attributionId;
    }

    public final ProductInfo getPhead() {
        return this.phead;
    }

    public final void setIsFirstDay(int isFirstDay) {
        this.isFirstDay = isFirstDay;
    }

    public final void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public final void setAttributionId(String attributionId) {
        this.attributionId = attributionId;
    }

    public final InstallCodes getExHead() {
        return this.exHead;
    }

    public final void setTrackingType(int trackingType) {
        this.trackingType = trackingType;
    }

    public final void setPhead(ProductInfo phead) {
        this.phead = phead;
    }

    public final int getIsFirstDay() {
        return this.isFirstDay;
    }

    public final int getTrackingType() {
        return this.trackingType;
    }

    @Override
    public String toString() {
        // Embeds the nested objects' own toString output, printing "null" for any that are
        // missing.
        return StringDecoder.decodeBytes(new byte[]{}, 166) + this.isFirstDay + StringDecrypt.decrypt2(new byte[]{}, 210) + this.exHead + StringDecrypt.decrypt2(new byte[]{}, 130) + this.phead + StringDecoder.decodeBytes(new byte[]{}, 88) + this.serverTime + StringDecrypt.decrypt2(new byte[]{}, 137) + this.trackingType + StringDecoder.decodeBytes(new byte[]{}, 155) + this.attributionId + ")";
    }
}
