/*
 * Shows and cancels toasts. Every show method funnels into showToast, which first offers the
 * message to the SDK-level toast controller. Otherwise it falls back to a ToastBuilder toast,
 * centred with gravity 17 by these wrappers.
 */
package app.cache.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import AdHost.toast.ToastBuilder;

import app.sdk.init.SdkConfig2;

import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.IDPToastController;
import com.bytedance.sdk.dp.R;

public class ToastHelper {
    public static void showText(Context context, String message) {
        showWithType(context, message, DPToastType.NONE);
    }

    /**
     * Only Activity contexts can be cancelled; other contexts are ignored, and so are errors.
     */
    public static void cancelToast(Context context) {
        try {
            if (context instanceof Activity) {
                ToastBuilder.cancel((Activity) context);
            }
        } catch (Throwable ignored) {
        }

    }

    @Deprecated
    public static void showAtView(Context context, View view, String message) {
        showToast(context, view, 17, 0, 0, message, false, DPToastType.NONE);
    }

    /**
     * When ignoreController is false and the controller returns true, the built-in toast is
     * skipped. Otherwise the message goes into the ttdp_toast_tip view for 3500 ms, anchored to
     * view if one is given, and errors while building or showing are swallowed.
     */
    public static void showToast(Context context, View view, int gravity, int xOffset, int yOffset, String message, boolean ignoreController, DPToastType toastType) {
        if (!ignoreController) {
            IDPToastController controller = SdkConfig2.toastController;
            if (controller != null) {
                boolean handled = controller.onToast(context, message, toastType);
                if (handled) {
                    return;
                }
            }
        }

        try {
            ToastBuilder.create(context)
                    .setAnchor(view)
                    .setText(R.id.ttdp_toast_tip, message)
                    .setDuration(3500)
                    .setGravity(gravity, xOffset, yOffset)
                    .show();
        } catch (Throwable ignored) {
        }

    }

    /**
     * Passes ignoreController as true, so the controller cannot suppress the built-in toast.
     */
    public static void showWithoutController(Context context, String message) {
        showToast(context, null, 17, 0, 0, message, true, DPToastType.NONE);
    }

    public static void showWithType(Context context, String message, DPToastType toastType) {
        showToast(context, null, 17, 0, 0, message, false, toastType);
    }
}
