/*
 * Exposes a cache's entries as a string-keyed map, plus a flush operation.
 */
package app.cache.store2;

import java.util.Map;

public interface CacheStore {
    Map<String, Object> getEntries();

    void flush();
}
