package com.bytedance.sdk.dp.core.view.rv;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the content SDK's view DPHorizontalRecyclerView: a list that scrolls sideways. */
public class DPHorizontalRecyclerView extends RecyclerView {
    public DPHorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public DPHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
