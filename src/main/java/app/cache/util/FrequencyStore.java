/*
 * Keeps a small integer bitmask per numeric id and saves the masks to one file under the cache
 * root, while a separate map of boolean flags stays in memory only. Bits 1 to 3 are set, cleared
 * and tested through id-based wrappers around updateBit and checkBit. Construction starts a
 * background load that merges the file into counts. Every bit change calls scheduleWrite, which
 * uses the loading flag and a pending counter to keep writes from overlapping. The file holds the
 * Base64 of a three-digit version, 100, followed by a JSON array of strings, each joining a key to
 * its mask.
 */
package app.cache.util;

import android.text.TextUtils;
import android.util.Base64;

import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;
import app.thread.pool.PriorityTask;
import app.thread.pool.TaskExecutor;

import com.b.x.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

/**
 * Per-id bit values persisted to a cache file, plus in-memory flags.
 */
public class FrequencyStore {

    /**
     * Created lazily and shared; volatile so that double-checked locking in getInstance hands
     * other threads a fully constructed object.
     */
    public static volatile FrequencyStore instance;

    public static FrequencyStore getInstance() {
        if (instance == null) {
            synchronized (FrequencyStore.class) {
                if (instance == null) {
                    instance = new FrequencyStore();
                }
            }
        }

        return instance;
    }

    /**
     * Boolean flags keyed by strings built from ids; nothing here writes them to the file, so they
     * start empty in each new instance.
     */
    public final Map<String, Boolean> flags;
    /**
     * Bitmask per id string; only masks above zero are written to or read back from the file. It
     * is a concurrent map because the executor's load and write tasks use it alongside callers.
     */
    public final Map<String, Integer> counts;

    public final File storeFile;

    /**
     * True while a write task is running writeToFile; scheduleWrite reads it to queue a request
     * rather than start another write.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Write requests made while a write was running; each finished write uses up one and schedules
     * another.
     */
    public final AtomicInteger pendingSaves = new AtomicInteger();

    public FrequencyStore() {
        flags = new ConcurrentHashMap<>();
        counts = new ConcurrentHashMap<>();

        storeFile = new File(CacheDirectories.getCacheRoot(AppContextHolder.getAppContext()),
                StringDecoder.decodeBytes(new byte[]{
                }, 123));

        // The load runs on the executor, so counts may still be empty right after construction,
        // and a file value replaces any mask already set for the same key.
        loadAsync();
    }

    public final void loadAsync() {
        PriorityTask task = new PriorityTask() {
            @Override
            public void run() {
                // With no file yet there is nothing to merge, so it logs and leaves counts empty.
                if (storeFile == null || !storeFile.exists()) {
                    DebugLog.debug(StringDecoder.decodeBytes(new byte[]{
                    }, 170), StringDecrypt.decrypt2(new byte[]{
                    }, 38));
                    return;
                }

                readFromFile();
            }
        };
        TaskExecutor.getInstance().execute(task);
    }

    public void clearBit1(long id) {
        // Ids of zero or below are ignored by every id-based method here, and the getters return
        // false for them.
        if (id > 0) {
            updateBit(false, String.valueOf(id), 1);
        }
    }

    public void markFlagged(long id) {
        if (id > 0) {
            flags.put(StringDecrypt.decrypt2(new byte[]{
            }, 227) + id, true);
        }
    }

    public boolean isFlagged(long id) {
        boolean flagged = false;
        if (id > 0) {
            Boolean b = flags.get(StringDecoder.decodeBytes(new byte[]{
            }, 52) + id);
            if (b != null) {
                flagged = b;
            }
        }
        return flagged;
    }

    public boolean hasBit2(long id) {
        if (id > 0) {
            return checkBit(String.valueOf(id), 2);
        } else {
            return false;
        }
    }

    public boolean hasBit3(long id) {
        if (id > 0) {
            return checkBit(String.valueOf(id), 3);
        } else {
            return false;
        }
    }

    public void setBit3(long id) {
        if (id > 0) {
            updateBit(true, String.valueOf(id), 3);
        }
    }

