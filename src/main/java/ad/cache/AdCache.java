package ad.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad slot of a content scene, on the ad cache's slot type ReportEvent: the scene is its category, the code id
 * its label, the widget's hash its level, the ad's width its type and the first ad's place its count. The callers
 * name these in several ways (code or ad code id, id or hash, title or scene name, count or index). One per scene
 * when asked through getInstance.
 */
public class AdCache extends ReportEvent {
    private static final Map<String, AdCache> byScene = new HashMap<>();
    public String adExtra;
    public String typeName;
    public int height;
    public int adType;

    public AdCache(String scene) {
        super(scene);
    }

    public static AdCache create() {
        return new AdCache("");
    }

    public static AdCache create(String scene) {
        return new AdCache(scene);
    }

    public static synchronized AdCache getInstance(String scene) {
        AdCache cache = byScene.get(scene);
        if (cache == null) {
            cache = create(scene);
            byScene.put(scene, cache);
        }
        return cache;
    }

    public String getKey() { return label; }
    public String getCodeId() { return label; }
    public int getId() { return level; }
    public String getCacheKey() { return category + "_" + label; }
    public void setAdCodeId(String codeId) { label = codeId; }
    public void setCode(String codeId) { label = codeId; }
    public void setSceneName(String scene) { category = scene; }
    public void setTitle(String scene) { category = scene; }
    public void setType(String type) { typeName = type; }
    public void setHash(int id) { level = id; }
    public void setId(int id) { level = id; }
    public void setWidth(int width) { type = width; }
    public void setIndex(int index) { count = index; }
    public void setAdExtra(String adExtra) { this.adExtra = adExtra; }
    public void setCodeId(String codeId) { label = codeId; }
    public void setWidgetHash(int id) { level = id; }
    public void setCategory(String scene) { category = scene; }
    public void setHeight(int height) { this.height = height; }
    public void setAdType(int adType) { this.adType = adType; }
}
