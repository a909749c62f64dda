package com.bytedance.sdk.dp.core.bunewsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the content SDK's view DPNewsStatusView: the loading or failed state of a detail page, with a retry button. */
public class DPNewsStatusView extends FrameLayout {
    public TextView tipView;
    public TextView retryView;

    public DPNewsStatusView(Context context) {
        this(context, null);
    }

    public DPNewsStatusView(Context context, AttributeSet attrs) {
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

    public void iLILL1Lill() {
        tipView.setText("Loading");
        setVisibility(VISIBLE);
    }

    public void ILLlLIllLl1l() {
        tipView.setText("Load failed");
        setVisibility(VISIBLE);
    }

    public void setRetryListener(OnClickListener listener) {
        retryView.setOnClickListener(listener);
    }
}
