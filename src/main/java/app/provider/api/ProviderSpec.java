package app.provider.api;

import android.content.Context;

import java.util.Map;

/**
 * A value provider that the app registers (see ProviderManager): its name, context and flags, and the store
 * that keeps its values, when it has one.
 */
public interface ProviderSpec {
    String[] getPermissions();

    String getName();

    Context getContext();

    boolean isEnabled();

    boolean isSupported();

    boolean isRequired();

    int getPriority();

    String getType();

    /** The store that keeps this provider's values; none by default. */
    default ValueStore getSupportedProvider() {
        return null;
    }

    interface ValueStore {
        void writeValues(Context context, Map<String, String> values);

        String getString(Context context, String key, String defaultValue);
    }
}
