package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the content SDK's view DPDrawDragView: the frame of the comment sheet; it tells its listener when it is dragged away. */
public class DPDrawDragView extends FrameLayout {
    public iLILL1Lill listener;

    public DPDrawDragView(Context context) {
        this(context, null);
    }

    public DPDrawDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(iLILL1Lill listener) {
        this.listener = listener;
    }

    public void iLILL1Lill() {
        if (listener != null) {
            listener.a();
        }
    }

    public interface iLILL1Lill {
        void a();
    }
}
