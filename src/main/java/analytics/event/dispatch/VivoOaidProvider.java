/*
 * Decides whether the device supports this identifier source by comparing a system property with
 * an expected string, and fetches the OAID through VivoIdentifier. The property name is
 * Base64-decoded once in static init, and isSupported and isVivoSupported both return the result
 * of the same LazyProvider. An instance preloads the OAID in its constructor, and fetchIdResult
 * hands the request to that identifier, returning null when it was never made.
 */
package analytics.event.dispatch;

import android.content.Context;
import android.os.SystemProperties;
import android.util.Base64;

import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;

import com.strings.codec.StringDecoder;
import com.bytedance.dr.VivoIdentifier;

/**
 * Provider implementation for vivo devices
 */
public final class VivoOaidProvider implements IdProvider {

    public static final LazyProvider<Boolean> supportCheck;
    public static final String oaidPropertyName;

    static {
        String encodedName = StringDecoder.decodeBytes(new byte[]{}, 111);
        String propertyName = "";
        // Any decoding failure is swallowed and the name keeps its initial value, so class loading
        // never fails here.
        try {
            // The charset passed to getBytes also comes from a decoded string, and NO_WRAP decodes
            // input without line breaks.
            byte[] decodedBytes = Base64.decode(encodedName.getBytes(StringDecoder.decodeBytes(new byte[]{}, 88)), Base64.NO_WRAP);
            propertyName = new String(decodedBytes);
        } catch (Exception e) {
        }
        oaidPropertyName = propertyName;
        supportCheck = new LazyProvider<Boolean>() {
            @Override
            public Boolean compute(Object[] args) {
                String expectedValue = StringDecrypt.decrypt2(new byte[]{}, 141);
                // This is the default that SystemProperties.get returns when the property is
                // missing, and any Throwable from the call also keeps it.
                String actualValue = StringDecoder.decodeBytes(new byte[]{}, 217);
                try {
                    actualValue = SystemProperties.get(oaidPropertyName, actualValue);
                } catch (Throwable e) {
                }
                // Calling equals on the expected value means a null property value gives false
                // instead of throwing.
                return expectedValue.equals(actualValue);
            }
        };
    }

    public VivoIdentifier identifier;

    public VivoOaidProvider(Context context) {
        // Any Throwable is caught and logged with its stack trace, so constructing the provider
        // never fails; identifier stays null if VivoIdentifier itself threw.
        try {
            identifier = new VivoIdentifier();
            identifier.preloadOaid(context);
        } catch (Throwable e) {
            ApmLogger.log(StringDecoder.decodeBytes(new byte[]{}, 162), Logger2.getStackTrace(e), null);
        }
    }

    @Override
    public boolean isSupported(Context context) {
        return supportCheck.get();
    }

    public static boolean isVivoSupported() {
        return supportCheck.get();
    }

    @Override
    public IdResult fetchIdResult(Context context) {
        // A null result is what DeviceIdManager treats as no id, so no session is saved.
        if (identifier == null) {
            return null;
        }
        return identifier.getOaid(context);
    }
}
