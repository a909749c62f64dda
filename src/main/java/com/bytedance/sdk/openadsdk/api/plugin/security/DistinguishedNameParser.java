/*
 * Looks up one attribute value in a certificate principal's distinguished name by scanning the
 * name string left to right. findValue drives the scan: nextAT reads an attribute type, the
 * value's first character picks quotedAV, hexAV or escapedAV, and a separator then leads to the
 * next type, until a type matches case-insensitively. All helpers share the cursors cur, beg, end
 * and pos and the chars buffer. The value readers rewrite that buffer in place while unescaping,
 * so findValue resets the cursors and takes a fresh copy of the name on every call.
 */
package com.bytedance.sdk.openadsdk.api.plugin.security;

import com.strings.decoder.StringDecoder;

import app.text.decrypt.StringDecrypt;

import javax.security.auth.x500.X500Principal;

public final class DistinguishedNameParser {
    /**
     * The principal's name string, taken once in the constructor; every error message appends it.
     */
    private final String dn;
    private final int length;
    // start of the trailing spaces of an unquoted value
    private int pos;
    private int beg;
    /**
     * Exclusive end of the current token; while unescaping it is the write index, which never
     * passes cur.
     */
    private int end;
    /**
     * Read index into chars; each helper leaves it on the first character it has not consumed.
     */
    private int cur;
    /**
     * Working copy of dn, overwritten in place as escapes and quotes are collapsed.
     */
    private char[] chars;

    /**
     * Stores only the name and its length; chars stays null until findValue runs, so no helper may
     * be called before it.
     */
    public DistinguishedNameParser(X500Principal localX500Principal) {
        this.dn = localX500Principal.getName(StringDecoder.decodeBytes(new byte[]{}, (int)238));
        this.length = this.dn.length();
    }

    /**
     * Skips leading spaces, takes the type up to '=' or a space, requires an '=' after optional
     * spaces, and leaves cur on the first non-space character of the value. Returns null when only
     * spaces remain.
     */
    private String nextAT() {
        while (cur < length && chars[cur] == ' ') {
            cur++;
        }
        if (cur == length) {
            return null;
        }
        beg = cur;
        for (cur++;
             cur < length && chars[cur] != '=' && chars[cur] != ' ';
             cur++) {
        }
        // Reaching the end here means no '=' followed the type.
        if (cur >= length) {
            throw new IllegalStateException(StringDecrypt.decrypt(new byte[]{}, (int)121) + dn);
        }
        end = cur;
        // A space ended the type, so further spaces are skipped and the next character must be
        // '='.
        if (chars[cur] == ' ') {
            while (cur < length && chars[cur] != '=' && chars[cur] == ' ') {
                cur++;
            }
            if (chars[cur] != '=' || cur == length) {
                throw new IllegalStateException(StringDecrypt.decrypt(new byte[]{}, (int)169) + dn);
            }
        }
        cur++;
        while (cur < length && chars[cur] == ' ') {
            cur++;
        }
        // strip an "OID." prefix from the attribute type
        if (end - beg > 4 && chars[beg + 3] == '.'
                && (chars[beg] == 'O' || chars[beg] == 'o')
                && (chars[beg + 1] == 'I' || chars[beg + 1] == 'i')
                && (chars[beg + 2] == 'D' || chars[beg + 2] == 'd')) {
            beg += 4;
        }
        return new String(chars, beg, end - beg);
    }

    /**
     * Entered with cur on the opening quote. Characters are copied back toward beg with escapes
     * collapsed, so the result excludes the quotes, and cur ends past any spaces after the closing
     * quote.
     */
    private String quotedAV() {
        cur++;
        beg = cur;
        end = cur;
        while (true) {
            // A quote that is never closed raises an error instead of running off the end.
            if (cur == length) {
                throw new IllegalStateException(StringDecoder.decodeBytes(new byte[]{}, (int)235) + dn);
            }
            if (chars[cur] == '"') {
                break;
            }
            // getEscaped leaves cur on the escaped character, or on the last hex digit of an
            // escaped byte sequence, so the cur++ below moves past it.
            if (chars[cur] == '\\') {
                chars[end] = getEscaped();
            } else {
                chars[end] = chars[cur];
            }
            cur++;
            end++;
        }
        cur++;
        while (cur < length && chars[cur] == ' ') {
            cur++;
        }
        return new String(chars, beg, end - beg);
    }

