/* Part of the stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: an SDK piece that the pieces carried as the app's files call. */
package com.qq.e.comm.managers.plugin;

import com.qq.e.comm.util.GDTLogger;

/** Reports a failure of the plug-in's code. */
public final class a {
    private a() {
    }

    public static void a(Throwable t, String where) {
        GDTLogger.e(where, t);
    }
}
