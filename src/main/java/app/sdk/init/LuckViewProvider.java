/*
 * Holds static luck listeners and a callback, and builds the luck view by handing the context and
 * scene to the stored callback.
 */
package app.sdk.init;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.IDPLuckListener;

public class LuckViewProvider {
    public static IDPLuckListener stateListener;
    public static DPLuck.Callback callback;
    public static IDPLuckListener clickListener;
    public static IDPLuckListener rewardListener;

    public static View getLuckView(Context context, int scene) {
        DPLuck.Callback luckCallback = callback;
        // With no callback assigned yet the result is null, so callers must cope with a missing
        // view.
        if (luckCallback != null) {
            return luckCallback.getLuckView(context, scene);
        }
        return null;
    }
}
