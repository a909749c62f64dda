/*
 * Declares an analytics sink set up with the Application that records named events with string
 * parameters.
 */
package app.sdk.tracking;

import android.app.Application;

import java.util.HashMap;

public interface AnalyticsTracker {

    void init(Application application);

    void trackEvent(String name, HashMap<String, String> params);
}
