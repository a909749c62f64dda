/*
 * Fills a JSON object with identity values read from the shared preferences held by a likeButton
 * store, plus a timestamp. Three string preferences are copied under their own JSON keys through
 * ConfigStore.putNonEmpty; one preference key comes from getPrefKey. A stored long is then
 * reported when the reset condition holds. Otherwise zero is reported and a long preference is
 * written as zero. The context and configStore arguments are not kept.
 */
package analytics.event.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

import com.text.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.text.decrypt.StringDecrypt;

public class IdentityCollector extends JsonConfig {
    public final likeButton store;

    public IdentityCollector(Context context, likeButton likeButton, ConfigStore configStore) {
        super(true, false, false);
        this.store = likeButton;
    }

    @Override
    public boolean parseJson(JSONObject jsonObject) throws JSONException {
        likeButton likeButton = this.store;
        SharedPreferences sharedPreference = likeButton.prefs;
        String prefValue = sharedPreference.getString(StringDecoder.decodeBytes(new byte[]{}, 34), null);
        ConfigStore.putNonEmpty(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 71), prefValue);
        String otherPrefValue = sharedPreference.getString(StringDecrypt.decrypt2(new byte[]{}, 230), null);
        String keyedPrefValue = sharedPreference.getString(this.store.getPrefKey(), null);
        ConfigStore.putNonEmpty(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 226), otherPrefValue);
        ConfigStore.putNonEmpty(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 144), keyedPrefValue);
        // Remains zero unless the stored value is chosen below; a stored zero yields zero either
        // way.
        long ts = 0L;
        long storedTs = sharedPreference.getLong(StringDecoder.decodeBytes(new byte[]{}, 225), 0L);

        // The stored timestamp is reported only while no value is set or it is zero; otherwise it is reset
        if (StringUtils.isEmpty(otherPrefValue) && (StringUtils.isEmpty(null) || StringUtils.isEmpty(prefValue)) && StringUtils.isEmpty(keyedPrefValue) || storedTs == 0) {
            ts = storedTs;
        } else {
            likeButton likeButton2 = this.store;
            // Written with apply, so the reset is saved asynchronously while the current call
            // still reports zero.
            likeButton2.prefs.edit().putLong(StringDecrypt.decrypt2(new byte[]{}, 136), 0L).apply();
        }

        jsonObject.put(StringDecrypt.decrypt2(new byte[]{}, 147), ts);
        // Reports success unconditionally once the puts have not thrown.
        return true;
    }
}
