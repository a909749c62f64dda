/*
 * Base for components holding a provider spec and an optional boolean callback; notifyCallback
 * does nothing while no callback is set, and setCallback returns this for chaining.
 */
package app.config5;

import app.provider.api.ProviderSpec;
import callback.BooleanCallback;

public abstract class ComponentBase {
  public BooleanCallback callback;
  public ProviderSpec context;

  public ComponentBase(ProviderSpec providerSpec) {
    this.context = providerSpec;
  }

  public ComponentBase setCallback(BooleanCallback booleanCallback) {
    this.callback = booleanCallback;
    return this;
  }

  public void notifyCallback(boolean z) {
    BooleanCallback booleanCallback = this.callback;
    if (booleanCallback != null) {
      booleanCallback.onResult(z);
    }
  }
}
