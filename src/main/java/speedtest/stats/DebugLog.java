/*
 * Sends a tag and a message to Logger2 as one formatted string, but only when the static mask
 * allows it.
 */
package speedtest.stats;

import com.codec.text.StringDecoder;

import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;

public class DebugLog {

    public static void log(String tag, String message) {
        // bit 6 of the mask enables debug output
        if ((logMask >> 6 & 1) == 1) {
            Logger2.logLegacyDebugInfo(StringDecoder.decodeBytes(new byte[] {}, 73), String.format(StringDecrypt.decrypt2(new byte[] {}, 195), tag, message));
        }
    }

    /**
     * The default 0x70 is 64 + 32 + 16, so bit 6 (value 64) is set and logging starts enabled.
     */
    public static int logMask = 0x70;
}
