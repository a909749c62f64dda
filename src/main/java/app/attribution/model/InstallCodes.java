/*
 * Gson-mapped pair of codes read from the i_code and d_code JSON keys.
 */
package app.attribution.model;

import com.core.strings.StringDecoder;
import com.google.gson.annotations.SerializedName;

import app.text.decrypt.StringDecrypt;

public final class InstallCodes {

    @SerializedName("i_code")
    private String iCode = "";
    @SerializedName("d_code")
    private String dCode = "";

    public final void setICode(String iCode) {
        this.iCode = iCode;
    }

    public final String getDCode() {
        return this.dCode;
    }

    public final void setDCode(String dCode) {
        this.dCode = dCode;
    }

    public final String getICode() {
        return this.iCode;
    }

    @Override
    public String toString() {
        // Joins decoded labels with both code values.
        return StringDecoder.decodeBytes(new byte[]{}, 242) + this.iCode + StringDecrypt.decrypt2(new byte[]{}, 13) + this.dCode + ")";
    }
}
