package app.analytics;

import org.json.JSONObject;

/**
 * JSON数据处理器
 * 用于扩展埋点事件的JSON数据（如添加额外字段）
 */
public interface JsonProcessor {
    /**
     * 处理JSON数据并返回结果
     *
     * @param data 原始JSON数据
     * @return 处理后的JSON数据
     */
    JSONObject process(JSONObject data);
}
