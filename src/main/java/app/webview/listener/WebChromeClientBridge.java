/*
 * Forwards console and progress events from the WebView chrome client to an optional
 * WebEventListener, after the ChromeClient base class handles each one. Structured console
 * messages are unpacked into the three-argument overload, so both forms reach the listener by one
 * path. With a null listener, every callback only runs the base class.
 */
package app.webview.listener;

import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import app.webview.client.ChromeClient;

/**
 * 跟踪事件
 */
public class WebChromeClientBridge extends ChromeClient {

    /**
     * 自定义监听
     */
    public WebEventListener listener;

    /**
     * 监听器构造函数
     *
     * @param listener 监听
     */
    public WebChromeClientBridge(WebEventListener listener) {

        this.listener = listener;

    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        super.onConsoleMessage(message, lineNumber, sourceID);
        if (listener != null) {
            listener.consoleMessage(message);
        }

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (listener != null) {
            listener.progressChanged(newProgress);
        }

    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) {
            // Routing through the three-argument overload runs base handling and the listener once
            // each. False is returned instead of the base result.
            onConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
            return false;
        }
        return super.onConsoleMessage(consoleMessage);
    }
}
