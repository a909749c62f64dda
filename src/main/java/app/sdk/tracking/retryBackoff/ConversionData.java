/*
 * Holds attribution data that Gson maps to and from JSON under the SerializedName keys, with each
 * field read and written through a plain getter and setter.
 */
package app.sdk.tracking.retryBackoff;

import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;
import com.google.gson.annotations.SerializedName;

public final class ConversionData {

    /**
     * String fields start as empty strings, so a key absent from the JSON leaves them empty rather
     * than null, since Gson runs the field initialisers through the default constructor.
     */
    @SerializedName("uid")
    private String uid = "";

    @SerializedName("dCode")
    private String dCode = "";

    @SerializedName("iCode")
    private String iCode = "";

    /**
     * Stays -1 until set or until the JSON supplies a value.
     */
    @SerializedName("tracking_type")
    private int trackingType = -1;

    @SerializedName("attribution_id")
    private String attributionId = "";

    public final String getUid() {
        return uid;
    }

    /**
     * Setters store the value as given, so passing null replaces the empty-string default with
     * null.
     */
    public final void setUid(String str) {
        uid = str;
    }

    public final String getDCode() {
        return dCode;
    }

    public final void setDCode(String str) {
        dCode = str;
    }

    public final String getICode() {
        return iCode;
    }

    public final void setICode(String str) {
        iCode = str;
    }

    public final int getTrackingType() {
        return trackingType;
    }

    public final void setTrackingType(int i) {
        trackingType = i;
    }

    public final String getAttributionId() {
        return attributionId;
    }

    public final void setAttributionId(String str) {
        attributionId = str;
    }

    @Override
    public String toString() {
        // Joins each field value between decoded label strings and ends with a closing
        // parenthesis.
        return StringDecrypt.decrypt2(new byte[]{}, 37) + uid + StringDecoder.decodeBytes(new byte[]{}, 159) + dCode + StringDecoder.decodeBytes(new byte[]{}, 137) + iCode + StringDecoder.decodeBytes(new byte[]{}, 20) + trackingType + StringDecrypt.decrypt2(new byte[]{}, 82) + attributionId + ")";
    }
}
