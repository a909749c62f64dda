/*
 * Subclass of WebChromeClient that adds nothing, so every callback keeps its default behavior.
 */
package app.webview.client;

import android.webkit.WebChromeClient;

public class ChromeClient extends WebChromeClient {

}
