/*
 * Holds one call from the page, namely method name, JSON parameters and the callback id to answer
 * with; both checks treat null and empty alike.
 */
package app.web.bridge;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 表示前端页面发起的 JS 接口调用。
 *
 */
public final class JsRequest {

    public String method;
    public JSONObject params;
    public String callbackId;


    public boolean hasMethod() {
        return !TextUtils.isEmpty(method);
    }

    public boolean hasCallbackId() {
        return !TextUtils.isEmpty(callbackId);
    }

}
