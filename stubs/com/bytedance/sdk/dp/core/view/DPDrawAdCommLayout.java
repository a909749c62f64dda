package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Stand-in for the content SDK's view DPDrawAdCommLayout: the author, title and music line under an ad in the short-video feed. */
public class DPDrawAdCommLayout extends LinearLayout {
    public DPCircleImage avatarView;
    public DPMarqueeView marqueeView;
    public ImageView musicView;
    public Object clickListener;

    public DPDrawAdCommLayout(Context context) {
        this(context, null);
    }

    public DPDrawAdCommLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        avatarView = new DPCircleImage(context);
        marqueeView = new DPMarqueeView(context);
        musicView = new ImageView(context);
        addView(avatarView);
        addView(marqueeView);
        addView(musicView);
    }

    public DPCircleImage getAvatarView() {
        return avatarView;
    }

    public ImageView getMusicImgView() {
        return musicView;
    }

    public void setClickDrawListener(Object listener) {
        this.clickListener = listener;
    }

    public void setMarqueeVisible(boolean visible) {
        marqueeView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void ILLlLIllLl1l(int bottomOffset) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottomOffset);
    }

    public void iLILL1Lill() {
        marqueeView.ILLl111IL();
    }

    public void il1IilL() {
        marqueeView.ILLlLIllLl1l();
    }
}
