/*
 * Connects a WebView page and native code both ways: the bridge registers itself as a JavaScript
 * interface on the WebView, and sends scripts back by queuing them on a WeakHandler tied to the
 * main looper, where onMessage runs evaluateScript. handleRequest runs for a WHAT_HANDLE_REQUEST
 * message or a direct call; it answers two method names natively and then passes the request to
 * the JsCallback. dispatchEvent sends one response to each JsRequest stored in callbacks under an
 * event type. destroy sets a flag that stops later posting and handling.
 */
package app.web.bridge;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.text.codec.StringDecoder;

import app.cache.util.DebugLog;
import app.cache.util.WeakHandler;
import app.sdk.init.AdListenerHolder;
import app.text.decrypt.StringDecrypt;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JsBridge。处理 Native <=> JavaScript 交互。
 *
 */
public class JsBridge implements WeakHandler.Callback2 {

    /**
     * Message codes told apart in onMessage: 1025 carries a script String, 1024 carries a
     * JsRequest.
     */
    private final static int WHAT_POST_SCRIPT = 1025;
    private final static int WHAT_HANDLE_REQUEST = 1024;

    public JsCallback callback;
    public WeakHandler handler;

    public WebView webView;

    /**
     * 事件消息缓存。
     */
    public Map<String, List<JsRequest>> callbacks;

    /**
     * Once true, postScript, dispatchEvent and onMessage return at once; no method here sets it
     * back.
     */
    public boolean destroyed = false;

    /**
     * initWebView runs in the constructor, so the bridge is reachable from page script as soon as
     * it is built.
     */
    public JsBridge(WebView webView) {
        this.callbacks = new ConcurrentHashMap<>();
        this.webView = webView;
        initWebView();
    }


    /**
     * 创建 JsBridge 实例。
     */
    public static JsBridge create(@NonNull WebView webView) {
        return new JsBridge(webView);
    }

    @SuppressLint("AddJavascriptInterface")
    public final void initWebView() {
        // Messages sent through this handler are handled on the main looper, whichever thread
        // posts them.
        handler = new WeakHandler(Looper.getMainLooper(), this);
        // 将当前对象注入页面，供 JavaScript 调用。
        webView.addJavascriptInterface(this, StringDecoder.decodeBytes(new byte[]{}, 101));
    }

    public JsBridge setCallback(JsCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Scripts are not run here; they are queued as WHAT_POST_SCRIPT messages and evaluated later
     * in onMessage. Null or empty scripts and calls after destroy are dropped.
     */
    public void postScript(String script) {
        if (destroyed) return;
        if (TextUtils.isEmpty(script)) {
            return;
        }
        Message msg = handler.obtainMessage(WHAT_POST_SCRIPT, script);
        handler.sendMessage(msg);
    }

    /**
     * 分发事件。
     *
     * @param eventType 事件类型。
     * @param response  事件发送的信息。请通过 {@link JsResponse#create()} 创建实例并构建。
     */
    public void dispatchEvent(String eventType, JsResponse response) {
        if (destroyed) return;
        if (TextUtils.isEmpty(eventType) || response == null) {
            return;
        }

        // Only event types with registered requests get output; with no list or an empty list
        // nothing is sent.
        List<JsRequest> requests = callbacks.get(eventType);
        if (requests == null || requests.isEmpty()) {
            return;
        }
        // The same response object is reused: its callbackId is overwritten before each toJson, so
        // requests with ids a and b produce two posted scripts, one per id, and the response keeps
        // the last id.
        for (JsRequest request : requests) {
            response.setCallbackId(request.callbackId);
            postScript(response.toJson());
        }
    }

    public final void evaluateScript(String script) {
        try {
            if (webView != null) {
                // The script is wrapped between two fixed fragments before it runs.
                String js = StringDecoder.decodeBytes(new byte[]{},134) + script +
                        StringDecoder.decodeBytes(new byte[]{},85);
                // evaluateJavascript exists from API 19 (KITKAT); older versions run the wrapped
                // text through loadUrl instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(js, null);
                } else {
                    //noinspection deprecation
                    webView.loadUrl(js);
                }
                DebugLog.i(StringDecoder.decodeBytes(new byte[]{},203), StringDecoder.decodeBytes(new byte[]{},150) + js);
            }
        } catch (Throwable e) {
            DebugLog.e(StringDecoder.decodeBytes(new byte[]{},139), StringDecoder.decodeBytes(new byte[]{},10), e);
        }
    }

    public final void handleRequest(JsRequest request) {
        // Requests without a method name are ignored entirely, and the JsCallback is not called
        // for them.
        if (request == null || !request.hasMethod()) {
            return;
        }
        // Two method names are answered at once with a response that echoes the request's
        // callbackId; the first returns one fixed key and value, the second the access token from
        // AdListenerHolder.
        if (StringDecoder.decodeBytes(new byte[]{},3).equals(request.method)) {
            JsResponse response = JsResponse.create();
            response.setCallbackId(request.callbackId);
            response.put(StringDecoder.decodeBytes(new byte[]{},163), StringDecoder.decodeBytes(new byte[]{},28));
            response.send(this);
        } else if (StringDecrypt.decrypt(new byte[]{},222).equals(request.method)) {
            JsResponse response = JsResponse.create();
            response.setCallbackId(request.callbackId);
            response.put(StringDecoder.decodeBytes(new byte[]{},53), AdListenerHolder.getInstance().getAccessToken());
            response.send(this);
        }

        // The JsCallback receives every request that has a method, including the two answered
        // above.
        if (callback != null) {
            // 业务方回调。
            callback.handle(request.method, request);
        }
    }


    @Override
    public void onMessage(Message msg) {
        if (destroyed) return;
        if (msg == null) return;
        // Each case checks the payload type and catches everything, so a wrong obj or a throwing
        // handler only produces a log line; other codes are ignored.
        switch (msg.what) {
            case WHAT_POST_SCRIPT:
                if (msg.obj instanceof String) {
                    try {
                        evaluateScript((String) msg.obj);
                    } catch (Throwable e) {
                        DebugLog.e(StringDecrypt.decrypt(new byte[]{},181), StringDecoder.decodeBytes(new byte[]{},225), e);
                    }
                }
                break;
            case WHAT_HANDLE_REQUEST:
                if (msg.obj instanceof JsRequest) {
                    try {
                        handleRequest((JsRequest) msg.obj);
                    } catch (Throwable e) {
                        DebugLog.e(StringDecrypt.decrypt(new byte[]{},237), StringDecoder.decodeBytes(new byte[]{},132), e);
                    }
                }
                break;
        }
    }

    /**
     * Clears registered event lists, removes all pending messages from the handler and drops the
     * WebView, so queued scripts are never evaluated.
     */
    public void destroy() {
        this.destroyed = true;
        if (callbacks != null) {
            callbacks.clear();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        webView = null;
    }

}
