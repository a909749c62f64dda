/*
 * Turns a stream of MotionEvents into single-tap, double-tap and long-press callbacks by pairing
 * onTouchEvent with delayed messages on a main-looper handler. A down either fires a double tap at
 * once, when it comes soon enough after the previous down, or goes on to arm a long-press message.
 * The matching up queues a single-tap message that waits out the double-tap timeout. Movement past
 * the tripled touch slop cancels both, and a later down removes the queued single tap. onMessage
 * receives the delayed messages and calls the listener set by setListener, while a double tap also
 * starts the like effect on likeLayout.
 */
package app.like.touch;

import android.content.Context;
import android.graphics.Point;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;

import app.cache.util.WeakHandler;
import app.di.databinding.listed.Log2;
import app.text.decrypt.StringDecrypt;

/**
 * 双击检测消息分发
 */
public class DoubleTapDetector implements WeakHandler.Callback2 {
    /**
     * Message codes handled in onMessage; the first is queued on up and the third on down.
     */
    private static final int FIRST_TAP_ACTION = 101;
    private static final int K_CHECK_DOUBLE_TAP = 102;
    private static final int K_LONG_PRESS = 103;
    /**
     * Minimum gap in milliseconds between two downs for them to count as a double tap; downs
     * closer together are not paired.
     */
    private static final long K_CHECK_DOUBLE_TAP_INTERVAL = 40L;

    public final WeakHandler handler;
    /**
     * Copies made with MotionEvent.obtain; each is recycled before it is replaced, so the detector
     * owns them.
     */
    public MotionEvent currentDown;
    public MotionEvent previousDown;
    /**
     * Cleared when a move strays beyond doubleTapSlop, which keeps the next down from being read
     * as a double tap.
     */
    public boolean canDoubleTap = false;
    /**
     * True from a down until the finger moves past touchSlop; while it holds, the up queues a
     * single tap.
     */
    public boolean tapPending = false;
    /**
     * Set when the current down completed a double tap, so its up does not also queue a single
     * tap.
     */
    public boolean isDoubleTap = false;
    public float downX;
    public float downY;
    public int touchSlop;
    public int touchSlopSquared;
    public int doubleTapSlop;
    public int doubleTapSlopSquared;
    public DPLikeAnimLayout.ILLlLIllLl1l listener;
    public final DPLikeAnimLayout likeLayout;

    public DoubleTapDetector(Context context, DPLikeAnimLayout likeLayout) {
        this.likeLayout = likeLayout;
        handler = new WeakHandler(Looper.getMainLooper(), this);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.doubleTapSlop = configuration.getScaledDoubleTapSlop();
        // Allowed finger drift is three times the platform touch slop; for example a scaled slop
        // of 8 px gives 24 px and a squared limit of 576.
        this.touchSlop = configuration.getScaledTouchSlop() * 3;
        this.touchSlopSquared = touchSlop * touchSlop;
        this.doubleTapSlopSquared = doubleTapSlop * doubleTapSlop;
    }

    public final boolean isTapPending(MotionEvent lastUpEvent, MotionEvent event) {
        if (lastUpEvent == null || event == null) {
            return false;
        }
        return tapPending;
    }

    public void cancelPending() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A new down removes the queued single tap, so the first tap of a double tap is
                // not also reported as a single tap.
                if (handler.hasMessages(FIRST_TAP_ACTION)) {
                    handler.removeMessages(FIRST_TAP_ACTION);
                }
                if (handler.hasMessages(K_CHECK_DOUBLE_TAP)) {
                    handler.removeMessages(K_CHECK_DOUBLE_TAP);
                }
                if (currentDown != null) {
                    currentDown.recycle();
                }
                currentDown = MotionEvent.obtain(event);
                isDoubleTap = false;
                // The timing check runs before previousDown is replaced, so it still compares
                // against the earlier down; a match fires the double tap right on this down.
                if (isDoubleTapEvent(currentDown, previousDown, event)) {
                    isDoubleTap = true;
                    triggerDoubleTap(currentDown);
                }
                if (previousDown != null) {
                    previousDown.recycle();
                }
                previousDown = MotionEvent.obtain(event);
                tapPending = true;
                canDoubleTap = true;
                downX = event.getX();
                downY = event.getY();
                // Arms the long press; an up, a cancel or a large move removes it before the
                // platform long-press timeout runs out.
                handler.sendEmptyMessageDelayed(K_LONG_PRESS, ViewConfiguration.getLongPressTimeout());

