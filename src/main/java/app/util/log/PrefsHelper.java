/*
 * Stores and fetches one string per provider through the provider's supported storage, keyed by a
 * fixed prefix plus the provider's name. Both methods lock the class, so a read never overlaps a
 * write, and both swallow any exception.
 */
package app.util.log;

import app.provider.api.ProviderSpec;
import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

public class PrefsHelper {
    public synchronized static void writeValue(final ProviderSpec provider, final int type, final String value) {
        try {
            final Map<String, String> map = new LinkedHashMap<>();
            // Only type 1 adds an entry; any other type still passes an empty map to writeValues.
            if (type == 1) {
                map.put(StringDecrypt.decrypt(new byte[]{}, 165) + provider.getName(), value);
            }

            if (provider.getSupportedProvider() != null) {
                provider.getSupportedProvider().writeValues(provider.getContext(), map);
            }
        } catch (final Exception ignored) {
            // Ignore the exception
        }
    }

    public synchronized static String readValue(final ProviderSpec provider, final int type) {
        Object object = null;
        try {
            object = "";
            if (type == 1) {
                object = provider.getSupportedProvider().getString(provider.getContext(), StringDecoder.decode(new byte[]{}, 52) + provider.getName(), "");
            }
        } catch (final Exception ignored) {
            // Ignore exception
        }
        // Gives an empty string for any type but 1, a thrown lookup, or a null or non-string
        // result.
        return (object instanceof String) ? "" + object : "";
    }
}
