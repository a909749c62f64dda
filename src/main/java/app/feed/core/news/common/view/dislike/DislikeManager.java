/*
 * Keeps at most one dislike dialog open across the app. Each show call closes the previous dialog
 * if it is still visible, then opens a new one anchored to the given view.
 */
package app.feed.core.news.common.view.dislike;

import android.app.Activity;
import android.view.View;

/** Shows one dislike box at a time. */
public final class DislikeManager {
    private static final DislikeManager INSTANCE = new DislikeManager();
    private DislikeDialog showing;

    public static DislikeManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, View anchor, DislikeDialog.Callback callback) {
        // With no live activity, nothing is shown and the callback is never called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (showing != null && showing.isShowing()) {
            showing.dismiss();
        }
        showing = new DislikeDialog(activity, anchor, callback);
        showing.show();
    }
}
