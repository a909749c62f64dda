/*
 * Plain data holder marked with KsJson, carrying three int values that each start at -1 until
 * assigned.
 */
package com.kwad.sdk.utils.b;

import com.text.decoder.StringDecoder;
import com.ksad.json.annotation.KsJson;

@KsJson
public class a extends com.kwad.sdk.commercial.c.a {
    public int aWU = -1;
    public int aWV = -1;
    public int aWW = -1;

    @Override
    public String toString() {
        // Builds the text by interleaving three decoded label strings with the three values, then
        // a closing brace.
        StringBuilder strBuilder = new StringBuilder(
            StringDecoder.decodeBytes(new byte[]{}, (int) 0xce )).
            append(aWU).
            append(StringDecoder.decodeBytes(new byte[]{}, (int) 0x4 )).
            append(aWV).
            append(StringDecoder.decodeBytes(new byte[]{}, (int) 0xcc )).
            append(aWW).
            append('}');

        return strBuilder.toString();
    }
}
