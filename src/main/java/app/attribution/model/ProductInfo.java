/*
 * Gson-mapped product details read from the p_id, uid and ver JSON keys; ServerResponse holds one
 * of these under its phead key.
 */
package app.attribution.model;

import com.core.strings.StringDecoder;
import com.google.gson.annotations.SerializedName;

import app.text.decrypt.StringDecrypt;

public final class ProductInfo {

    @SerializedName("p_id")
    private String productId = "";
    @SerializedName("uid")
    private String uid = "";
    @SerializedName("ver")
    private String version = "";

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Joins decoded labels with the id, uid and version in that order.
        return StringDecrypt.decrypt2(new byte[]{}, 127) + this.productId + StringDecoder.decodeBytes(new byte[]{}, 171) + this.uid + StringDecoder.decodeBytes(new byte[]{}, 194) + this.version + ")";
    }
}
