/*
 * Relays page-start, page-finish and error callbacks from a WebView client to an optional
 * WebEventListener. All three error callbacks arrive at the listener's single receivedError
 * method. Its integer code can therefore be a WebView error code, an HTTP status or an SslError
 * primary error constant, depending on the source.
 */
package app.webview.listener;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import app.webview.client.ViewClient;

/**
 * 基础监听
 */
public class WebViewClientBridge extends ViewClient {

    /**
     * 自定义监听
     */
    public WebEventListener listener;

    /**
     * 监听器构造函数
     *
     * @param listener 监听
     */
    public WebViewClientBridge(WebEventListener listener) {
        this.listener = listener;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.pageFinished(url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.pageStarted(url);
        }

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.receivedError(failingUrl, errorCode, description);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (listener != null) {
            // The code passed is the HTTP status, and the message is the reason phrase of the
            // error response.
            listener.receivedError(request.getUrl().toString(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        // Here the listener is told before the base class handles the SSL error through the
        // handler. The other callbacks call the base first.
        if (listener != null) {
            listener.receivedError(error.getUrl(), error.getPrimaryError(), error.toString());
        }
        super.onReceivedSslError(view, handler, error);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            // Turns the newer error callback into the four-argument overload, which runs base
            // handling and then notifies the listener.
            onReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());

        } catch (Throwable throwable) {
            // If anything in that conversion or in the listener throws, only the base version of
            // this newer callback runs. The listener may then not have been notified.
            super.onReceivedError(view, request, error);
        }


    }
}
