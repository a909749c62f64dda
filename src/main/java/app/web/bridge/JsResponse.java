/*
 * Builds the reply or event sent back to the page: put collects key-value pairs into a JSONObject
 * created on first use, and toJson serialises code, callbackId and data into one string. send
 * posts that string through JsBridge.postScript, while dispatchTo lets the bridge send it to each
 * request registered for an event type.
 */
package app.web.bridge;

import android.text.TextUtils;

import app.text.decrypt.StringDecrypt;

import com.text.codec.StringDecoder;

import org.json.JSONObject;

/**
 * 表示返回给前端页面的 JS 数据。
 *
 */
public final class JsResponse {

    public int code = 0;
    public JSONObject data;
    public String callbackId;

    /**
     * 创建一个响应对象。
     */
    public static JsResponse create() {
        JsResponse response = new JsResponse();
        return response;
    }

    /**
     * 设置响应数据。
     *
     * @param key  数据 key。
     * @param data 数据值。
     */
    public JsResponse put(String key, Object data) {
        // Empty keys and null values are skipped and putOpt errors are swallowed, so put does not
        // throw and returns this for chaining.
        if (!TextUtils.isEmpty(key) && data != null) {
            if (this.data == null) {
                this.data = new JSONObject();
            }
            try {
                this.data.putOpt(key, data);
            } catch (Throwable ignores) {
            }
        }
        return this;
    }

    public JsResponse setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    /**
     * 作为一个接口请求结果发送。
     */
    public void send(JsBridge bridge) {
        if (bridge != null) {
            bridge.postScript(toJson());
        }
    }

    /**
     * 作为一个事件推送。
     *
     * @param eventType 事件类型。
     * @param bridge    JsBridge 实例。
     */
    public void dispatchTo(String eventType, JsBridge bridge) {
        if (bridge != null) {
            bridge.dispatchEvent(eventType, this);
        }
    }

    /**
     * Returns null if building the JSON fails, and postScript then drops it as empty. A null
     * callbackId or data is left out by JSONObject.put, so those keys are absent rather than null.
     */
    public String toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecrypt.decrypt(new byte[]{}, 130), code);
            object.put(StringDecoder.decodeBytes(new byte[]{}, 60), callbackId);
            object.put(StringDecoder.decodeBytes(new byte[]{}, 151), data);
            return object.toString();
        } catch (Throwable e) {
            return null;
        }
    }

}
