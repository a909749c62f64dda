/*
 * Bounded map that keeps keys in LinkedHashMap insertion order and treats the first key as least
 * recently used. Both get and put move a key to the end by removing and re-inserting it. When the
 * map is full, put drops the first entry and, if a listener is set, passes its value to it.
 */
package app.cache.util;

import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class LruMap<K, V> {
    public LinkedHashMap<K, V> map;
    public int maxSize;
    public EvictionListener<V> listener;

    public interface EvictionListener<V> {
        void onEvicted(V value);
    }

    public LruMap(int maxSize) {
        map = new LinkedHashMap<>(maxSize);
        this.maxSize = maxSize;
    }

    public V get(K key) {
        // Checking containsKey first means a key mapped to null still counts as a hit and gets
        // moved.
        if (!map.containsKey(key)) return null;

        // Re-insert to mark the entry as most recently used.
        V value = map.get(key);
        map.remove(key);
        map.put(key, value);
        return value;
    }

    public void put(K key, V value) {
        // Removing first means updating an existing key never evicts. For example, with maxSize 2
        // holding a and b, put(a) drops the size to 1, skips eviction, and places a after b.
        map.remove(key);
        // Evict the oldest entry when full.
        if (map.size() == maxSize) {
            Iterator<K> iterator = map.keySet().iterator();
            V remove = map.remove(iterator.next());

            if (listener != null) {
                listener.onEvicted(remove);
                Logger2.logLegacyWarn(StringDecoder.decodeBytes(new byte[]{}, 254), StringDecrypt.decrypt(new byte[]{}, 72));
            }
        }
        map.put(key, value);
    }
}
