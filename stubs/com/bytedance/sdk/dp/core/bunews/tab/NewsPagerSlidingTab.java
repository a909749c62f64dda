package com.bytedance.sdk.dp.core.bunews.tab;

/** Stand-in for the content SDK's view NewsPagerSlidingTab: a plain view that the app's code drives. */
public class NewsPagerSlidingTab extends android.widget.HorizontalScrollView {
    public NewsPagerSlidingTab(android.content.Context context) { super(context); }
    public NewsPagerSlidingTab(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
