/*
 * Tracks which activity is in the foreground and records a session entry when a screen resumes,
 * then another with its measured duration when it pauses. The lifecycle callbacks share static
 * state: hash codes of freshly created activities, the pending session built on resume, the last
 * paused screen's name (used as the next screen's referrer), and a counter of started activities.
 * Calls must arrive in lifecycle order: resume builds the pending session, pause consumes it, and
 * stop clears the current screen once the counter drops to zero or below.
 */
package analytics.event.dispatch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import telemetry.tracking.TrackerConfig;
import app.text.decrypt.StringDecrypt;

import java.util.HashMap;
import java.util.HashSet;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds activity hash codes added on create and removed on resume or destroy, so membership at
     * resume tells whether the activity was just created.
     */
    public static final HashSet<Integer> ANDROID_ACTIVITIES;
    public static String currentScreen = null;
    public static ScreenSession pendingSession = null;
    public static ScreenSession resumedSession = null;
    /**
     * Incremented on every start but decremented on stop only while a current screen is set.
     */
    public static int s_c = 0;

    /**
     * Wall-clock time of the last pause that consumed a pending session; reset to 0 when the start
     * counter runs out.
     */
    public static long screenStartTime = 0;

    static {
        new HashMap<>();
        ANDROID_ACTIVITIES = new HashSet<>(8);
    }

    public ActivityTracker(TrackerConfig config) {
    }

    /**
     * Duration -1 marks this as a start entry rather than a finished one. The suffix is joined to
     * the name with a separator only when it is non-empty, so name "Main" with an empty suffix
     * yields "Main". A null referrer becomes an empty string before the entry is recorded.
     */
    public static ScreenSession createSession(String name, String suffix, long timestamp, String previousScreen) {
        ScreenSession session = new ScreenSession();
        session.screenName = !TextUtils.isEmpty(suffix) ? name + StringDecrypt.decrypt2(new byte[0], 108) + suffix : name;
        session.setTimestamp(timestamp);
        session.duration = -1;
        if (previousScreen == null) {
            previousScreen = "";
        }
        session.referrer = previousScreen;
        AppContext.recordSession(session);
        return session;
    }

    /**
     * Manual counterpart of onActivityResumed; the key i is matched against the hash codes stored
     * by onActivityCreated.
     */
    public void beginScreenSession(String str, int i) {
        pendingSession = createSession(str, "", System.currentTimeMillis(), currentScreen);
        // 1 when the activity was not freshly created before this resume
        pendingSession.cacheSize = !ANDROID_ACTIVITIES.remove(Integer.valueOf(i)) ? 1 : 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        ANDROID_ACTIVITIES.add(Integer.valueOf(activity.hashCode()));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        s_c++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long now = System.currentTimeMillis();
        pendingSession = createSession(activity.getClass().getName(), "", now, currentScreen);
        // The removal makes this one-shot: the first resume after a create gives 0, and later
        // resumes of the same activity give 1.
        pendingSession.cacheSize = !ANDROID_ACTIVITIES.remove(Integer.valueOf(activity.hashCode())) ? 1 : 0;
        if (!activity.isChild()) {
            activity.getWindow().getDecorView().hashCode();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only a pause that follows a recorded resume produces an entry; a second pause is ignored
        // because pendingSession is cleared below.
        if (pendingSession != null) {
            // This name becomes the referrer passed to createSession on the next resume.
            currentScreen = pendingSession.screenName;
            screenStartTime = System.currentTimeMillis();
            // The copy receives the end timestamp and duration, so the start entry already
            // recorded keeps its own timestamp and its -1.
            ScreenSession copy = (ScreenSession) pendingSession.clone();
            copy.setTimestamp(screenStartTime);
            // Resumed at 10000 and paused at 12500 gives 2500; a zero or negative span, as when
            // both fall in the same millisecond, is replaced by 1000.
            long duration = screenStartTime - pendingSession.startTime;
            if (duration <= 0) {
                duration = 1000;
            }
            copy.duration = duration;
            AppContext.recordSession(copy);
            pendingSession = null;
            if (activity != null) {
                activity.isChild();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Once the count reaches zero or below, no activity counts as visible, so the referrer and
        // pause time reset.
        if (currentScreen != null) {
            s_c--;
            if (s_c <= 0) {
                currentScreen = null;
                screenStartTime = 0;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing here stops an activity that was created but never resumed from staying in the
        // set.
        ANDROID_ACTIVITIES.remove(Integer.valueOf(activity.hashCode()));
    }
}
