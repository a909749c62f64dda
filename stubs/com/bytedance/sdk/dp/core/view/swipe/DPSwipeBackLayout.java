package com.bytedance.sdk.dp.core.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the content SDK's view DPSwipeBackLayout: a frame that closes its content when swiped away. */
public class DPSwipeBackLayout extends FrameLayout {
    public final List<ILLlLIllLl1l> listeners = new ArrayList<>();
    public View content;
    public boolean gestureEnabled = true;
    public boolean shadowEnabled = true;

    public DPSwipeBackLayout(Context context) {
        this(context, null);
    }

    public DPSwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentView(View content) {
        this.content = content;
    }

    public void setEnableGesture(boolean enable) {
        this.gestureEnabled = enable;
    }

    public void setEnableShadow(boolean enable) {
        this.shadowEnabled = enable;
    }

    public void I1ll1lIi11Ill(ILLlLIllLl1l listener) {
        listeners.add(listener);
    }

    public void ILLlLIllLl1l() {
        for (ILLlLIllLl1l listener : new ArrayList<>(listeners)) {
            listener.ILLl111IL(0, 1f);
            listener.b();
        }
    }

    public interface ILLlLIllLl1l {
        void a(int state);

        void ILLl111IL(int state, float percent);

        void a();

        void b();
    }
}
