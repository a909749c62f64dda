/*
 * Starts the TTAdSdk ad SDK through one static init entry point that takes a context, an app id
 * and an optional callback. init passes straight to startInit. startInit checks the shared static
 * initStarted flag, builds a TTAdConfig with buildConfig, then calls TTAdSdk.init before
 * TTAdSdk.start. The start result arrives asynchronously: each outcome logs a line through Logger2
 * and is then passed on to the InitCallback if one was given.
 */
package ad.feed.render;

import android.content.Context;

import com.text.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.session.SessionState;
import app.ads.init.state.log.Logger2;
import app.text.decrypt.StringDecrypt;

public class PangleSdkHelper {
    private static final String decodedKey =
            StringDecrypt.decrypt2(new byte[]{}, 135);
    /**
     * Shared by every caller in the process and set before the SDK calls, so a second init that
     * arrives while a start is pending is ignored, along with its callback.
     */
    private static boolean initStarted = false;


    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Returns its argument so it can be used inline; because it is public, other code can also
     * clear the flag to allow another start.
     */
    public static boolean setInitStarted(boolean b) {
        initStarted = b;
        return b;
    }

    // Starts the SDK only once; a failed start clears the flag so a later call may retry.
    private static void startInit(Context ctx, String appId, InitCallback callback) {
        if (!initStarted) {
            setInitStarted(true);
            TTAdSdk.init(ctx, buildConfig(ctx, appId));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    String tag =
                            StringDecoder.decodeBytes(
                                    new byte[]{}, 212);
                    String prefix =
                            StringDecoder.decodeBytes(
                                    new byte[]{}, 126);
                    String mid =
                            StringDecrypt.decrypt2(
                                    new byte[]{}, 103);
                    Logger2.SharedValue.info(
                            tag,
                            prefix + code + mid + msg, null
                    );
                    // The flag is cleared before the callback runs, so a retry made from inside
                    // onFail gets past the guard.
                    PangleSdkHelper.setInitStarted(false);
                    if (callback != null) {
                        callback.onFail(code, msg);
                    }
                }

                @Override
                public void success() {
                    String tag =
                            StringDecoder.decodeBytes(
                                    new byte[]{}, 251);
                    String mid =
                            StringDecrypt.decrypt2(
                                    new byte[]{}, 105);
                    Logger2.SharedValue.info(
                            tag,
                            mid + TTAdSdk.isInitSuccess(), null
                    );
                    // Success leaves the flag set, so later init calls in this process do nothing.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        }
    }

    private static TTAdConfig buildConfig(Context ctx, String appId) {
        // The debug setting is read from the current session each time a config is built.
        boolean debug = SessionState.Companion.getInstance().isDebugEnabled();
        TTAdConfig cfg = new TTAdConfig.Builder()
                .appId(appId)
                .allowShowNotify(true)
                .titleBarTheme(1)
                .debug(debug)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build();
        return cfg;
    }

    /**
     * callback may be null; the outcome is then only logged.
     */
    public static void init(Context ctx, String appId, InitCallback callback) {
        startInit(ctx, appId, callback);
    }

    /**
     * Gets onSuccess or onFail from the SDK start result, with the SDK's failure code and message
     * passed through unchanged.
     */
    public interface InitCallback {
        void onSuccess();
        void onFail(int code, String msg);
    }
}
