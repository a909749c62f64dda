/*
 * Persists one session record as a JSON string in private shared preferences and reads it back.
 * saveSession serializes through the record's toJson and writes asynchronously with apply, while
 * loadSession parses the stored string and rebuilds the record field by field. Both methods are
 * annotated for worker threads.
 */
package analytics.event.dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.text.decrypt.StringDecrypt;

import com.util.text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionStore {
    public final SharedPreferences prefs;

    @WorkerThread
    public SessionStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.prefs = context.getSharedPreferences(StringDecrypt.decrypt2(new byte[0], 136), 0);
    }

    @WorkerThread
    public void saveSession(@Nullable extras session) {
        // A null session writes nothing, leaving any earlier record in place.
        if (session == null) {
            return;
        }
        this.prefs.edit().putString(StringDecoder.decodeBytes(new byte[0], 234), session.toJson().toString()).apply();
    }

    @Nullable
    @WorkerThread
    public extras loadSession() {
        String json = this.prefs.getString(StringDecoder.decodeBytes(new byte[0], 82), "");
        extras session = null;
        // An absent or empty stored value returns null without parsing.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            String sessionId = obj.optString(StringDecoder.decodeBytes(new byte[0], 10), null);
            String referrer = obj.optString(StringDecrypt.decrypt2(new byte[0], 254), null);
            // Each optional field becomes null when its key is missing, so callers can tell an
            // absent value from a default; a present numeric field that cannot be converted falls
            // back to -1.
            Boolean newSession = obj.has(StringDecrypt.decrypt2(new byte[0], 182)) ? Boolean.valueOf(obj.optBoolean(StringDecoder.decodeBytes(new byte[0], 95))) : null;
            Long startTime = obj.has(StringDecoder.decodeBytes(new byte[0], 168)) ? Long.valueOf(obj.optLong(StringDecoder.decodeBytes(new byte[0], 67), -1)) : null;
            Long endTime = obj.has(StringDecoder.decodeBytes(new byte[0], 41)) ? Long.valueOf(obj.optLong(StringDecoder.decodeBytes(new byte[0], 13), -1)) : null;
            Integer pageNum = obj.has(StringDecrypt.decrypt2(new byte[0], 105)) ? Integer.valueOf(obj.optInt(StringDecoder.decodeBytes(new byte[0], 6), -1)) : null;
            Long expire = obj.has(StringDecrypt.decrypt2(new byte[0], 247)) ? Long.valueOf(obj.optLong(StringDecrypt.decrypt2(new byte[0], 26), -1)) : null;
            session = new extras(sessionId, referrer, newSession, startTime, endTime, pageNum, expire);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return session;
    }
}
