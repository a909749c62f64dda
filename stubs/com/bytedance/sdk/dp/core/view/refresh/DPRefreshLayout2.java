package com.bytedance.sdk.dp.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the content SDK's view DPRefreshLayout2: the refresh frame of the short-video feed, which also tells when it is slid. */
public class DPRefreshLayout2 extends DPRefreshLayout {
    public ILLl111IL slideListener;
    public boolean loadEnabled = true;

    public DPRefreshLayout2(Context context) {
        this(context, null);
    }

    public DPRefreshLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideListener(ILLl111IL listener) {
        this.slideListener = listener;
    }

    public void setCustom(boolean custom) {
    }

    public void setLoadEnable(boolean enable) {
        this.loadEnabled = enable;
    }

    public interface ILLl111IL {
        void a();

        void b();
    }
}
