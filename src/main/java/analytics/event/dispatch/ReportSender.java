/*
 * Fetches remote configuration for the device on a retry schedule and applies it when the server
 * accepts the request. execute sends only when the store holds a config and a nonzero match state.
 * It wraps that config with a fixed marker and a timestamp, encrypts the URL, compresses the body,
 * then parses and decodes the reply. An accepted reply's config object updates the stored config
 * and ids, and listeners are told whether it changed.
 */
package analytics.event.dispatch;

import app.text.decrypt.StringDecrypt;
import app.event.ParamScope;
import com.b.x.StringDecoder;
import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportSender extends RetryTask {
    @Override
    public String getTaskName() {
        return StringDecrypt.decrypt(new byte[]{}, 145);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    public ReportSender(AppContext appContext) {
        super(appContext);
    }

    @Override
    public long getIntervalMillis() {
        long interval = this.owner.config.prefs.getLong(StringDecoder.decodeBytes(new byte[]{}, 50), 0L);
        // There is a floor of 600000 ms (ten minutes). A stored 0 or 120000 gives 600000, while
        // 900000 is kept as is.
        return interval >= 600000L ? interval : 600000L;
    }

    @Override
    public long[] getBackoffIntervals() {
        return DeviceReportTask.emptyIntervalsAlt;
    }

    @Override
    public boolean execute() throws JSONException {
        boolean success;
        AppContext appContext = this.owner;
        AppConfig appConfig = appContext.config;
        DeviceStore store = appContext.store;
        JSONObject storedConfig = store.getConfig();
        // With no stored config or a zero match state, nothing is sent and the run reports false.
        if (store.getMatchState() != 0 && storedConfig != null) {
            long currentTimeMillis = System.currentTimeMillis();
            JSONObject requestBody = new JSONObject();
            JSONObject config = store.getConfig();
            String response = null;
            requestBody.put(StringDecrypt.decrypt(new byte[]{}, 231), config);
            requestBody.put(StringDecrypt.decrypt(new byte[]{}, 63), StringDecoder.decodeBytes(new byte[]{}, 141));
            requestBody.put(StringDecrypt.decrypt(new byte[]{}, 101), currentTimeMillis);
            String url = RequestCipher.encrypt(UrlParams.appendParams(appContext.context, store.getConfig(), appContext.getParams().getAppId(), true, ParamScope.DEFAULT), RequestCipher.KEY);
            try {
                // Network exceptions are caught, so response stays null and the run ends as a
                // failure instead of throwing.
                response = AppLog.getNetClient().ILLlLIllLl1l(url, DeviceInfo.compressAndEncrypt(requestBody.toString()), StringDecoder.decodeBytes(new byte[]{}, 241));
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject result = null;
            if (response != null) {
                try {
                    result = new JSONObject(response);
                    RequestCipher.decodeResponse(result);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
            if (result != null) {
                // Success requires a parsed reply whose status field equals the expected value. A
                // missing field compares as an empty string and fails.
                success = StringDecoder.decodeBytes(new byte[]{}, 232).equals(result.optString(StringDecrypt.decrypt(new byte[]{}, 123), ""));
            } else {
                success = false;
            }
            JSONObject newConfig = success ? result.optJSONObject(StringDecrypt.decrypt(new byte[]{}, 91)) : null;
            if (newConfig != null) {
                // modified is computed against the cached config before the store is updated, so
                // listeners learn whether the content actually differs.
                boolean modified = !JsonUtils.isEqual(appConfig.getCachedConfig(), newConfig);
                if (DebugLog.verbose) {
                    DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 16) + newConfig, null);
                } else {
                    DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 8) + modified, null);
                }
                // Stored config is updated before the ids are synced and before listeners are
                // notified.
                store.config.update(newConfig);
                store.syncIds(newConfig);
                ListenerDispatcher.getInstance().onJsonEvent(modified, newConfig);
                return true;
            }
        }
        return false;
    }
}
