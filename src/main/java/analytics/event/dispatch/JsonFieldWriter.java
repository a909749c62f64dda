/*
 * Adds the device identifier stored in the app preferences to an outgoing JSON object and reports
 * whether anything was written.
 */
package analytics.event.dispatch;

import android.text.TextUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFieldWriter extends JsonConfig {
    public final AppConfig deviceInfo;

    public JsonFieldWriter(AppConfig appConfig) {
        super(true, false);
        this.deviceInfo = appConfig;
    }

    @Override
    public boolean parseJson(JSONObject jSONObject) throws JSONException {
        String idFromPreferences = DeviceIdProvider.loadIdFromPreferences(this.deviceInfo.preferences);
        // When the stored id is null or empty, nothing is put and false is returned, so the object
        // is left unchanged.
        if (!TextUtils.isEmpty(idFromPreferences)) {
            jSONObject.put(StringDecrypt.decrypt2(new byte[0], 24), idFromPreferences);
            return true;
        }
        return false;
    }
}
