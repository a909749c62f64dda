/*
 * Turns a type byte and a flag byte into readable text, and builds IOException and
 * IllegalArgumentException messages through StringFormatter. The static block fills binaryTable
 * with fixed-width binary strings for 0 to 255. It then fills flagTable with named flag
 * combinations for 0 to 63 and copies the binary form into every slot left empty. flagName chooses
 * between the two tables by type, and formatFlags joins a direction label, two ints, the type name
 * and the flag text.
 */
package app.strings;

import com.text.decode.StringDecoder;

import app.codec.Encoder;
import app.net.socket.StringFormatter;
import app.text.decrypt.StringDecrypt;

import java.io.IOException;

public final class AdContext {
    public static final Encoder encoder = Encoder.of(StringDecrypt.decrypt2(new byte[]{}, 212));
    public static final String[] flagNames = {StringDecrypt.decrypt2(new byte[]{}, 167), StringDecoder.decodeBytes(new byte[]{}, 190), StringDecoder.decodeBytes(new byte[]{}, 154), StringDecoder.decodeBytes(new byte[]{}, 4), StringDecrypt.decrypt2(new byte[]{}, 241), StringDecrypt.decrypt2(new byte[]{}, 155), StringDecrypt.decrypt2(new byte[]{}, 117), StringDecoder.decodeBytes(new byte[]{}, 232), StringDecrypt.decrypt2(new byte[]{}, 43), StringDecrypt.decrypt2(new byte[]{}, 66)};
    public static final String[] flagTable;
    /**
     * Holds one entry per unsigned byte value and is indexed directly by that value.
     */
    public static final String[] binaryTable = new String[256];

    static {
        flagTable = new String[64];
        // zero-padded binary form of every byte value
        int res = 0;
        // This table is filled first because the last pass of the static block copies from it into
        // the unnamed flagTable slots.
        for (;;) {
            final String[] binaryTable2 = binaryTable;
            if (res >= binaryTable2.length) {
                break;
            }
            binaryTable2[res] = StringFormatter.format(StringDecoder.decodeBytes(new byte[]{}, 178), Integer.toBinaryString(res)).replace(' ', '0');
            res++;
        }
        flagTable[0] = "";
        flagTable[1] = StringDecrypt.decrypt2(new byte[]{}, 56);
        // Holds the base flag values to combine; it contains only 1, so each loop over it runs
        // once, e.g. flagTable[9] becomes flagTable[1] plus a suffix.
        final int[] array = {1};
        flagTable[8] = StringDecoder.decodeBytes(new byte[]{}, 110);
        int i = 0;
        while (i < 1) {
            final int n = array[i];
            final String[] flagTable2 = flagTable;
            flagTable2[n | 0x8] = flagTable2[n] + StringDecoder.decodeBytes(new byte[]{}, 181);
            ++i;
        }
        flagTable[4] = StringDecrypt.decrypt2(new byte[]{}, 16);
        flagTable[32] = StringDecrypt.decrypt2(new byte[]{}, 178);
        flagTable[36] = StringDecrypt.decrypt2(new byte[]{}, 151);
        // For each of 4, 32 and 36 the loop writes slots 1|n and 1|n|8; for 32 that gives
        // flagTable[33] = flagTable[1] + "|" + flagTable[32], and flagTable[41] is the same with a
        // suffix added. Slots such as 12 or 40 stay null and get binary text below.
        final int[] array2 = {4, 32, 36};
        int j = 0;
        while (j < array2.length) {
            final int n2 = array2[j];
            int k = 0;
            while (k < 1) {
                final int n3 = array[k];
                flagTable[n3 | n2] = flagTable[n3] + "|" + flagTable[n2];
                flagTable[n3 | n2 | 0x8] = flagTable[n3] + "|" + flagTable[n2] + StringDecrypt.decrypt2(new byte[]{}, 79);
                ++k;
            }
            ++j;
        }
        // slots without a named combination fall back to the binary form
        int l = 0;
        while (l < flagTable.length) {
            if (flagTable[l] == null) {
                flagTable[l] = binaryTable[l];
            }
            ++l;
        }
    }

    /**
     * Value 0 gives empty text for every type. Types 2, 3, 7 and 8 give the binary form, types 4
     * and 6 give a fixed string for 1 and binary otherwise, and all other types use the named
     * table for values below 64. A negative byte indexes below zero and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String flagName(byte type, final byte value) {
        if (value == 0) {
            return "";
        }
        if (type == 2 || type == 3) {
            return binaryTable[value];
        }
        if (type == 4 || type == 6) {
            if (value == 1) {
                return StringDecoder.decodeBytes(new byte[]{}, 178);
            }
            return binaryTable[value];
        }
        if (type == 7 || type == 8) {
            return binaryTable[value];
        }
        String s2;
        if (value < flagTable.length) {
            s2 = flagTable[value];
        }
        else {
            s2 = binaryTable[value];
        }
        // For type 5 with bit 0x4 set, or type 0 with bit 0x20 set, one substring of the name is
        // replaced with another. For example, type 5 with value 5 rewrites the text stored for
        // 1|4.
        if (type == 5 && (value & 0x4) != 0x0) {
            return s2.replace(StringDecoder.decodeBytes(new byte[]{}, 29), StringDecrypt.decrypt2(new byte[]{}, 77));
        }
        if (type == 0) {
            if ((value & 0x20) != 0x0) {
                return s2.replace(StringDecrypt.decrypt2(new byte[]{}, 121), StringDecoder.decodeBytes(new byte[]{}, 12));
            }
        }
        return s2;
    }
    
    /**
     * b picks one of two direction labels. b2 is looked up among the ten flagNames, or formatted
     * as a number when it is 10 or higher. val is rendered by flagName.
     */
    public static String formatFlags(final boolean b, final int i, final int i2, final byte b2, final byte val) {
        final String[] flagNames = AdContext.flagNames;
        String format;
        if (b2 < flagNames.length) {
            format = flagNames[b2];
        }
        else {
            format = StringFormatter.format(StringDecrypt.decrypt2(new byte[]{}, 61), Byte.valueOf(b2));
        }
        final String flagName = flagName(b2, val);
        String format2;
        if (b) {
            format2 = StringDecoder.decodeBytes(new byte[]{}, 146);
        }
        else {
            format2 = StringDecrypt.decrypt2(new byte[]{}, 254);
        }
        return StringFormatter.format(StringDecrypt.decrypt2(new byte[]{}, 219), format2, i, i2, format, flagName);
    }
    
    /**
     * This method never returns normally; the return type lets callers write throw
     * ioException(...) so the compiler treats that branch as ended.
     */
    public static IOException ioException(final String s, final Object... array) throws IOException {
        throw new IOException(StringFormatter.format(s, array));
    }
    
    /**
     * This method likewise always throws, here with an unchecked exception.
     */
    public static IllegalArgumentException illegalArgument(final String s, final Object... array) {
        throw new IllegalArgumentException(StringFormatter.format(s, array));
    }
}