    /**
     * Returns the "#" value raw, including the '#', with uppercase hex letters lowered in the
     * buffer.
     */
    private String hexAV() {
        if (cur + 4 >= length) {
            throw new IllegalStateException(StringDecoder.decodeBytes(new byte[]{}, (int)196) + dn);
        }
        beg = cur;
        cur++;
        while (true) {
            // The value stops at the end, at '+', ',' or ';', or at a space; after a space,
            // further spaces are skipped so cur sits on the next separator.
            if (cur == length || chars[cur] == '+') {
                end = cur;
                break;
            }
            if (chars[cur] == ',') {
                end = cur;
                break;
            }
            if (chars[cur] == ';') {
                end = cur;
                break;
            }
            if (chars[cur] == ' ') {
                end = cur;
                cur++;
                while (cur < length && chars[cur] == ' ') {
                    cur++;
                }
                break;
            }
            // Adding a space (32) lowers the letter: 'C' (67) becomes 'c' (99).
            if (chars[cur] >= 'A' && chars[cur] <= 'F') {
                chars[cur] += ' ';
            }
            cur++;
        }
        // j counts the '#' too, so it must be odd for whole bytes and at least 5: "#0403" gives j
        // = 5 and two bytes.
        int j = end - beg;
        if (j < 5 || (j & 1) == 0) {
            throw new IllegalStateException(StringDecoder.decodeBytes(new byte[]{}, (int)251) + dn);
        }
        // the decoded bytes only serve to validate the hex digits
        byte[] arrayOfByte = new byte[j / 2];
        for (int i = 0, p = beg + 1; i < arrayOfByte.length; i++) {
            arrayOfByte[i] = (byte) getByte(p);
            p += 2;
        }
        return new String(chars, beg, j);
    }

    /**
     * Reads an unquoted value, collapsing backslash escapes in place, until ',', '+', ';' or the
     * end.
     */
    private String escapedAV() {
        end = beg = cur;
        while (cur < length) {
            switch (chars[cur]) {
                case ';': {
                    return new String(chars, beg, end - beg);
                }
                case ' ': {
                    // Remembers where this run of spaces starts in the output so trailing spaces
                    // can be cut off.
                    pos = end;
                    cur++;
                    chars[end++] = ' ';
                    while (cur < length && chars[cur] == ' ') {
                        chars[end++] = ' ';
                        cur++;
                    }
                    // Spaces followed by a separator or the end are dropped: "abc  ," yields
                    // "abc". Otherwise, as in "a  b", they stay in the value and the scan
                    // continues.
                    if (cur == length || chars[cur] == ',' || chars[cur] == '+'
                            || chars[cur] == ';') {
                        return new String(chars, beg, pos - beg);
                    }
                    break;
                }
                case '\\': {
                    chars[end++] = getEscaped();
                    cur++;
                    break;
                }
                case ',':
                case '+': {
                    return new String(chars, beg, end - beg);
                }
                default: {
                    chars[end] = chars[cur];
                    cur++;
                    end++;
                }
            }
        }
        return new String(chars, beg, end - beg);
    }

    /**
     * Entered with cur on the backslash. Listed special characters are returned as they are;
     * anything else is read as the first of two hex digits of an escaped byte.
     */
    private char getEscaped() {
        cur++;
        if (cur == length) {
            throw new IllegalStateException(StringDecoder.decodeBytes(new byte[]{}, (int)251) + dn);
        }
        switch (chars[cur]) {
            case '\"':
            case '#':
            case '%':
            case '*':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>':
            case '\\':
            case '_':
            case ' ': {
                return chars[cur];
            }
            default: {
                return getUTF8();
            }
        }
    }