    /**
     * Tests one bit of the stored mask; for example, mask 6 with index 2 gives 6 & 4 = 4, so true.
     * Unknown or empty keys, and any exception, give false.
     */
    public final boolean checkBit(String key, int index) {
        try {
            if (!TextUtils.isEmpty(key) && counts.containsKey(key)) {
                int current = counts.get(key);
                return Bits.hasBit(current, index);
            } else {
                return false;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    public boolean hasBit1(long id) {
        if (id > 0) {
            return checkBit(String.valueOf(id), 1);
        } else {
            return false;
        }
    }

    public void setBit1(long id) {
        if (id > 0) {
            updateBit(true, String.valueOf(id), 1);
        }
    }

    public void setBit2(long id) {
        if (id > 0) {
            updateBit(true, String.valueOf(id), 2);
        }
    }

    public void clearBit2(long id) {
        if (id > 0) {
            updateBit(false, String.valueOf(id), 2);
        }
    }

    /**
     * Setting first creates the entry at 0, so it works on unseen ids; clearing an unseen id does
     * nothing and schedules no write. Example: key "42" holding 2 (bit 1) with set index 3 becomes
     * 2 | 8 = 10. Cleared entries stay in the map at 0 but are left out of the file.
     */
    public final void updateBit(boolean set, String key, int index) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            if (set) {
                if (!counts.containsKey(key)) {
                    counts.put(key, 0);
                }
                int current = counts.get(key);
                int updated = Bits.setBit(current, index);
                counts.put(key, updated);
                scheduleWrite();
            } else if (counts.containsKey(key)) {
                int current = counts.get(key);
                int updated = Bits.clearBit(current, index);
                counts.put(key, updated);
                scheduleWrite();
            }
        } catch (Throwable e) {
        }
    }

//
//    Store
//

    public final void scheduleWrite() {
        // A write is in progress, so it records one more pending save instead of starting a
        // parallel task; a negative counter is first reset to 0.
        if (loading.get()) {
            final int pending = pendingSaves.get();
            if (pending < 0) {
                pendingSaves.set(0);
            }
            pendingSaves.incrementAndGet();
            return;
        }

        PriorityTask task = new PriorityTask() {
            @Override
            public void run() {
                // Checked again on the executor thread because another task may have started
                // writing since this one was queued; in that case this task returns without
                // writing.
                if (loading.get()) {
                    return;
                }

                loading.set(true);

                writeToFile();

                loading.set(false);

                // Uses up one pending request and schedules again, so three requests made during a
                // write lead to three more writes, one after another.
                if (pendingSaves.get() > 0) {
                    pendingSaves.decrementAndGet();
                    scheduleWrite();
                }
            }
        };
        TaskExecutor.getInstance().execute(task);
    }

    public final void writeToFile() {
        FileWriter writer = null;
        try {
            // With nothing to save, an existing file is left as it is.
            if (counts.isEmpty()) {
                return;
            }

            JSONArray array = JsonUtils.newJSONArray();
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                if (entry == null) {
                    continue;
                }

                String key = entry.getKey();
                int value = entry.getValue();

                // Zero masks are skipped, so if every bit has been cleared the array is empty and
                // no write happens, leaving the older values in the file.
                if (!TextUtils.isEmpty(key) && value > 0) {
                    array.put(key + StringDecrypt.decrypt2(new byte[]{
                    }, 47) + value);
                }
            }

            String content = null;
            if (array.length() > 0) {
                // Prepends the version 100 that readFromFile strips and checks; one entry yields
                // "100" followed by the array text, which is then Base64-encoded.
                String contentWithVersion = 100 + array.toString();
                content = Base64.encodeToString(contentWithVersion.getBytes(),
                        Base64.DEFAULT);
            }
            if (TextUtils.isEmpty(content)) {
                return;
            }

            if (!storeFile.exists()) {
                storeFile.createNewFile();
            }

            // FileWriter opened without append truncates the file, so each write replaces it with
            // a full snapshot; the writer is closed in finally even after an error.
            writer = new FileWriter(storeFile);
            writer.write(content);
            writer.flush();
        } catch (Throwable e) {
            DebugLog.error(StringDecoder.decodeBytes(new byte[]{
            }, 116),
                    StringDecrypt.decrypt2(new byte[]{
                    }, 102), e);
        } finally {
            StreamCloser.close(writer);
        }
    }

