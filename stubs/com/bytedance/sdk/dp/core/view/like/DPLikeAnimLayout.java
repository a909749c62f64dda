package com.bytedance.sdk.dp.core.view.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.like.touch.DoubleTapDetector;

/**
 * Stand-in for the content SDK's view DPLikeAnimLayout: the layer over a short video that hands its touches to the app's
 * DoubleTapDetector (tap: a, double tap: a heart and b, long press: c) and shows a heart where the user double-taps.
 */
public class DPLikeAnimLayout extends FrameLayout {
    public final DoubleTapDetector detector;
    public boolean canShow = true;

    public DPLikeAnimLayout(Context context) {
        this(context, null);
    }

    public DPLikeAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new DoubleTapDetector(context, this);
    }

    public void setListener(ILLlLIllLl1l listener) {
        detector.setListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public void setCanShowLikeAnim(boolean canShow) {
        this.canShow = canShow;
    }

    public void ILLlLIllLl1l(float x, float y) {
        if (!canShow) {
            return;
        }
        View heart = new View(getContext());
        heart.setBackgroundColor(0xffff4d6a);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.leftMargin = (int) x - size / 2;
        lp.topMargin = (int) y - size / 2;
        addView(heart, lp);
        heart.animate().alpha(0f).setDuration(600L).withEndAction(() -> removeView(heart)).start();
    }

    public void iLILL1Lill() {
        removeAllViews();
    }

    public interface ILLlLIllLl1l {
        void a();

        void b();

        void c();
    }
}
