/*
 * Response with JSONObject data that also keeps a map of UserProfile objects keyed by string. The
 * map is filled through putEntry and read through getEntry.
 */
package app.net.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.profile.model.UserProfile;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ComponentMap extends ApiResponse<JSONObject> {

    public final Map<String, UserProfile> entries = new HashMap<>();

    @NonNull
    public Map<String, UserProfile> getEntries() {
        return entries;
    }


    @Nullable
    public UserProfile getEntry(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return entries.get(url);
    }


    public void putEntry(String ek, UserProfile profile) {
        // Empty keys and null profiles are ignored. Putting an existing key replaces its profile.
        if (!TextUtils.isEmpty(ek) && profile != null) {
            entries.put(ek, profile);
        }
    }
}
