/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class h {
    private h() {
    }

    /** Copies the file at the source path to the target path. */
    public static void a(String source, String target) throws IOException {
        g.a(new FileInputStream(source), new FileOutputStream(target));
    }
}
