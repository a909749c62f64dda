/*
 * Subclass of WebViewClient that adds nothing, so every callback keeps its default behavior.
 */
package app.webview.client;

import android.webkit.WebViewClient;

public class ViewClient extends WebViewClient {

}
