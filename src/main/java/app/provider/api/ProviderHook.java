package app.provider.api;

import java.util.Map;

/** A hook that a provider hands a request to: it fetches the given address and gives back the text, or null. */
public interface ProviderHook {
    String transform(ProviderSpec spec, String url, Map<String, String> headers);
}
