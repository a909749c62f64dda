/*
 * Returns a fixed label produced by StringDecoder from a code number.
 */
package app.net.socket;

import com.text.codec.StringDecoder;

public final class StringLookup {
    public static String getLabel() {
        return StringDecoder.decodeBytes(new byte[]{}, 6);
    }
}
