/*
 * Converts bytes to lowercase hexadecimal text, two characters per byte with the high nibble
 * first. The one-argument form rejects null and then hands the whole array to the range form.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import com.b.x.StringDecoder;

import app.text.decrypt.StringDecrypt;

public class HexEncoder {

    private static final char[] HEX_DIGITS = {
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'a',
        'b',
        'c',
        'd',
        'e',
        'f'
    };

    public static String toHex(byte[] data) {
        if (data == null) {
            throw new NullPointerException(StringDecoder.decodeBytes(new byte[]{}, 124));
        }
        return toHex(data, 0, data.length);
    }

    public static String toHex(byte[] data, int start, int length) {
        if (data == null) {
            throw new NullPointerException(StringDecrypt.decrypt2(new byte[]{}, 44));
        }
        // A negative length still passes this check when start plus length stays within bounds,
        // and then the array allocation below throws NegativeArraySizeException.
        if (start < 0 || start + length > data.length) {
            throw new IndexOutOfBoundsException();
        }
        char[] result = new char[length * 2];
        int index = 0;
        for (int i = 0; i < length; i++) {
            // Masking turns a signed byte such as -1 into 255, so both nibbles are 15 and the
            // output is "ff". Without the mask, the shift would give a negative index.
            int value = data[i + start] & 0xff;
            result[index++] = HEX_DIGITS[value >> 4];
            result[index++] = HEX_DIGITS[value & 0x0f];
        }
        return new String(result, 0, result.length);
    }

}
