package app.settings;

import com.strings.decoder.StringDecoder;

import app.cache.db.KvStore2;
import app.cache.keys.PrefKeys;
import app.text.decrypt.StringDecrypt;

public final class AdLoader {

    public static final AdLoader instance = new AdLoader();
    private static final String timeKey;
    private static final String shownKey;
    private static final String flagKey;
    private static final String prefKey;
    private static final String enabledKey;

    private AdLoader() {
    }

    public final void setShown(boolean z) {
        String key = shownKey;
        KvStore2.INSTANCE.putBoolean(key, z);
    }

    public final boolean isShown() {
        KvStore2 kvStore = KvStore2.INSTANCE;
        String key = shownKey;
        return kvStore.getBoolean(key, false);
    }
    public final boolean isFlagged() {
        return KvStore2.INSTANCE.getBoolean(flagKey, false);
    }
    public final long getTime() {
        return KvStore2.INSTANCE.getLong2(timeKey, -1L);
    }

    public final void setTime(long time) {
        String key = timeKey;
        KvStore2.INSTANCE.putLong(key, time);
    }

    public final boolean isEnabled() {
        return KvStore2.INSTANCE.getBoolean(enabledKey, true);
    }

    public final void setEnabled(boolean enabled) {
        String key = enabledKey;
        KvStore2.INSTANCE.putBoolean(key, enabled);
    }
    public final void setFlagged(boolean flagged) {
        String key = flagKey;
        KvStore2.INSTANCE.putBoolean(key, flagged);
    }

    static {
        prefKey = PrefKeys.instance.getPrefKey();
        shownKey = PrefKeys.instance.getShownKey();
        timeKey = StringDecrypt.decrypt2(new byte[]{}, 5);
        flagKey = StringDecrypt.decrypt2(new byte[]{}, 3);
        enabledKey = StringDecoder.decodeBytes(new byte[]{}, 23);
    }
}
