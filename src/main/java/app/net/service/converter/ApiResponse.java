/*
 * Gson-mapped envelope holding the code, message and raw data tree of a server reply, with a
 * toString that reports whether data is present.
 */
package app.net.service.converter;

import com.b.x.StringDecoder;
import app.text.decrypt.StringDecrypt;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    /**
     * -0x100 is -256; it remains the code when a reply has no code field, and it marks locally
     * raised failures.
     */
    public static final int DEFAULT_CODE = -0x100;

    @SerializedName("code")
    public int code = DEFAULT_CODE;

    @SerializedName("message")
    public String message = "";

    @SerializedName("data")
    public JsonElement data;

    @Override
    public String toString() {
        String dataString = data != null ? StringDecrypt.decrypt2(new byte[]{}, 237) : StringDecoder.decodeBytes(new byte[]{}, 74);
        return StringDecoder.decodeBytes(new byte[]{}, 249) + code + StringDecrypt.decrypt2(new byte[]{}, 66) + message + StringDecrypt.decrypt2(new byte[]{}, 56) + dataString + "}";
    }
}
