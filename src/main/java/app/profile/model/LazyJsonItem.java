/*
 * Wraps a JSONObject and fills timestamp, level and count from it when they are read. Each of
 * those getters calls loadFromJson while a JSON is attached and its own field is still zero or
 * negative. One load sets all three fields at once. Label and rating are plain stored values that
 * never touch the JSON.
 */
package app.profile.model;

import app.cache.util.JsonUtils;
import app.text.decrypt.StringDecrypt;

import com.strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * 从 JSON 延迟解析字段的数据项
 */
public class LazyJsonItem {
    public JSONObject json;
    public String label;
    public float rating;
    public long timestamp;
    public int level;
    public int count;

    /**
     * 获取时间戳
     */
    public long getTimestamp() {
        // A stored 0 also passes this test, so if the JSON yields 0 every call parses it again.
        if (json != null && timestamp <= 0) {
            loadFromJson();
        }
        return timestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 获取标签值
     */
    public String getLabel() {
        return label;
    }

    public JSONObject getJson() {
        return json;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setCode(String code) {
    }

    public int getLevel() {
        if (json != null && level <= 0) {
            loadFromJson();
        }
        return level;
    }

    public void setAlias(String alias) {
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public int getCount() {
        if (json != null && count <= 0) {
            loadFromJson();
        }
        return count;
    }

    public float getRating() {
        return rating;
    }

    public void setNote(String note) {
    }

    public void setEnabled(boolean enabled) {
    }

    public void setWeight(int weight) {
    }

    public void setTag(String tag) {
    }

    /**
     * 从原始 JSON 延迟解析出需要的字段
     */
    public final void loadFromJson() {
        if (json == null) return;
        try {
            // Walks two nested objects, with key names produced by the decoding calls rather than
            // literals. If either object is absent, the three fields keep their current values.
            JSONObject matched = JsonUtils.getJSONObject(json, StringDecrypt.decrypt2(new byte[]{}, 91));
            if (matched != null) {
                JSONObject info = JsonUtils.getJSONObject(matched, StringDecrypt.decrypt2(new byte[]{}, 19));
                if (info != null) {
                    // A key missing from the inner object falls back to 0, which overwrites any
                    // value the field held before.
                    timestamp = JsonUtils.getLongWithDefault(info, StringDecrypt.decrypt2(new byte[]{}, 37), 0L);
                    level = JsonUtils.getIntWithDefault(info, StringDecoder.decodeBytes(new byte[]{}, 238), 0);
                    count = JsonUtils.getIntWithDefault(info, StringDecrypt.decrypt2(new byte[]{}, 250), 0);
                }
            }
        } catch (Throwable t) {
            // 忽略解析异常，保持已有值
        }
    }
}
