package app.swipeback;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.core.view.swipe.DPSwipeBackLayout;

import app.cache.util.ToastHelper;

import java.lang.ref.WeakReference;

/**
 * Callback for a swipe-back layout.
 * <p>
 * Prepares the activity when the callback is triggered and finishes it
 * without a transition animation when the swipe completes.
 */
public class SwipeBackCallback implements DPSwipeBackLayout.ILLlLIllLl1l {

    public final WeakReference<Activity> activityRef;

    /**
     * Constructs a new SwipeBackCallback for the specified activity.
     *
     * @param activity the activity to manage swipe gestures for, must not be null
     */
    public SwipeBackCallback(@NonNull Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Runs {@link ToastHelper#cancelToast} (errors are ignored) and then makes the
     * activity translucent, if the activity is still referenced.
     *
     * @param state value supplied by the swipe-back layout
     */
    @Override
    public void a(int state) {
        Activity activity = activityRef.get();
        if (activity != null) {
            try {
                ToastHelper.cancelToast(activity);
            } catch (Throwable ignore) {
            }
            ActivityTranslucentHelper.makeTranslucent(activity);
        }
    }

    /**
     * Not used for this implementation but required by the interface.
     */
    @Override
    public void ILLl111IL(int position, float offset) {
    }

    /**
     * Handles the completion of the swipe gesture.
     * <p>
     * Finishes the activity if it's still valid and clears transition animations.
     */
    @Override
    public void a() {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0); // Clear transition animations
        }
    }

    /**
     * Not used for this implementation but required by the interface.
     */
    @Override
    public void b() {
    }
}
