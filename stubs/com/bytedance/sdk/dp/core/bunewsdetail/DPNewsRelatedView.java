package com.bytedance.sdk.dp.core.bunewsdetail;

/** Stand-in for the content SDK's view DPNewsRelatedView: a plain view that the app's code drives. */
public class DPNewsRelatedView extends android.widget.FrameLayout {
    public DPNewsRelatedView(android.content.Context context) { super(context); }
    public DPNewsRelatedView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
