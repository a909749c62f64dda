/*
 * Declares an event sender set up with the Application, tuned by timeout, mode and level integers,
 * that sends plain events, parameterised events and purchases.
 */
package telemetry.tracking;

import android.app.Application;

import java.util.Map;

public interface EventSender {
    void init(Application application);
    void send(String name);
    void setTimeout(int v);
    void setMode(int v);
    void setLevel(int v);
    void trackEvent(String name, Map<String, String> map);
    void trackPurchase(String productId, String price, String currency, Map<String, ? extends Object> params);
}
