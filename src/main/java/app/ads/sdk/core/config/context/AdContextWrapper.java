/*
 * A plain Android ContextWrapper that overrides nothing, so calls pass to the base context.
 */
package app.ads.sdk.core.config.context;

import android.content.Context;
import android.content.ContextWrapper;

public final class AdContextWrapper extends ContextWrapper {
    public AdContextWrapper(Context base) {
        super(base);
    }
}
