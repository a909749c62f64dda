/*
 * Static logger that passes a formatted tag and message to Log2, but only when bit 1 of logFlags
 * is set.
 */
package app.report.util;

import app.di.databinding.listed.Log2;
import com.strings.codec.StringDecoder;

public class ReportLog {

    /**
     * 7 << 4 is 112 (binary 1110000), whose bit 1 is 0, so log emits nothing while this value is
     * unchanged.
     */
    public static int logFlags = 7 << 4;
    
    public static final void log(String tag, String msg) {
        // logging is enabled by bit 1 of logFlags
        int flag = (logFlags >> 1) & 1;
        if (flag == 1) {
            Log2.Logger2.logLegacyWarn(StringDecoder.decodeBytes(new byte[]{}, 170), 
                String.format(StringDecoder.decodeBytes(new byte[]{}, 204), tag, msg));
        }
    }
}