    public final void readFromFile() {
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(storeFile);

            // The whole file is read and Base64-decoded before parsing; bad encoding or an I/O
            // error is caught by the outer handler and logged.
            byte[] bytes = CacheDirectories.readStreamBytes(stream);

            bytes = Base64.decode(bytes, Base64.DEFAULT);

            String content = new String(bytes);

            // Fewer than three characters leave no version prefix to parse, so it only logs and
            // returns.
            if (TextUtils.isEmpty(content) || content.length() < 3) {
                byte[] tagBytes = new byte[13];
                tagBytes[0] = 84;
                tagBytes[1] = 105;
                tagBytes[2] = 100;
                tagBytes[3] = 79;
                tagBytes[4] = 74;
                tagBytes[5] = 109;
                tagBytes[6] = 48;
                tagBytes[7] = 121;
                tagBytes[8] = 81;
                tagBytes[9] = 52;
                tagBytes[10] = 68;
                tagBytes[11] = 70;
                tagBytes[12] = 10;

                byte[] messageBytes = new byte[16];
                messageBytes[0] = -20;
                messageBytes[1] = -123;
                messageBytes[2] = -20;
                messageBytes[3] = -124;
                messageBytes[4] = -84;
                messageBytes[5] = -15;
                messageBytes[6] = -126;
                messageBytes[7] = 74;
                messageBytes[8] = 2;
                messageBytes[9] = 11;
                messageBytes[10] = 25;
                messageBytes[11] = -20;
                messageBytes[12] = -53;
                messageBytes[13] = -32;
                messageBytes[14] = -26;
                messageBytes[15] = 64;

                DebugLog.debug(StringDecrypt.decrypt2(tagBytes, 129),
                        StringDecoder.decodeBytes(messageBytes, 220));
                return;
            }

            // The first three characters are the version; a non-numeric prefix throws and is
            // logged by the outer catch.
            String prefix = content.substring(0, 3);
            int version = Integer.parseInt(prefix);
            content = content.substring(3);
            if (TextUtils.isEmpty(content)) {
                DebugLog.debug(StringDecrypt.decrypt2(new byte[]{
                        }, 157),
                        StringDecoder.decodeBytes(new byte[]{
                        }, 115));
                return;
            }

            DebugLog.debug(StringDecoder.decodeBytes(new byte[]{
                    }, 28),
                    StringDecoder.decodeBytes(new byte[]{
                    }, 148) + content);

            if (version == 100) { // only the version 100 format is read
                final JSONArray array = JsonUtils.parseJSONArray(content);
                if (array == null || array.length() == 0) {
                    return;
                }

                int validItems = 0;
                for (int i = 0; i < array.length(); i++) {
                    try {
                        String item = array.getString(i);
                        // Items with fewer than two parts, a non-numeric value or a value of zero
                        // or below are skipped, and a failure in one item does not stop the rest.
                        String[] values = item.split(StringDecoder.decodeBytes(new byte[]{
                        }, 117));
                        if (values != null && values.length >= 2) {
                            String key = values[0];
                            int value = Integer.parseInt(values[1]);
                            if (!TextUtils.isEmpty(key) && value > 0) {
                                counts.put(key, value);

                                // The count is checked after each store, so loading stops once it
                                // passes 5000, which means at most 5001 entries come from one
                                // file.
                                if (++validItems > 5000) {
                                    break;
                                }
                            }
                        }
                    } catch (Throwable e) {
                    }
                }
            }
        } catch (Throwable e) {
            DebugLog.error(StringDecrypt.decrypt2(
                    new byte[]{
                    }, 113),
                    StringDecoder.decodeBytes(
                            new byte[]{
                    }, 224), e);
        } finally {
            StreamCloser.close(stream);
        }
    }


//
//    Bit operations
//

    public static final class Bits {

        /**
         * Bit n is the value 1 << n; for example, n = 3 gives 8. The callers here use n from 1 to
         * 3, inside an int's 0 to 31 range.
         */
        public static int setBit(int x, int n) {
            return x | (1 << n);
        }

        public static int clearBit(int x, int n) {
            return x & ~(1 << n);
        }

        public static boolean hasBit(int x, int n) {
            return (x & (1 << n)) != 0;
        }
    }

    /**
     * Keys on the bare id string, whereas markFlagged prepends a decoded string to the id.
     */
    public void markFlaggedPlain(long id) {
        if (id > 0) {
            flags.put("" + id, true);
        }
    }

    public boolean isFlaggedPlain(long id) {
        boolean flagged = false;
        if (id > 0) {
            Boolean b = flags.get("" + id);
            if (b != null) {
                flagged = b;
            }
        }
        return flagged;
    }
}
