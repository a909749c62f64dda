/*
 * Declares a callback that resolves a template name to a string, wraps itself for a ProviderSpec,
 * and reports success or an error to a ProviderListener.
 */
package callback;

import app.provider.api.ProviderSpec;

import app.sdk.core.service.module.provider.ProviderListener;
import app.sdk.core.service.module.provider.ProviderResultListener;

public interface ResultCallback {
    String resolve(String templateName);
    ResultCallback createWrapper(ProviderSpec spec);
    void onSuccess(ProviderListener listener, ProviderResultListener result);
    void onError(ProviderListener listener, Throwable error);
}
