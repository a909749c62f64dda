package app.provider.api;

import android.content.Context;

import java.util.Map;

/** A config bridge between processes: writes a batch of values, reads one back. */
public interface ProviderCallback {
    void onConfigure(Context context, Map<String, ?> data);

    String resolve(Context context, String key, String defaultValue);
}
