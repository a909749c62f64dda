/*
 * Contract pairing a tag with building an AdController from EventParams and reacting to a
 * LookupKey message.
 */
package ads.banner.presenter;

import app.ads.sdk.core.config.listener.AdController;
import app.device.params.EventParams;
import app.device.params.LookupKey;

public interface Listener {
    String getTag();
    AdController create(EventParams params);
    void onMessage(LookupKey key);
}
