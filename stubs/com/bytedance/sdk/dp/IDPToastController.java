package com.bytedance.sdk.dp;

import android.content.Context;

/** Stand-in for the content SDK's toast hook of the host: true when the host showed the toast itself. */
public interface IDPToastController {
    boolean onToast(Context context, String msg, DPToastType type);
}
