package com.bytedance.sdk.dp.core.vod;

/** Stand-in for the content SDK's view DPPlayerView: a plain view that the app's code drives. */
public class DPPlayerView extends android.widget.FrameLayout {
    public DPPlayerView(android.content.Context context) { super(context); }
    public DPPlayerView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
