/*
 * Holds counters for one key prefix in the config's preference store, restoring the saved count
 * only while its saved timestamp is under three hours (10,800,000 ms) old and removing two
 * prefixed entries otherwise.
 */
package analytics.event.dispatch;

import app.text.decrypt.StringDecrypt;
import com.text.decode.StringDecoder;

public class PrefsTimestamp {

    public static final long[][] EMPTY_LONG_MATRIX = {};
    public AppConfig store;
    public String prefix;
    public long lastUpdate;
    public int pendingCount;
    public int sessionCount;
    public int cachedCount;
    public long lastSaveTime;

    public PrefsTimestamp(String prefix, AppConfig store) {
        this.store = store;
        this.prefix = prefix;
        this.cachedCount = 0;
        // Reads 0 when no timestamp is stored, which always counts as stale.
        long timestamp = store.retryBackoff.getLong(AdContext.appendPair(new StringBuilder(), prefix, StringDecoder.decodeBytes(new byte[]{}, 118)), 0);
        if(System.currentTimeMillis() - timestamp < 10800000L) {
            this.cachedCount = this.store.retryBackoff.getInt(prefix + StringDecrypt.decrypt2(new byte[]{}, 128), 0);
        } else {
            // Clears the stale entries so later reads under this prefix start from their defaults.
            this.store.retryBackoff.edit().remove(prefix + StringDecrypt.decrypt2(new byte[]{}, 194)).remove(prefix + StringDecoder.decodeBytes(new byte[]{}, 111)).apply();
        }

    }

    public final boolean isEnabled() {
        // Delegates the on/off decision to the config.
        return this.store.adTemplateView.likeButton();
    }
}
