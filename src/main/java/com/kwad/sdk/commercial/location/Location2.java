/*
 * Plain holder for longitude and latitude plus a preset source string.
 */
package com.kwad.sdk.commercial.location;

import com.text.decode.StringDecoder;

public class Location2 {
    public String locationSource = StringDecoder.decodeBytes(new byte[]{}, 139);
    public double longitude;
    public double latitude;
}
