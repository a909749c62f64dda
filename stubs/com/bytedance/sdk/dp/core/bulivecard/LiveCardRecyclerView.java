package com.bytedance.sdk.dp.core.bulivecard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the content SDK's view LiveCardRecyclerView: the list of live cards. */
public class LiveCardRecyclerView extends RecyclerView {
    public boolean init;
    public boolean visibleToUser;

    public LiveCardRecyclerView(Context context) {
        this(context, null);
    }

    public LiveCardRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public boolean containsView(View view) {
        return indexOfChild(view) >= 0;
    }

    public void ILLlLIllLl1l(boolean visible) {
        this.visibleToUser = visible;
    }

    public void I1ll1lIi11Ill() {
        scrollToPosition(0);
    }
}
