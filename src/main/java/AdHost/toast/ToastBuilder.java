package AdHost.toast;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/** Builds and shows the content SDK's toast: a given view, or a plain text toast, at a gravity and for a time. */
public final class ToastBuilder {
    private static Toast current;

    private final Context context;
    private View view;
    private CharSequence text = "";
    private int durationMs = 2000;
    private int gravity = -1;
    private int xOffset;
    private int yOffset;

    private ToastBuilder(Context context) {
        this.context = context;
    }

    public static ToastBuilder create(Context context) {
        return new ToastBuilder(context);
    }

    /** Cancels the toast that is showing, if any. */
    public static void cancel(Activity activity) {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    public ToastBuilder setAnchor(View view) {
        this.view = view;
        return this;
    }

    /** The message; with a view given, it goes into that view's text view of the given id. */
    public ToastBuilder setText(int textViewId, CharSequence message) {
        this.text = message;
        if (view != null) {
            View target = view.findViewById(textViewId);
            if (target instanceof TextView) {
                ((TextView) target).setText(message);
            }
        }
        return this;
    }

    public ToastBuilder setDuration(int durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    public ToastBuilder setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void show() {
        cancel(null);
        int length = durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast;
        if (view != null) {
            toast = new Toast(context.getApplicationContext());
            toast.setView(view);
            toast.setDuration(length);
        } else {
            toast = Toast.makeText(context.getApplicationContext(), text, length);
        }
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        current = toast;
        toast.show();
    }
}
