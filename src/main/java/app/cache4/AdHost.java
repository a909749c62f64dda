/*
 * Shows a press counter over a touched anchor view. A full-size AdTemplateView indicator and a
 * wrap-content ComboCountView hint share one BaseFragment and are placed at the anchor's center.
 * Callers feed touches through onPress, which binds the anchor weakly and runs a GestureDetector;
 * on ACTION_UP it either starts a count at 1 or, for combo presses within changeInterval of the
 * last press, adds one. A long press instead starts a WeakHandler loop that adds one every 100 ms
 * until the touch ends. pressCount, lastPressTime, touchEnded and longPressing are shared by these
 * paths, and AdContext is sent levels 3 and 4 and reset notices.
 */
package app.cache4;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.util.WeakHandler;
import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class AdHost extends FrameLayout implements WeakHandler.Callback2 {


    public ComboCountView hintView;
    public AdTemplateView indicator;
    public int offsetY, offsetX;
    /**
     * Static, so every instance shares it; each init overwrites it with twice the scaled system
     * slop, so an 8 px scaled slop gives 16.
     */
    public static int touchSlop = 20;
    /**
     * Zero means there is no press to chain from: a combo press then falls outside changeInterval
     * and resets.
     */
    public long lastPressTime = 0;
    /**
     * Longest gap in ms between presses that still counts as a combo; init replaces it with a
     * positive AdContext delay.
     */
    public long changeInterval = 500L;
    public long duration = 550L;
    public int pressCount = 0;
    /**
     * Message code for the long-press counting loop.
     */
    public int messageWhat = 0x01;


    /**
     * Weak, so the host does not keep the anchor alive; each handler treats a cleared reference as
     * no anchor.
     */
    public WeakReference<View> anchorRef;
    public BaseFragment resourceManager;
    public WeakHandler handler;
    /**
     * Set on UP or CANCEL; the long-press loop checks it to stop rescheduling.
     */
    public boolean touchEnded = false;
    public boolean longPressing = false;
    public boolean hapticEnabled = false;


    public AdHost(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The reference is always replaced, but the count and timestamp reset only when the new view
     * differs from the held one, including when the old one was collected; rebinding the same view
     * keeps a combo going.
     */
    public final void bindAnchor(View anchor) {
        View current = null;
        if (anchorRef != null) {
            current = anchorRef.get();
        }
        anchorRef = new WeakReference<>(anchor);

        if (current != anchor) {
            lastPressTime = 0;
            pressCount = 0;
        }
    }

    /**
     * Runs from the three-argument constructor, after the field initializers have built
     * gestureDetector and scrollListener. The indicator is added first so the hint draws above it.
     */
    public final void init(Context context) {
        resourceManager = new BaseFragment();
        hintView = new ComboCountView(context);
        hintView.setMultiResourceManager(resourceManager);

        indicator = new AdTemplateView(context);
        indicator.setDuration(duration);
        indicator.setLikeResourceManager(resourceManager);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(indicator, params);

        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(hintView, params);

        handler = new WeakHandler(this);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        // Haptic feedback follows AdContext's isRejected flag, read once here.
        hapticEnabled = AdContext.getInstance().isRejected();

        long delay = AdContext.getInstance().getListenerDelay();
        if (delay > 0) {
            changeInterval = delay;
        }
    }

    /**
     * Returns false when the anchor is gone, and non-UP events only pass through dispatchGesture.
     * On UP in combo mode the press counts when now - lastPressTime <= changeInterval: with
     * lastPressTime 1000 and interval 500, UP at 1400 adds one and UP at 1600 resets to 0. Only a
     * counted combo press returns true, and every UP ends with notifyReset.
     */
    public final boolean handleTouch(View view, boolean isCombo, MotionEvent event) {
        bindAnchor(view);
        if (anchorRef == null || anchorRef.get() == null) {
            return false;
        }
        boolean gestureHandled = dispatchGesture(view, event);

        if (event.getAction() != MotionEvent.ACTION_UP) {
            return gestureHandled;
        }

        boolean handled = false;
        long now = System.currentTimeMillis();
        if (isCombo) {
            boolean isOutPage = !(now - lastPressTime > changeInterval);
            if (isOutPage) {
                if (!AdContext.getInstance().isBlocked()) {
                    AdContext.getInstance().notifyLevel(3);
                }
                pressCount++;
                // pressCount changes before updatePosition because layoutHint sizes the hint from
                // the current count.
                updatePosition();
                performPressFeedback(view);
                handled = true;
            } else {
                // Clearing lastPressTime makes later combo presses keep resetting until a
                // non-combo press or long-press feedback stamps a new time.
                pressCount = 0;
                lastPressTime = 0;
                updatePosition();
            }
        } else {
            AdContext.getInstance().notifyLevel(3);
            pressCount = 1;
            lastPressTime = now;
            updatePosition();
            if (hapticEnabled) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
            indicator.setNumber(pressCount);
        }
        AdContext.getInstance().notifyReset();
        return handled;
    }

    /**
     * Offsets are the anchor's visible center in this view's coordinates: an anchor center at
     * (150, 450) with the host's visible top-left at (0, 300) gives offsetX 150 and offsetY 150.
     * Does nothing when no anchor is held.
     */
    public final void updatePosition() {
        View anchor = anchorRef != null
                ? anchorRef.get() : null;
        if (anchor != null) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);

            Rect headerRect = new Rect();
            getGlobalVisibleRect(headerRect);
            offsetY = rect.centerY() - (headerRect.top);
            offsetX = rect.centerX() - headerRect.left;

            layoutHint();
            indicator.setOffset(offsetX, offsetY);
        }
    }

    // Keeps counting every 100 ms while the press is held; reports the count once released.
    @Override
    public void onMessage(Message msg) {
        // A cleared anchor ends the loop, because no new message is posted. Each message,
        // including the first one handled after release, adds one press and refreshes
        // lastPressTime.
        if (msg.what == messageWhat) {
            View view = anchorRef != null
                    ? anchorRef.get() : null;
            if (view == null) {
                return;
            }
            pressCount++;
            performPressFeedback(view);
            if (!touchEnded) {
                handler.sendEmptyMessageDelayed(messageWhat, 100);
                JSONObject object = new JSONObject();
                try {
                    object.put(StringDecoder.decodeBytes(new byte[]{}, 13), touchEnded);
                    object.put(StringDecoder.decodeBytes(new byte[]{}, 4), System.currentTimeMillis());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Reached on the first message after touchEnded becomes true, so the count is
                // logged and AdContext reset once per long press.
                Logger2.logLegacyWarn(StringDecrypt.decrypt2(new byte[]{}, 91),
                        String.valueOf(pressCount));
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.decodeBytes(new byte[]{}, 206), pressCount);
                AdContext.getInstance().notifyReset();
            }
        }
    }

    // Swallows moves during a long press; touches are never passed on to children.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (longPressing && event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }

        // Setting touchEnded here lets the next onMessage stop the loop even when dispatchGesture
        // never sees this event.
        if (longPressing && (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            longPressing = false;
            touchEnded = true;
            JSONObject object = new JSONObject();
            try {
                object.put(StringDecrypt.decrypt2(new byte[]{}, 231), touchEnded);
                object.put(StringDecrypt.decrypt2(new byte[]{}, 110), System.currentTimeMillis());
                object.put(StringDecoder.decodeBytes(new byte[]{}, 83), event.getAction());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Clamps each coordinate to the range from 0 to the measured size minus half the label size,
     * whenever that bound is positive; max(left, offsetX) always equals left, so the min picks the
     * bound. With width 1080 and a 200 px label, offsetX 1050 becomes 980 and offsetX -20 becomes
     * 0. If the bound is not positive, as before measurement, the coordinate is only clamped at 0.
     */
    public final void layoutHint() {
        int top = Math.max(0, offsetY);
        int left = Math.max(0, offsetX);
        int strW = hintView.getLabelWidth(pressCount);
        int strH = hintView.getExpectedHeight();

        int validRight = getMeasuredWidth() - (strW / 2);
        int validBottom = getMeasuredHeight() - (strH / 2);

        left = Math.min(validRight > 0 ? validRight : left,
                Math.max(left, offsetX));
        top = Math.min(validBottom > 0 ? validBottom : top,
                Math.max(top, offsetY));

        hintView.setPosition(left, top);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removal on detach, so scrolls are tracked only while the view is attached.
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    /**
     * Non-positive values are ignored and the current interval stays.
     */
    public void setChangeInterval(long interval) {
        if (interval > 0) {
            changeInterval = interval;
        }
    }

    // Updates the hint once the anchor has moved more than touchSlop from its last position.
    public ViewTreeObserver.OnScrollChangedListener scrollListener
            = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View view = anchorRef != null ? anchorRef.get() : null;
            if (view != null) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);

                Rect headerRect = new Rect();
                getGlobalVisibleRect(headerRect);

                int centerY = rect.centerY() - (headerRect.top);

                // With touchSlop 16, an anchor scrolled 20 px up differs by 20 in Y and triggers
                // updateLayout. offsetX and offsetY are not changed here; only updatePosition
                // refreshes them.
                if (Math.abs(rect.centerX() - headerRect.left - offsetX) > touchSlop
                        || Math.abs(centerY - offsetY) > touchSlop) {
                    hintView.updateLayout();
                }
            }
        }
    };

    /**
     * Before the host has been measured the press is not counted: the anchor is still bound and
     * the detector still sees the event, so a long press can start, and false is returned.
     */
    public boolean onPress(View view, boolean isCombo, MotionEvent event) {
        if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            return handleTouch(view, isCombo, event);
        } else {
            final ViewTreeObserver observer = getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removes itself on the first layout pass, using the older method name below
                    // API 16.
                    if (android.os.Build.VERSION.SDK_INT < 16) {
                        observer.removeGlobalOnLayoutListener(this);
                    } else {
                        observer.removeOnGlobalLayoutListener(this);
                    }
                }
            });

            bindAnchor(view);
            dispatchGesture(view, event);
        }
        return false;
    }

    /**
     * Stamping lastPressTime opens a fresh changeInterval window for the next combo press.
     */
    public final void performPressFeedback(View view) {
        if (hapticEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        lastPressTime = System.currentTimeMillis();
        indicator.setNumber(pressCount);
    }

    public AdHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so init always builds the children and the handler.
     */
    public AdHost(@NonNull Context context,
                  @Nullable AttributeSet attrs, int styleResId) {
        super(context, attrs, styleResId);
        init(context);
    }

    /**
     * Non-positive values are ignored; otherwise the value is stored and passed on to the
     * indicator.
     */
    public void setDuration(long duration) {
        if (duration > 0) {
            this.duration = duration;
            if (indicator != null) {
                indicator.setDuration(duration);
            }
        }
    }


    /**
     * When view is not the bound anchor, the gesture is marked ended and any long press cleared
     * without feeding the detector. Otherwise touchEnded is set before the detector runs and
     * longPressing is cleared after it; the result is true only for UP or CANCEL.
     */
    public final boolean dispatchGesture(View view, MotionEvent event) {
        if (anchorRef == null || anchorRef.get() != view) {
            touchEnded = true;
            longPressing = false;
            return false;
        }
        touchEnded = event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL;
        gestureDetector.onTouchEvent(event);
        if (touchEnded) {
            longPressing = false;
        }
        return touchEnded;
    }

    /**
     * Built during field initialization, before init creates handler; onLongPress uses handler,
     * and it can only run after touches are fed in.
     */
    public final GestureDetector gestureDetector = new GestureDetector(
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    longPressing = true;
                    // Removing pending messages first keeps a single counting loop per long press.
                    handler.removeMessages(messageWhat);

                    View view = anchorRef.get();
                    // Rebinding the same view leaves the count intact.
                    bindAnchor(view);
                    updatePosition();

                    AdContext.getInstance().notifyLevel(4);
                    // The first count comes after 10 ms; onMessage posts the later ones every 100
                    // ms.
                    handler.sendEmptyMessageDelayed(messageWhat, 10);
                }
            });
}
