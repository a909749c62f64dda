// Stands in for JPush's client SDK (cn.jpush.android.api.JPushInterface), which no registry serves: only the member
// that the app calls. It keeps the last wake-up that the app reports (the push's extras and the wake type) and sends
// nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Bundle;

public final class JPushInterface {
    private static volatile Bundle lastWakedExtras;
    private static volatile int lastWakedType = -1;

    private JPushInterface() {
    }

    public static void reportWakedData(Context context, Bundle extras, int wakeType) {
        lastWakedExtras = extras;
        lastWakedType = wakeType;
    }

    public static Bundle getLastWakedExtras() {
        return lastWakedExtras;
    }

    public static int getLastWakedType() {
        return lastWakedType;
    }
}
