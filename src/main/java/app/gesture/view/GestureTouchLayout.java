/*
 * Overlay layout that turns raw touches into gesture callbacks and forwards selected ones to the
 * dispatcher held by AdUnit. The constructor creates a GestureDetector and routes every touch to
 * it. Down, confirmed single tap, double tap and long press each post a GestureEvent built from
 * the MotionEvent; the other gestures are only logged. All player callbacks have empty bodies, so
 * the layout reacts to touch alone. bindPlayer must have set the dispatcher before the first touch
 * arrives.
 */
package app.gesture.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.shell.text.StringDecoder;

import app.gesture.event.GestureEvent;
import app.gesture.event.TypedEvent;
import app.sdk.core.ads.common.util.AdLogger;
import app.player.listener.ViewPlayerListener;
import app.text.decrypt.StringDecrypt;

public class GestureTouchLayout extends AdUnit implements ViewPlayerListener {

    public GestureDetector detector;

    /**
     * Every ViewPlayerListener callback below has an empty body, so playback events leave this
     * layout unchanged.
     */
    @Override
    public void onPlay() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onError(int code, String message, Throwable error) {

    }

    @Override
    public void onSeek(long position) {

    }

    @Override
    public void onProgress(int current, int total) {

    }

    @Override
    public void onSizeChanged(int width, int height) {

    }

    @Override
    public void onPlayerEvent(TypedEvent event) {

    }

    @Override
    public View getView() {
        // The layout itself is the view handed to the player host.
        return this;
    }

    public GestureTouchLayout(@NonNull Context context) {
        super(context);
        // setupDetector is final, so this constructor call cannot reach a subclass override that
        // runs before that subclass's fields are set.
        setupDetector(context);
    }

    public final void setupDetector(Context context) {
        // gestureListener is a field initializer. It runs after super(context) and before this
        // line, so it is already non-null here.
        detector = new GestureDetector(context,gestureListener);
        // Every touch on this layout is routed through the gesture detector
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The detector's result tells the view whether the touch was consumed.
                return detector.onTouchEvent(motionEvent);
            }
        });
    }

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 219), StringDecrypt.decrypt2(new byte[]{}, 112));
            // Posts the double-tap event and consumes the gesture.
            listener.post(GestureEvent.fromMotionType14(motionEvent));
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 102), StringDecrypt.decrypt2(new byte[]{}, 94));
            // Returns false, so the intermediate events within a double tap are logged but not
            // consumed.
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 115), StringDecoder.decodeBytes(new byte[]{}, 205));
            // The detector calls this only after ruling out a second tap, so a double tap never
            // also posts this event.
            listener.post(GestureEvent.fromMotionType13(motionEvent));
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 225), StringDecrypt.decrypt2(new byte[]{}, 167));
            // Tap-up is only logged; the confirmed single tap posts the event instead.
            return false;
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 216), StringDecrypt.decrypt2(new byte[]{}, 203));
            listener.post(GestureEvent.fromMotionType11(motionEvent));
            // Returning true here makes the detector keep tracking the gesture, which the later
            // tap and long-press callbacks depend on.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 49), StringDecrypt.decrypt2(new byte[]{}, 103));
            // Scroll and fling are logged only and not consumed.
            return false;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 25), StringDecoder.decodeBytes(new byte[]{}, 50));
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
            AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 48), StringDecrypt.decrypt2(new byte[]{}, 252));
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 45), StringDecoder.decodeBytes(new byte[]{}, 166));
            // Has no return value, but posts an event like the other handled gestures.
            listener.post(GestureEvent.fromMotionType12(motionEvent));
        }
    };
}