    /**
     * Decodes a UTF-8 sequence written as backslash-hex pairs, from cur on the first hex digit,
     * leaving cur on the last digit consumed. Lead bytes 192 to 223, 224 to 239 and 240 to 247
     * announce one, two or three continuation bytes. Example "\C3\A9": 0xC3 & 31 = 3, 0xA9 & 63 =
     * 41, giving (3 << 6) + 41 = 233, 'é'.
     */
    private char getUTF8() {
        int i = getByte(cur);
        cur++;
        if (i < 128) {
            return (char) i;
        }
        if (i >= 192 && i <= 247) {
            int j;
            if (i <= 223) {
                j = 1;
                i &= 31;
            } else if (i <= 239) {
                j = 2;
                i &= 15;
            } else {
                j = 3;
                i &= 7;
            }
            // Each continuation byte needs its own backslash; otherwise decoding stops with '?'.
            for (int k = 0; k < j; k++) {
                cur++;
                if (cur != length && chars[cur] == '\\') {
                    cur++;
                    int m = getByte(cur);
                    cur++;
                    // Continuation bytes must have the form 10xxxxxx.
                    if ((m & 192) != 128) {
                        return '?';
                    }
                    i = (i << 6) + (m & 63);
                } else {
                    return '?';
                }
            }
            return (char) i;
        }
        // Lead bytes 128 to 191 and above 247 cannot start a sequence and become '?'.
        return '?';
    }

    /**
     * Converts the two hex digits at position and position + 1 into 0 to 255, in either letter
     * case: "4F" gives (4 << 4) + 15 = 79. Throws if fewer than two characters remain or a digit
     * is invalid.
     */
    private int getByte(final int position) {
        if (position + 1 >= length) {
            throw new IllegalStateException(StringDecoder.decodeBytes(new byte[]{}, (int)56) + dn);
        }
        int j = 0;
        int i = chars[position];
        if (i >= 48 && i <= 57) {
            j = i - 48;
        } else if (i >= 97 && i <= 102) {
            j = i - 97 + 10;
        } else if (i >= 65 && i <= 70) {
            j = i - 65 + 10;
        } else {
            throw new IllegalStateException(StringDecoder.decodeBytes(new byte[]{}, (int)122) + dn);
        }
        j <<= 4;
        i = chars[position + 1];
        if (i >= 48 && i <= 57) {
            j += i - 48;
        } else if (i >= 97 && i <= 102) {
            j += i - 97 + 10;
        } else if (i >= 65 && i <= 70) {
            j += i - 65 + 10;
        } else {
            throw new IllegalStateException(StringDecoder.decodeBytes(new byte[]{}, (int)18) + dn);
        }
        return j;
    }

    /**
     * Returns the value of the first attribute whose type equals name ignoring case, or null for
     * an empty name string or no match. A value directly followed by a separator comes back as "",
     * hex values keep their '#', and malformed input throws IllegalStateException.
     */
    public String findValue(final String name) {
        pos = beg = end = cur = 0;
        // Fresh copy each call, since an earlier lookup may have overwritten the buffer.
        this.chars = this.dn.toCharArray();
        String key = nextAT();
        if (key == null) {
            return null;
        }
        while (true) {
            if (cur == length) {
                return null;
            }
            String value;
            // The first character picks the form: quote, '#', an immediate separator meaning an
            // empty value, or plain text.
            switch (chars[cur]) {
                case '\"': {
                    value = quotedAV();
                    break;
                }
                case '#': {
                    value = hexAV();
                    break;
                }
                case ';':
                case ',':
                case '+': {
                    value = "";
                    break;
                }
                default:
                    value = escapedAV();
            }
            // Only the first matching attribute counts; later ones with the same type are never
            // read.
            if (name.equalsIgnoreCase(key)) {
                return value;
            }
            if (cur >= length) {
                return null;
            }
            // -1 marks that no separator was seen; separators are ASCII, so a stored one is never
            // negative.
            byte c = -1;
            switch (chars[cur]) {
                case ',':
                case ';':
                case '+': {
                    // Falls through so the separator handling below also runs for ',', ';' and
                    // '+'.
                    c = (byte) chars[cur];
                }
                default: {
                    // A separator must be followed by another type; any other character here is an
                    // error.
                    if (c >= 0) {
                        cur++;
                        key = nextAT();
                        if (key == null) {
                            throw new IllegalStateException(
                                    StringDecrypt.decrypt(new byte[]{}, (int)246) + dn);
                        }
                    } else {
                        throw new IllegalStateException(StringDecoder.decodeBytes(new byte[]{},
                                (int)175) + dn);
                    }
                }
            }
        }
    }
}
