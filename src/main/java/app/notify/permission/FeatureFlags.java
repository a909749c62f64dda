package app.notify.permission;

import android.content.Context;

/**
 * Feature condition checking interface for Android platform
 */
public interface FeatureFlags {
    boolean isEnabledA(Context context);
    boolean isEnabledB(Context context);
    int getVariant(Context context);


}
