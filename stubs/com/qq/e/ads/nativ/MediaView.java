/* Stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** Where a video ad plays; the stand-in puts its placeholder in it. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
