/*
 * Maps numeric error codes to display messages through one shared instance. Each CODE_ constant
 * matches one case in getMessage. The codes 101, 102, 104, 105, 107 and 108 come from the two
 * byte-array decoding helpers. The codes 111 through 811 come from string resources read through
 * ResourceProvider. Any other code, such as 103 or 0, falls through to a default resource message,
 * so getMessage never throws for an unknown code.
 */
package app.menu.card;

import android.mhlife.bigver.R;

import app.text.decrypt.StringDecrypt;
import app.text.util.ResourceProvider;

import com.b.x.StringDecoder;

public final class ErrorMessages {
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_111 = 111;
    public static final int CODE_211 = 211;
    public static final int CODE_311 = 311;
    public static final int CODE_411 = 411;
    public static final int CODE_511 = 511;
    public static final int CODE_611 = 611;
    public static final int CODE_711 = 711;
    public static final int CODE_811 = 811;
    /**
     * Eagerly created singleton; the private constructor keeps callers from making others.
     */
    public static final ErrorMessages instance = new ErrorMessages();

    private ErrorMessages() {
    }

    /**
     * The input is matched by literal value, so callers may pass either a CODE_ constant or a raw
     * int received from elsewhere.
     */
    public final String getMessage(int errorCode) {
        switch (errorCode) {
            case 101:
                return StringDecoder.decodeBytes(new byte[]{}, 54);
            case 102:
                return StringDecoder.decodeBytes(new byte[]{}, 127);
            case 104:
                return StringDecoder.decodeBytes(new byte[]{}, 163);
            case 105:
                return StringDecrypt.decrypt2(new byte[]{}, 54);
            case 107:
                return StringDecrypt.decrypt2(new byte[]{}, 82);
            case 108:
                return StringDecoder.decodeBytes(new byte[]{}, 232);
            case 111:
                // Codes from 111 up are spaced by 100, and each one reads its own resource id.
                return ResourceProvider.INSTANCE.getString6(R.string.htq);
            case 211:
                return ResourceProvider.INSTANCE.getString6(R.string.gtf);
            case 311:
                return ResourceProvider.INSTANCE.getString6(R.string.wjg);
            case 411:
                return ResourceProvider.INSTANCE.getString6(R.string.m2m);
            case 511:
                return ResourceProvider.INSTANCE.getString6(R.string.z01);
            case 611:
                return ResourceProvider.INSTANCE.getString6(R.string.i3i);
            case 711:
                return ResourceProvider.INSTANCE.getString6(R.string.mcd);
            case 811:
                return ResourceProvider.INSTANCE.getString6(R.string.e5j);
            // Unlisted codes share one fallback resource string rather than returning null.
            default:
                return ResourceProvider.INSTANCE.getString6(R.string.nw_);
        }
    }
}
