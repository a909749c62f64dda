/*
 * Parses a server-list JSON object: it reads one string field and then builds one ServerEntry for
 * each element of an array, collecting them in entries.
 */
package speedtest.stats;

import com.codec.text.StringDecoder;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerListParser {
    public void parse(JSONObject json) throws Throwable {

        if (json == null) {
            return;
        }

        json.optString (StringDecoder.decodeBytes(new byte[]{}, 95));
        JSONArray array = json.optJSONArray(StringDecrypt.decrypt2(new byte[] {}, 26));


        // When the array is missing or empty, entries is left untouched, which is null on a fresh
        // parser; otherwise a new list replaces any earlier one.
        if (array != null && array.length() > 0) {
            this.entries = new ArrayList<>();

            for (int i = 0; i < array.length(); ++i) {

                try {
                    // getJSONObject throws if an element is not an object; the exception is
                    // rethrown, so parsing stops and entries keeps only the items added before it.
                    JSONObject item = array.getJSONObject(i);
                    ServerEntry entry = new ServerEntry();
                    entry.parse(item);
                    this.entries.add(entry);
                } catch (Exception e) {
                    throw e;
                }
            }
        }

    }

    public ArrayList<ServerEntry> entries;
}
