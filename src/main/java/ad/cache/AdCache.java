package ad.cache;

import java.util.HashMap;
import java.util.Map;

/** An ad slot of a content scene (see BaseAdapter); one per scene when asked through getInstance. */
public class AdCache extends BaseAdapter {
    private static final Map<String, AdCache> byScene = new HashMap<>();

    public static AdCache create() {
        return new AdCache();
    }

    public static AdCache create(String scene) {
        AdCache cache = new AdCache();
        cache.sceneName = scene;
        return cache;
    }

    public static synchronized AdCache getInstance(String scene) {
        AdCache cache = byScene.get(scene);
        if (cache == null) {
            cache = create(scene);
            byScene.put(scene, cache);
        }
        return cache;
    }
}
