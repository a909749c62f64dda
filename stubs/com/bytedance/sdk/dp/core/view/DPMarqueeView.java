package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the content SDK's view DPMarqueeView: the running music title of a short video. */
public class DPMarqueeView extends TextView {
    public DPMarqueeView(Context context) {
        this(context, null);
    }

    public DPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    public void ILLl111IL() {
        setSelected(true);
    }

    public void ILLlLIllLl1l() {
        setSelected(false);
    }

    public void IILLlIl() {
        setSelected(false);
        setText("");
    }
}
