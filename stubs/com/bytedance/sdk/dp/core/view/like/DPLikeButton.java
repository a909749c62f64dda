package com.bytedance.sdk.dp.core.view.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import app.like.touch.LikeButtonListener;

/** Stand-in for the content SDK's view DPLikeButton: the like heart of a short video; a tap turns it on or off and tells the listener. */
public class DPLikeButton extends ImageView {
    public LikeButtonListener listener;
    public boolean liked;

    public DPLikeButton(Context context) {
        this(context, null);
    }

    public DPLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener != null) {
                if (liked) {
                    listener.onLike(this);
                } else {
                    listener.onUnlike(this);
                }
            }
        });
    }

    public void setOnLikeListener(LikeButtonListener listener) {
        this.listener = listener;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setSelected(liked);
    }

    public boolean isLiked() {
        return liked;
    }

    public void il1IilL() {
        setLiked(false);
    }
}
