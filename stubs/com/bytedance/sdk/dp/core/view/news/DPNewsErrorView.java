package com.bytedance.sdk.dp.core.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the content SDK's view DPNewsErrorView: a tip with a retry button, shown when the news list fails to load. */
public class DPNewsErrorView extends FrameLayout {
    public TextView tipView;
    public TextView retryView;

    public DPNewsErrorView(Context context) {
        this(context, null);
    }

    public DPNewsErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        tipView = new TextView(context);
        tipView.setText("Load failed");
        retryView = new TextView(context);
        retryView.setText("Retry");
        box.addView(tipView);
        box.addView(retryView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public void ILLlLIllLl1l(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public void setRetryListener(OnClickListener listener) {
        retryView.setOnClickListener(listener);
    }

    public void setTipText(String text) {
        tipView.setText(text);
    }
}
