/*
 * Holds a fixed set of file names, filled once when the class loads, and answers whether a given
 * name is exactly one of them.
 */
package com.kwad.sdk.core.webview.cache;

import com.text.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.List;

public final class WhiteListChecker {
    /**
     * Filled only by the static initializer below, so its contents are set before any lookup can
     * run; lookups scan the list in order.
     */
    private static final List<String> ALLOWED_NAMES = new ArrayList<>();

    static {
        ALLOWED_NAMES.add(StringDecrypt.decrypt2(new byte[0], 219));
        ALLOWED_NAMES.add(StringDecrypt.decrypt2(new byte[0], 7));
        ALLOWED_NAMES.add(StringDecoder.decodeBytes(new byte[0], 134));
        ALLOWED_NAMES.add(StringDecrypt.decrypt2(new byte[0], 15));
        ALLOWED_NAMES.add(StringDecrypt.decrypt2(new byte[0], 1));
        ALLOWED_NAMES.add(StringDecoder.decodeBytes(new byte[0], 55));
        ALLOWED_NAMES.add(StringDecrypt.decrypt2(new byte[0], 216));
        ALLOWED_NAMES.add(StringDecrypt.decrypt2(new byte[0], 156));
        ALLOWED_NAMES.add(StringDecoder.decodeBytes(new byte[0], 182));
        ALLOWED_NAMES.add(StringDecoder.decodeBytes(new byte[0], 149));
        ALLOWED_NAMES.add(StringDecoder.decodeBytes(new byte[0], 117));
        ALLOWED_NAMES.add(StringDecoder.decodeBytes(new byte[0], 169));
        ALLOWED_NAMES.add(StringDecrypt.decrypt2(new byte[0], 4));
        ALLOWED_NAMES.add(StringDecoder.decodeBytes(new byte[0], 244));
        ALLOWED_NAMES.add(StringDecrypt.decrypt2(new byte[0], 162));
    }

    /**
     * Matches whole names only, using case-sensitive equals, so a path or a differently cased name
     * returns false; a null argument matches only a null entry.
     */
    public static boolean isWhitelisted(String fileName) {
        return ALLOWED_NAMES.contains(fileName);
    }
}
