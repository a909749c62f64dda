/*
 * Holds a one-shot demo game URL: testDemoGame stores a non-empty URL for a matching host package,
 * and getDemoGameUrl hands it back once.
 */
package com.qq.e.comm.managers.devtool;

import android.content.Context;
import android.text.TextUtils;

import com.decoder.strings.StringDecoder;

public class DevTools {
    public String demoGameUrl;

    public String getDemoGameUrl() {
        // Reading clears the field, so a second call returns null until testDemoGame sets it
        // again.
        String str = this.demoGameUrl;
        this.demoGameUrl = null;
        return str;
    }

    public void testDemoGame(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            String packageName = context.getPackageName();
            // Only the expected host package may set the demo game URL
            Object expectedPackage = StringDecoder.decodeBytes(new byte[]{}, 150);
            if (packageName.equals(expectedPackage)) {
                this.demoGameUrl = str;
            }
        }
    }
}
