package standin.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Shared by the ad SDK stand-ins under stubs/: the activity in front, which a full-screen ad shown without one is shown
 * in, as the real SDKs start their own activity. It is tracked from the first SDK call that hands in a context.
 */
public final class CurrentActivity {
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static boolean tracking;

    private CurrentActivity() {
    }

    public static synchronized void track(Context context) {
        if (tracking || context == null) return;
        if (context instanceof Activity) current = new WeakReference<>((Activity) context);
        Context app = context.getApplicationContext();
        if (!(app instanceof Application)) return;
        tracking = true;
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (current.get() == activity) current = new WeakReference<>(null);
            }
        });
    }

    public static synchronized Activity get() {
        return current.get();
    }
}
