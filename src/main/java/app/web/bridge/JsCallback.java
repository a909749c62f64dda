package app.web.bridge;

/**
 * JavaScript ==> Native
 *
 */
public interface JsCallback {

    /**
     * 处理 JSB 请求。
     *
     * @param method  请求的接口名，字符串。由前端决定。
     * @param request 前端接口调用参数。包含请求方法、接口请求参数、接口响应回调ID。
     */
    void handle(String method, JsRequest request);

}
