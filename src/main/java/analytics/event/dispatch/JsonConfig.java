package analytics.event.dispatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析 JSON 配置的抽象基类，由子类将 JSON 节点转换为模型数据。
 */
public abstract class JsonConfig {
    public boolean processed;
    public boolean required; // 构造时传入的第一个标志
    public boolean optional; // 构造时传入的第二个标志
    public boolean strict;   // 构造时传入的第三个标志，默认 false

    public JsonConfig(boolean required, boolean optional) {
        this.required = required;
        this.optional = optional;
        this.strict = false;
    }

    public JsonConfig(boolean required, boolean optional, boolean strict) {
        this.required = required;
        this.optional = optional;
        this.strict = strict;
    }

    /** 将当前配置单元的 JSON 节点转换为模型对象（由子类实现具体解析逻辑） */
    public abstract boolean parseJson(JSONObject jsonObject) throws JSONException;
}
