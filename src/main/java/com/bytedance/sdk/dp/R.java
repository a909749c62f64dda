package com.bytedance.sdk.dp;

/**
 * The content SDK's resource class. Its id, layout, string, color and drawable numbers stand in the classes beside it
 * and are pinned to the same numbers in the app's resources (res/values/public.xml); anim and dimen are the app's.
 */
public final class R {
    public static final class id extends com.bytedance.sdk.dp.id {
    }

    public static final class layout extends com.bytedance.sdk.dp.layout {
    }

    public static final class string extends com.bytedance.sdk.dp.string {
    }

    public static final class color extends com.bytedance.sdk.dp.color {
    }

    public static final class drawable extends com.bytedance.sdk.dp.drawable {
    }

    public static final class anim extends android.mhlife.bigver.R.anim {
    }

    public static final class dimen extends android.mhlife.bigver.R.dimen {
    }
}
