package standin.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shared by the ad SDK stand-ins under stubs/ (Pangle, GDT, Kuaishou, Baidu): not an SDK itself. It makes the plain
 * placeholder ad that every stand-in serves (a solid view with the word Ad), a full-screen placeholder for the video
 * and interstitial formats (the ad body and a Close button), and posts the SDK callbacks on the main thread, as the
 * real SDKs do.
 */
public final class PlaceholderAd {
    /** Background of a placeholder ad: amber, with dark text, distinct from the app's screens. */
    public static final int AD_COLOR = 0xFFFFC107;
    public static final int TEXT_COLOR = 0xFF212121;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlaceholderAd() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    /** A solid view with the word Ad; a tap on it runs onClick (when given). */
    public static FrameLayout view(Context context, final Runnable onClick) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(AD_COLOR);
        frame.setMinimumHeight(dp(context, 90));
        frame.setId(id(context, "ad_standin_body"));
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setTextColor(TEXT_COLOR);
        text.setTextSize(24);
        text.setGravity(Gravity.CENTER);
        frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (onClick != null) {
            frame.setOnClickListener(v -> onClick.run());
        }
        return frame;
    }

    /** Runs onShow when the view is first attached to a window (the ad's exposure). */
    public static void onFirstAttach(View view, final Runnable onShow) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Shows a full-screen placeholder over the activity's content: the ad body (a tap runs onClick) and a Close button
     * (runs onClose once and takes the placeholder away). onShow runs once it is on the screen. Returns false when there
     * is no activity to show it in.
     */
    public static boolean showFullScreen(Activity activity, Runnable onShow, final Runnable onClick, final Runnable onClose) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        final FrameLayout overlay = view(activity, onClick);
        overlay.setClickable(true);
        Button close = new Button(activity);
        close.setText("Close");
        close.setId(id(activity, "ad_standin_close"));
        close.setBackgroundColor(Color.DKGRAY);
        close.setTextColor(Color.WHITE);
        overlay.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        final boolean[] closed = {false};
        close.setOnClickListener(v -> {
            if (closed[0]) return;
            closed[0] = true;
            content.removeView(overlay);
            if (onClose != null) onClose.run();
        });
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (onShow != null) post(onShow);
        return true;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The app's id of that name when it declares one (so that a test or the start command can tap it), else none. */
    private static int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.NO_ID;
    }
}
