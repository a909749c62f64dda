/*
 * Reads six fields from one server's JSON object using opt accessors, which give default values
 * instead of throwing when a key is missing.
 */
package speedtest.stats;

import com.codec.text.StringDecoder;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public class ServerEntry {

    public void parse(JSONObject json) throws Throwable {
        // A null object is accepted and skipped, so the caller needs no null check.
        if (json == null) {
            return ;
        }
        // the values are read but not stored
        json.optInt (StringDecoder.decodeBytes(new byte[] {}, 203));
        json.optLong (StringDecoder.decodeBytes(new byte[] {}, 4));

        json.optLong (StringDecrypt.decrypt2(new byte[] {}, 59));
        json.optLong (StringDecoder.decodeBytes(new byte[] {}, 194));
        json.optString (StringDecrypt.decrypt2(new byte[] {}, 61));
        json.optString (StringDecoder.decodeBytes(new byte[] {}, 229));
    }
}
