/*
 * Abstract base that re-declares all three Listener methods as abstract, leaving tag, controller
 * creation and message handling to subclasses.
 */
package ads.banner.presenter;

import app.ads.sdk.core.config.listener.AdController;
import app.device.params.EventParams;
import app.device.params.LookupKey;

public abstract class BaseListener implements Listener {
    @Override
    public abstract String getTag();
    @Override
    public abstract AdController create(EventParams params);
    @Override
    public abstract void onMessage(LookupKey key);
}
