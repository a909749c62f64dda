/* Stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.qq.e.comm.managers.setting;

import org.json.JSONObject;

public final class GlobalSetting {
    private static final JSONObject SETTINGS = new JSONObject();

    private GlobalSetting() {
    }

    public static JSONObject getSettings() {
        return SETTINGS;
    }
}
