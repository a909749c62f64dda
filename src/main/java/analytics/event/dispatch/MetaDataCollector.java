/*
 * Copies one entry from the app's manifest meta-data into the JSON being parsed. parseJson reads
 * the ApplicationInfo for this package, looks up a string under a key from StringDecrypt, and
 * stores it under a key from StringDecoder. Every path returns true.
 */
package analytics.event.dispatch;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaDataCollector extends JsonConfig {

    public Context context;

    public MetaDataCollector(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        String packageName = this.context.getPackageName();
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it the metaData bundle is not
            // filled in.
            Bundle bundle = this.context.getPackageManager().getApplicationInfo(packageName, 128).metaData;
            String metaKey = StringDecrypt.decrypt(new byte[]{}, 83);
            // Missing meta-data or an empty lookup key is not treated as an error; json is left
            // unchanged.
            if (bundle == null || TextUtils.isEmpty(metaKey)) {
                return true;
            }
            json.put(StringDecoder.decodeBytes(new byte[]{}, 57), bundle.getString(metaKey));
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }
}
