/*
 * Turns a byte array into text. Each byte's high and low four bits pick entries from a 16-entry
 * table of decoded strings. PluginSignatureVerifier and PluginUtil use it to render digest output.
 */
package com.qq.e.comm.managers.plugin;

import com.b.x.StringDecoder;

import app.text.decrypt.StringDecrypt;

public class HexEncoder {
    /**
     * Must hold exactly 16 entries, one for each value 0 to 15, because toHexString indexes it
     * with values in that range; fewer entries would throw ArrayIndexOutOfBoundsException.
     */
    public final static String[] HEX_CODE = {
            StringDecrypt.decrypt2(new byte[]{}, 45),
            StringDecrypt.decrypt2(new byte[]{}, 43),
            StringDecrypt.decrypt2(new byte[]{}, 53),
            StringDecoder.decodeBytes(new byte[]{-77}, 228),
            StringDecoder.decodeBytes(new byte[]{68}, 142),
            StringDecoder.decodeBytes(new byte[]{95}, 109),
            StringDecoder.decodeBytes(new byte[]{12}, 229),
            StringDecoder.decodeBytes(new byte[]{-127}, 195),
            StringDecrypt.decrypt2(new byte[]{}, 209),
            StringDecoder.decodeBytes(new byte[]{107}, 249),
            StringDecoder.decodeBytes(new byte[]{-109}, 105),
            StringDecoder.decodeBytes(new byte[]{-30}, 76),
            StringDecrypt.decrypt2(new byte[]{}, 108),
            StringDecoder.decodeBytes(new byte[]{-114}, 173),
            StringDecoder.decodeBytes(new byte[]{-101}, 127),
            StringDecoder.decodeBytes(new byte[]{-64}, 107)};

    public static String toHexString(byte[] binaryData) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < binaryData.length; i++) {
            int v = binaryData[i];
            // Java bytes are signed, so adding 256 maps negatives into 0..255 and keeps the
            // division and remainder below in 0..15; for example, -1 becomes 255, which gives
            // indexes 15 and 15.
            if (v < 0) {
                v += 256;
            }
            int v0 = v / 16;
            int v1 = v % 16;
            sb.append(HEX_CODE[v0] + HEX_CODE[v1]);
        }
        return sb.toString();
    }
}
