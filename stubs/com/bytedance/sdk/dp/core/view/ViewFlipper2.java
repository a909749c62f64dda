package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/** Stand-in for the content SDK's view ViewFlipper2: a flipper that turns through its children. */
public class ViewFlipper2 extends ViewFlipper {
    public ViewFlipper2(Context context) {
        this(context, null);
    }

    public ViewFlipper2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void I1ll1lIi11Ill() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
