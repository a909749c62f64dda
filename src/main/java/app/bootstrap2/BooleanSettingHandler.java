/*
 * Passes one boolean result to two switches: analytics tracking on or off, and the activity
 * tracker's debug flag.
 */
package app.bootstrap2;

import app.analytics.core.EventDispatcher;
import app.init.config.ActivityTracker;
import app.bundle.store.Consumer2;
import app.session.BooleanCallback;

public final class BooleanSettingHandler extends BooleanCallback {
    public BooleanSettingHandler(Consumer2<Boolean> delegate) {
        super(delegate);
    }

    @Override
    public void onResult(boolean value) {
        EventDispatcher.AnalyticsTracker.getInstance()
                .setEnabled(value);
        // Both targets get the same value, so debug mode always follows the analytics setting.
        ActivityTracker.companion.getLazyInstance().setDebugEnabled(value);
    }
}
