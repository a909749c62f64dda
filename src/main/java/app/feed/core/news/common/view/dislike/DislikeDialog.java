/*
 * Shows a one-button dialog placed just below a given view. Tapping the button closes the dialog
 * first and then notifies the callback. The callback's two default methods chain, so a caller can
 * override either name.
 */
package app.feed.core.news.common.view.dislike;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;

/** The "not interested" box that opens by an item's dislike button; a tap on it tells the callback. */
public class DislikeDialog extends Dialog {
    public DislikeDialog(Activity activity, View anchor, final Callback callback) {
        super(activity);
        TextView button = new TextView(activity);
        // Converts 16 dp to pixels: at density 2.0 the padding is 32 px on every side.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(R.string.ttdp_dislike_index_dislike_text);
        button.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onDislike();
            }
        });
        setContentView(button);
        Window window = getWindow();
        // Without a window or an anchor, the dialog keeps the platform's default placement.
        if (window != null && anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.x = location[0];
            // With TOP|START gravity, x and y are offsets from the screen's top-start corner. An
            // anchor at (100, 400) that is 60 px tall puts the dialog at (100, 460).
            lp.y = location[1] + anchor.getHeight();
            window.setAttributes(lp);
        }
    }

    /** What happens when the user confirms; callers name it onDislike or onConfirm. */
    public interface Callback {
        /**
         * Forwards to onConfirm, so implementing only onConfirm still works. If neither method is
         * overridden, a tap only closes the dialog.
         */
        default void onDislike() {
            onConfirm();
        }

        default void onConfirm() {
        }
    }

    public interface DislikeCallback extends Callback {
    }
}