                break;
            }
            case MotionEvent.ACTION_UP: {
                // A single tap is queued only when the finger stayed within slop and this gesture
                // was not the second tap of a double tap.
                if (tapPending && !isDoubleTap) {
                    if (isTapPending(currentDown, event)) {
                        Point point = new Point((int) downX, (int) downY);
                        Message message = handler.obtainMessage(FIRST_TAP_ACTION, point);
                        // The delay makes the tap fire one double-tap timeout after the down: with
                        // a 300 ms timeout, a down at 1000 and an up at 1120 give 180 ms, landing
                        // at 1300. The Point carries the down coordinates.
                        handler.sendMessageDelayed(message, ViewConfiguration.getDoubleTapTimeout() - event.getEventTime() + currentDown.getEventTime());
                    }
                }
                Log2.Logger2.logLegacyWarn(StringDecrypt.decrypt(new byte[]{}, 9), StringDecoder.decodeBytes(new byte[]{}, 175));
                // Lifting the finger ends any chance of a long press.
                handler.removeMessages(K_LONG_PRESS);

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float distance = event.getX() - downX;
                float ydistance = event.getY() - downY;
                // Distance is measured from the down position and compared squared, which avoids a
                // square root.
                float moveSquared = distance * distance + ydistance * ydistance;
                // 移除双击检测超时
                if (moveSquared > touchSlopSquared || (Math.abs(distance) >= touchSlop)) {
                    // Either the squared distance or the horizontal distance alone can exceed the
                    // slop: with touchSlop 24, a move of 20,20 gives 800 > 576 and cancels, as
                    // does a purely horizontal 24 px.
                    tapPending = false;
                    handler.removeMessages(FIRST_TAP_ACTION);
                    handler.removeMessages(K_LONG_PRESS);
                }

                // Checked on its own against doubleTapSlop, independent of the tap cancel above.
                if (moveSquared > doubleTapSlopSquared) {
                    canDoubleTap = false;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Cancel drops the queued single tap and long press but leaves the flags and
                // stored downs as they are.
                handler.removeMessages(FIRST_TAP_ACTION);
                handler.removeMessages(K_LONG_PRESS);
                break;
            }
            default:
                break;
        }

        // Returns true for every non-null event, including actions it ignores.
        return true;
    }

    /**
     * The single tap calls listener.a() and the long press calls listener.c(), each only if a
     * listener is set, and each also removes any K_CHECK_DOUBLE_TAP message.
     */
    @Override
    public void onMessage(Message message) {
        switch (message.what) {
            case FIRST_TAP_ACTION:
                if (listener != null) {
                    listener.a();
                }
                handler.removeMessages(K_CHECK_DOUBLE_TAP);
                break;
            case K_CHECK_DOUBLE_TAP:
                handler.removeMessages(K_CHECK_DOUBLE_TAP);
                break;
            case K_LONG_PRESS:
                if (listener != null) {
                    listener.c();
                }
                handler.removeMessages(K_CHECK_DOUBLE_TAP);
                break;
        }
    }


    /**
     * Accepts only when double taps are still allowed, the gap from second to current lies between
     * 40 ms and the double-tap timeout, and first and current are closer than doubleTapSlop.
     * Example: with a 300 ms timeout a 30 ms gap or a 350 ms gap is rejected, while 120 ms passes.
     */
    public final boolean isDoubleTapEvent(MotionEvent first, MotionEvent second, MotionEvent current) {
        if ( first == null || second == null || current == null) {
            return false;
        }
        if (!canDoubleTap) {
            return false;
        }
        long result = current.getEventTime() - second.getEventTime();
        if (result > ViewConfiguration.getDoubleTapTimeout() || result < K_CHECK_DOUBLE_TAP_INTERVAL) {
            return false;
        }

        float deltaXSquared = (first.getX() - current.getX()) * (first.getX() - current.getX());
        float deltaYSquared = (first.getY() - current.getY()) * (first.getY() - current.getY());

        float distance = deltaXSquared + deltaYSquared;
        return distance < doubleTapSlopSquared;
    }

    /**
     * Plays the like effect at the touch point on likeLayout, then calls listener.b() if a
     * listener is set.
     */
    public final void triggerDoubleTap(MotionEvent event) {
        if (event == null) {
            return;
        }
        likeLayout.ILLlLIllLl1l(event.getX(), event.getY());
        if (listener != null) {
            listener.b();
        }

    }

    public void setListener(DPLikeAnimLayout.ILLlLIllLl1l listener) {
        this.listener = listener;
    }

}
