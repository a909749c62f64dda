package com.bytedance.sdk.dp;

import android.content.Context;
import android.view.View;

/** Stand-in for the content SDK's reading-reward facade: its scenes and the host's luck-view hook. */
public final class DPLuck {
    public static final int SCENE_DRAW = 1;
    public static final int SCENE_PLAY_ACTIVITY = 2;
    public static final int SCENE_GRID = 3;
    public static final int SCENE_NEWS_FEED_TABS = 4;
    public static final int SCENE_NEWS_FEED_ONE_TAB = 5;

    public interface Callback {
        View getLuckView(Context context, int scene);
    }
}
