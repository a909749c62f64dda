/*
 * Rate-limits a remote update request and, when the server offers a newer serial than the local
 * version code, saves the result into the AppConfig it was built with. check marks a request as in
 * flight, records the start time and hands a callback to AppServiceFacade. That callback clears
 * the in-flight flag and decides whether to save. Once the callback has set succeeded, the minimum
 * gap between requests widens from one second to twenty minutes.
 */
package app.config7;

import androidx.annotation.Nullable;

import com.text.codec.StringDecoder;

import app.session3.AppServiceFacade;
import app.session3.ResultCallback;
import app.net.response.JsonObjectResponse;
import app.cache.util.DebugLog;
import app.profile.model.LinkedRecord;
import app.text.decrypt.StringDecrypt;
import app.sdk.AdSdkHelper;

public class UpdateChecker {

    /**
     * Receives saved updates and supplies the local version code that responses are compared
     * against.
     */
    public AppConfig settings;

    /**
     * True from request start until either callback runs; while it is set, further check calls
     * return without sending a request.
     */
    public boolean checking = false;
    /**
     * -1 means no request yet, which the lastCheckTime > 0 test treats as needing no wait.
     */
    public long lastCheckTime = -1;
    /**
     * Only ever set to true in this class, so after the first non-null response every later check
     * waits 20 minutes.
     */
    public boolean succeeded = false;

    public UpdateChecker(AppConfig settings) {
        this.settings = settings;
    }

    public void check() {
        if (checking) return;

        // after a successful check wait 20 minutes, otherwise retry after a second
        int interval = succeeded ? 20 * 60 * 1000 : 1000;
        // Example: with succeeded true and the last check 5 minutes ago, 300000 < 1200000, so the
        // call returns.
        if (lastCheckTime > 0 && System.currentTimeMillis() - lastCheckTime < interval) return;

        checking = true;
        // The time is taken when the request starts, not when it ends, so the wait counts from the
        // send.
        lastCheckTime = System.currentTimeMillis();

        AppServiceFacade.getInstance().requestUpdate(new ResultCallback<JsonObjectResponse>() {
            @Override
            public void onSuccess(JsonObjectResponse r) {
                // Cleared before any early return, so a null or stale response still allows the
                // next check.
                checking = false;

                if (r == null) {
                    DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 185), StringDecoder.decodeBytes(new byte[]{}, 134));
                    return;
                }

                // Set for any non-null response, even one with no data or no newer version.
                succeeded = true;

                LinkedRecord update = r.getData();
                if (update == null) {
                    DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 255), StringDecrypt.decrypt2(new byte[]{}, 245));
                    return;
                }

                // An equal serial counts as not newer; for example, serial 42 against a local 42
                // saves nothing.
                if (update.getSerial() <= settings.getLocalVersionCode()) {
                    DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 125), StringDecrypt.decrypt2(new byte[]{}, 3));
                    return;
                }

                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 111), StringDecrypt.decrypt2(new byte[]{}, 18));
                // Saves first, so the settings hold the update before AdSdkHelper is notified.
                settings.saveUpdate(true, r.getJson(), update);
                AdSdkHelper.getInstance().onUpdateChecked();
            }

            @Override
            public void onFailure(int code, String message, @Nullable JsonObjectResponse resp) {
                DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 63), StringDecoder.decodeBytes(new byte[]{}, 168) + code + StringDecrypt.decrypt2(new byte[]{}, 80) + message);
                // Failure leaves succeeded unchanged, so the retry gap stays at one second only if
                // no earlier response succeeded.
                checking = false;
            }
        });
    }

}
