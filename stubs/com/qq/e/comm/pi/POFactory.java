/* Stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.qq.e.comm.pi;

import android.app.Activity;

/** Makes the plug-in's objects; the stand-in has no plug-in. */
public interface POFactory {
    ACTD getActivityDelegate(String className, Activity activity);
}
