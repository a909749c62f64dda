/*
 * Holds display and paging settings as public mutable fields with defaults, such as ten items per
 * page starting at page index 1, and renders them as one line of text through toString.
 */
package app.config6;

import app.text.decrypt.StringDecrypt;
import com.text.decode.StringDecoder;

import java.util.Map;

public class DisplayConfig {
    public boolean verbose = false;
    public boolean cacheEnabled = true;
    public Map<String, Integer> intParams = null;
    public Map<String, String> stringParams = null;
    public int pageSize = 10;
    public int pageIndex = 1;
    public int threadCount = 1;
    public int maxCount = 10;
    public int columnCount = 1;
    public int rowCount = 1;
    public int maxWidth = 900;
    public int maxHeight = 120;
    public String cachePath = null;

    @Override
    public String toString() {
        // Each field value is appended after a label string produced by a decode call. The two
        // maps contribute only their size, or 0 when null, and a null cachePath appears as the
        // text null.
        return StringDecrypt.decrypt2(new byte[]{}, 200) + verbose + StringDecrypt.decrypt2(new byte[]{}, 213) + cacheEnabled + StringDecrypt.decrypt2(new byte[]{}, 46) + (intParams != null ? intParams.size() : 0) + StringDecoder.decodeBytes(new byte[]{}, 88) + (stringParams != null ? stringParams.size() : 0) + StringDecoder.decodeBytes(new byte[]{}, 64) + pageSize + StringDecoder.decodeBytes(new byte[]{}, 56) + pageIndex + StringDecrypt.decrypt2(new byte[]{}, 158) + threadCount + StringDecoder.decodeBytes(new byte[]{}, 1) + maxCount + StringDecrypt.decrypt2(new byte[]{}, 200) + columnCount + StringDecrypt.decrypt2(new byte[]{}, 160) + rowCount + StringDecrypt.decrypt2(new byte[]{}, 129) + maxWidth + StringDecrypt.decrypt2(new byte[]{}, 135) + maxHeight + StringDecrypt.decrypt2(new byte[]{}, 158) + cachePath;
    }
}
