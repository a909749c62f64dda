/*
 * Turns touches into debounced clicks. Subclasses can consume events through shouldConsume;
 * otherwise each ACTION_UP fires onDebouncedClick, and clicks are spaced by debounceInterval only
 * when hasClickedBefore returns true. Every event is reported as handled.
 */
package app.cache4;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public abstract class DebouncedTouchListener implements View.OnTouchListener {

    public long lastClickTime;
    public long debounceInterval = 500L;

    public abstract boolean shouldConsume(View view, MotionEvent event);

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (shouldConsume(view, event)) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (hasClickedBefore()) {
                if (SystemClock.elapsedRealtime() - lastClickTime > debounceInterval) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    onDebouncedClick(view);
                }
            } else {
                lastClickTime = SystemClock.elapsedRealtime();
                onDebouncedClick(view);
            }
            return true;
        }
        return true;
    }

    public abstract void onDebouncedClick(View v);

    public boolean hasClickedBefore() {
        return false;
    }
}
