package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the content SDK's view DPErrorView: a tip with a retry button, shown when a feed fails to load. */
public class DPErrorView extends FrameLayout {
    public TextView tipView;
    public TextView retryView;

    public DPErrorView(Context context) {
        this(context, null);
    }

    public DPErrorView(Context context, AttributeSet attrs) {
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

    public void setTipColor(int color) {
        tipView.setTextColor(color);
    }

    public void setBtnTvColor(int color) {
        retryView.setTextColor(color);
    }

    public void setBtnBackground(int resId) {
        retryView.setBackgroundResource(resId);
    }

    public void setLoading(boolean loading) {
        retryView.setEnabled(!loading);
    }
}
