/* Stand-in for the Pangle "Ob" (com.ttshell) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.ttshell.sdk.api.config;

import android.content.Context;

import com.ttshell.sdk.api.TTObNative;

/** The SDK is not initialised by the app; its manager still serves placeholder ads (see TTObNative). */
public final class TTObSdk {
    private static final Manager MANAGER = new Manager();

    private TTObSdk() {
    }

    public static Manager getAdManager() {
        return MANAGER;
    }

    public static final class Manager {
        public TTObNative createObNative(Context context) {
            return new TTObNative(context);
        }

        public String getSDKVersion() {
            return "0.0.0.0-standin";
        }
    }
}
