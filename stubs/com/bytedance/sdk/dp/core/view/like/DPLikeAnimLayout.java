package com.bytedance.sdk.dp.core.view.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the content SDK's view DPLikeAnimLayout: the layer that shows a heart where the user double-taps a short video. */
public class DPLikeAnimLayout extends FrameLayout {
    public ILLlLIllLl1l listener;
    public boolean canShow = true;

    public DPLikeAnimLayout(Context context) {
        this(context, null);
    }

    public DPLikeAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ILLlLIllLl1l listener) {
        this.listener = listener;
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
        if (listener != null) {
            listener.a();
        }
    }

    public void iLILL1Lill() {
        removeAllViews();
    }

    public interface ILLlLIllLl1l {
        void a();
    }
}
