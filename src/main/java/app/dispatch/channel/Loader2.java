/*
 * Abstract loader whose load yields an AdController or throws InitException.
 */
package app.dispatch.channel;

import app.ads.sdk.core.config.listener.AdController;
import app.init.config.InitException;

public abstract class Loader2 {
    public abstract AdController load() throws InitException;
}
