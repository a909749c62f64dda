package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the content SDK's view DPDrawRingtoneView: the ringtone link of a short video. */
public class DPDrawRingtoneView extends TextView {
    public DPDrawRingtoneView(Context context) {
        this(context, null);
    }

    public DPDrawRingtoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void iLILL1Lill(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
