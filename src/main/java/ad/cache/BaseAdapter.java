package ad.cache;

import java.util.Map;

/**
 * One ad slot that the ad cache keeps ads for: its code id, the scene that asks, the width of the ad and the place
 * of the first ad. The callers name the same values in several ways (code or ad code id, id or hash, title or
 * scene name, count or index).
 */
public class BaseAdapter {
    public String codeId;
    public String sceneName;
    public String type;
    public String adExtra;
    public int id;
    public int width;
    public int index;
    public int level;
    public Map<String, Object> extras;

    public String getKey() { return codeId; }
    public String getCodeId() { return codeId; }
    public String getLabel() { return codeId; }
    public int getId() { return id; }
    public String getCacheKey() { return sceneName + "_" + codeId; }
    public void setAdCodeId(String codeId) { this.codeId = codeId; }
    public void setCode(String codeId) { this.codeId = codeId; }
    public void setSceneName(String sceneName) { this.sceneName = sceneName; }
    public void setTitle(String sceneName) { this.sceneName = sceneName; }
    public void setType(String type) { this.type = type; }
    public void setHash(int id) { this.id = id; }
    public void setId(int id) { this.id = id; }
    public void setWidth(int width) { this.width = width; }
    public void setIndex(int index) { this.index = index; }
    public void setCount(int index) { this.index = index; }
    public void setLevel(int level) { this.level = level; }
    public void setExtras(Map<String, Object> extras) { this.extras = extras; }
    public void setAdExtra(String adExtra) { this.adExtra = adExtra; }
}
